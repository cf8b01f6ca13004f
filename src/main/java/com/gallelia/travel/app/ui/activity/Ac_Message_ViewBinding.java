/*
 * Fills Ac_Message's list, refresh layout and empty-text fields with the views found by id under a
 * root view. unbind sets them back to null, so the activity no longer holds them.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;

public class Ac_Message_ViewBinding implements Unbinder {
  private Ac_Message target;

  @UiThread
  public Ac_Message_ViewBinding(Ac_Message target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Message_ViewBinding(Ac_Message target, View source) {
    this.target = target;

    // If a required view is missing from the layout, the lookup throws instead of leaving the
    // field null.
    target.rcy_message = Utils.findRequiredViewAsType(source, R.id.rcy_message, "field 'rcy_message'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Message target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_message = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
