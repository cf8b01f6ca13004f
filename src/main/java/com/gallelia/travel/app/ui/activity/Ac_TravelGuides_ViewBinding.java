package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

/**
 * Binds the pager and tab layout of Ac_TravelGuides. There are no click bindings, so unbind() only
 * clears the two fields, and it throws if called twice.
 */
public class Ac_TravelGuides_ViewBinding implements Unbinder {
  private Ac_TravelGuides target;

  @UiThread
  public Ac_TravelGuides_ViewBinding(Ac_TravelGuides target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_TravelGuides_ViewBinding(Ac_TravelGuides target, View source) {
    this.target = target;

    // vp_content must be a NoScrollViewPager in the layout, or the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    target.tab_cay = Utils.findRequiredViewAsType(source, R.id.tab_cay, "field 'tab_cay'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_TravelGuides target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_cay = null;
  }
}
