/*
 * Moves the list, refresh and empty views of the illegal-list screen into fields of
 * Ac_IllegalList, and takes them out again on unbind(). The constructor finds each view by id
 * under a root and assigns it. unbind() nulls those fields so they no longer point at the views.
 * The binding must be built after the content view exists, and unbind() is allowed once.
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

/**
 * Binding for Ac_IllegalList (layout ac_illegal_list, shared with Ac_RescueCarList). It has no
 * click handlers, so unbind() only clears the three fields.
 */
public class Ac_IllegalList_ViewBinding implements Unbinder {
  private Ac_IllegalList target;

  @UiThread
  public Ac_IllegalList_ViewBinding(Ac_IllegalList target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_IllegalList_ViewBinding(Ac_IllegalList target, View source) {
    this.target = target;

    // Binding throws if rcy_illegal is missing or is not a RecyclerView, and the quoted text names
    // the field in that error.
    target.rcy_illegal = Utils.findRequiredViewAsType(source, R.id.rcy_illegal, "field 'rcy_illegal'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_IllegalList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later unbind() call throws above.
    this.target = null;

    target.rcy_illegal = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
