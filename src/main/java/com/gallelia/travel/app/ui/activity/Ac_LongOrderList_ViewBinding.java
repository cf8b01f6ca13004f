/*
 * Binds the order list screen's TabLayout and pager fields to their views by id, and clears them
 * again on unbind. Each lookup requires the view to exist with the stated type.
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

public class Ac_LongOrderList_ViewBinding implements Unbinder {
  private Ac_LongOrderList target;

  @UiThread
  public Ac_LongOrderList_ViewBinding(Ac_LongOrderList target) {
    // With no explicit root, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_LongOrderList_ViewBinding(Ac_LongOrderList target, View source) {
    this.target = target;

    target.tab_order = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tab_order'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_LongOrderList target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_order = null;
    target.viewPager = null;
  }
}
