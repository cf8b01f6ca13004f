/*
 * Binds Ac_Renew's six display views into its fields and wires the renew button to renewCar, in
 * the generated style ButterKnife uses. unbind clears those fields and the button's listener
 * again.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_Renew_ViewBinding implements Unbinder {
  private Ac_Renew target;

  private View btnRenewCarView;

  @UiThread
  public Ac_Renew_ViewBinding(Ac_Renew target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Renew_ViewBinding(final Ac_Renew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not of the expected
    // class.
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_star_year = Utils.findRequiredViewAsType(source, R.id.tv_star_year, "field 'tv_star_year'", TextView.class);
    target.tv_end_year = Utils.findRequiredViewAsType(source, R.id.tv_end_year, "field 'tv_end_year'", TextView.class);
    target.rcy_tenancy_term = Utils.findRequiredViewAsType(source, R.id.rcy_tenancy_term, "field 'rcy_tenancy_term'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_renew_car, "method 'renewCar'");
    // The button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    btnRenewCarView = view;
    // Repeat taps in quick succession are dropped, so a double tap sends only one renewal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renewCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Renew target = this.target;
    // A second unbind throws; the first one nulls every bound field of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.tv_star_time = null;
    target.tv_end_time = null;
    target.tv_star_year = null;
    target.tv_end_year = null;
    target.rcy_tenancy_term = null;

    btnRenewCarView.setOnClickListener(null);
    btnRenewCarView = null;
  }
}
