/*
 * Connects Ac_MessageDetails to its layout. The constructor looks up the three text views by id
 * under a root view and stores them in the activity's fields, and unbind clears them again.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_MessageDetails_ViewBinding implements Unbinder {
  private Ac_MessageDetails target;

  @UiThread
  public Ac_MessageDetails_ViewBinding(Ac_MessageDetails target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_MessageDetails_ViewBinding(Ac_MessageDetails target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pushTime = Utils.findRequiredViewAsType(source, R.id.tv_pushTime, "field 'tv_pushTime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MessageDetails target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_pushTime = null;
    target.tv_content = null;
  }
}
