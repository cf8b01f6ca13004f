/*
 * Binds the tab layout and the pager of the order-list activity from the decor view, failing with
 * an exception if either id is missing or of another type. unbind nulls both fields and throws if
 * it is called twice.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

public class Ac_OrderList_ViewBinding implements Unbinder {
  private Ac_OrderList target;

  @UiThread
  public Ac_OrderList_ViewBinding(Ac_OrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderList_ViewBinding(Ac_OrderList target, View source) {
    this.target = target;

    target.tab_order = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tab_order'", TabLayout.class);
    // The field viewPager comes from the id vp_content and must be a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_order = null;
    target.viewPager = null;
  }
}
