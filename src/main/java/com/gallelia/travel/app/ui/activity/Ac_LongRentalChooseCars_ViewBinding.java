/*
 * Binds the car-selection screen's tab bar, pager and four header text views to the target
 * activity's fields by id, and clears all six fields on unbind. Each lookup requires the view to
 * exist with the stated type. The message string names the field that is reported when a lookup
 * fails.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

public class Ac_LongRentalChooseCars_ViewBinding implements Unbinder {
  private Ac_LongRentalChooseCars target;

  @UiThread
  public Ac_LongRentalChooseCars_ViewBinding(Ac_LongRentalChooseCars target) {
    // The one-argument form looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_LongRentalChooseCars_ViewBinding(Ac_LongRentalChooseCars target, View source) {
    this.target = target;

    target.tab_cay = Utils.findRequiredViewAsType(source, R.id.tab_cay, "field 'tab_cay'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_intentionLease = Utils.findRequiredViewAsType(source, R.id.tv_intentionLease, "field 'tv_intentionLease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_LongRentalChooseCars target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_cay = null;
    target.viewPager = null;
    target.tv_city_name = null;
    target.tv_star_time = null;
    target.tv_end_time = null;
    target.tv_intentionLease = null;
  }
}
