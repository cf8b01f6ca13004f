/*
 * Looks up the main screen's views in a root view, stores them in the activity's fields, and sends
 * clicks on seven of them to the activity's single onClick method. The constructor does all the
 * lookups and listener wiring at once. unbind undoes it: it clears the activity's view fields,
 * removes each listener and drops the views this object kept. The target field is shared by both
 * steps and marks whether the bindings are still live.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_Main_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call uses that to detect it.
   */
  private Ac_Main target;

  /**
   * Click-bound views are also kept here so unbind can remove their listeners, including views the
   * activity has no field for.
   */
  private View viewTvPickCar;

  private View viewTvSendCar;

  private View viewTvTakeCarLocations;

  private View viewTvReturnCarLocations;

  private View viewLlStartDate;

  private View viewGoTakeCar;

  private View viewRlTakeDate;

  @UiThread
  public Ac_Main_ViewBinding(Ac_Main target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Main_ViewBinding(final Ac_Main target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up here rather than as a later null.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    // The view is looked up once and then cast, so the activity field and the click listener use
    // the same view object.
    view = Utils.findRequiredView(source, R.id.tv_pick_car, "field 'tv_pick_car' and method 'onClick'");
    target.tv_pick_car = Utils.castView(view, R.id.tv_pick_car, "field 'tv_pick_car'", TextView.class);
    viewTvPickCar = view;
    // The debouncing listener drops a repeat click that arrives before the previous debounced
    // click has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each click target passes the clicked view itself, so the one onClick method receives the
        // specific view that was pressed.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_car, "field 'tv_send_car' and method 'onClick'");
    target.tv_send_car = Utils.castView(view, R.id.tv_send_car, "field 'tv_send_car'", TextView.class);
    viewTvSendCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_home_pick_car = Utils.findRequiredViewAsType(source, R.id.ll_home_pick_car, "field 'll_home_pick_car'", LinearLayout.class);
    target.sw_service = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'sw_service'", Switch.class);
    target.tv_take_car = Utils.findRequiredViewAsType(source, R.id.tv_take_car, "field 'tv_take_car'", TextView.class);
    target.tv_return_car = Utils.findRequiredViewAsType(source, R.id.tv_return_car, "field 'tv_return_car'", TextView.class);
    target.tv_user_car_type = Utils.findRequiredViewAsType(source, R.id.tv_user_car_type, "field 'tv_user_car_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_car_locations, "field 'tv_take_car_locations' and method 'onClick'");
    target.tv_take_car_locations = Utils.castView(view, R.id.tv_take_car_locations, "field 'tv_take_car_locations'", TextView.class);
    viewTvTakeCarLocations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_car_locations, "field 'tv_return_car_locations' and method 'onClick'");
    target.tv_return_car_locations = Utils.castView(view, R.id.tv_return_car_locations, "field 'tv_return_car_locations'", TextView.class);
    viewTvReturnCarLocations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcy_recommended_models = Utils.findRequiredViewAsType(source, R.id.rcy_recommended_models, "field 'rcy_recommended_models'", RecyclerView.class);
    target.tv_star_year_month = Utils.findRequiredViewAsType(source, R.id.tv_star_year_month, "field 'tv_star_year_month'", TextView.class);
    target.tv_star_week = Utils.findRequiredViewAsType(source, R.id.tv_star_week, "field 'tv_star_week'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // These three views are bound only for clicks: the activity gets no field for them, so this
    // object's fields are their only references.
    view = Utils.findRequiredView(source, R.id.go_take_car, "method 'onClick'");
    viewGoTakeCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_startDate, "method 'onClick'");
    viewLlStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_date, "method 'onClick'");
    viewRlTakeDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Main target = this.target;
    // Calling unbind twice, for example from two teardown paths, throws here instead of failing
    // later on an already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure partway through still leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the layout after unbind; any later
    // access to them gets null.
    target.mMZBanner = null;
    target.tv_pick_car = null;
    target.tv_send_car = null;
    target.ll_home_pick_car = null;
    target.sw_service = null;
    target.tv_take_car = null;
    target.tv_return_car = null;
    target.tv_user_car_type = null;
    target.tv_take_car_locations = null;
    target.tv_return_car_locations = null;
    target.rcy_recommended_models = null;
    target.tv_star_year_month = null;
    target.tv_star_week = null;
    target.tv_end_time = null;
    target.tv_end_week = null;
    target.tv_day = null;

    // Each listener holds the activity, so removing it stops clicks from reaching onClick after
    // unbind and lets the activity be released.
    viewTvPickCar.setOnClickListener(null);
    viewTvPickCar = null;
    viewTvSendCar.setOnClickListener(null);
    viewTvSendCar = null;
    viewTvTakeCarLocations.setOnClickListener(null);
    viewTvTakeCarLocations = null;
    viewTvReturnCarLocations.setOnClickListener(null);
    viewTvReturnCarLocations = null;
    viewGoTakeCar.setOnClickListener(null);
    viewGoTakeCar = null;
    viewLlStartDate.setOnClickListener(null);
    viewLlStartDate = null;
    viewRlTakeDate.setOnClickListener(null);
    viewRlTakeDate = null;
  }
}
