/*
 * Binds a short-rental fragment to its inflated layout. The constructor looks up each required
 * view in source by id and stores the typed views in the target's fields. It attaches a debouncing
 * click listener to eleven of the views, and each listener forwards the tap to the target's single
 * onClick(View). Those eleven views are also kept in private fields so that unbind() can detach
 * their listeners later. unbind() is meant to run once after construction: it clears the target's
 * view fields and removes each listener, and a second call throws IllegalStateException because
 * target is then null.
 */
package com.gallelia.travel.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Frg_ShortRental_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private Frg_ShortRental target;

  /**
   * Kept only so that unbind() can remove the click listener. The fragment's ll_take field holds
   * the same view, cast to LinearLayout.
   */
  private View llTakeView;
  private View takeCityNameView;
  private View returnCityNameView;
  private View takeCarLocationsView;
  private View returnCarLocationsView;
  private View cbSendCarView;
  private View cbTakeCarView;
  /**
   * This field and the three after it hold views that only get a click listener. The fragment has
   * no field for them, so these references are the only way unbind() reaches them.
   */
  private View llSendView;
  private View llTakeDateView;
  private View llStartDateView;
  private View goTakeCarView;

  /**
   * Must run on the UI thread. Each findRequired call throws when the id is missing from source or
   * the view has another type, and the description string names the field or method in the
   * message. A layout change that drops one of these ids therefore fails at bind time, not on
   * first use.
   */
  @UiThread
  public Frg_ShortRental_ViewBinding(final Frg_ShortRental target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up untyped first so the listener can be set on
    // the plain View, then cast for the fragment's field.
    View view;
    target.rcy_recommended_models = Utils.findRequiredViewAsType(source, R.id.rcy_recommended_models, "field 'rcy_recommended_models'", RecyclerView.class);
    target.ll_home_pick_car = Utils.findRequiredViewAsType(source, R.id.ll_home_pick_car, "field 'll_home_pick_car'", LinearLayout.class);
    target.sw_service = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'sw_service'", Switch.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // Each clickable field follows the same order: find the view, cast it into the fragment field,
    // remember it in a private field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_take, "field 'll_take' and method 'onClick'");
    target.ll_take = Utils.castView(view, R.id.ll_take, "field 'll_take'", LinearLayout.class);
    llTakeView = view;
    // After one click, DebouncingOnClickListener ignores further clicks, on this or any other
    // debouncing listener, until a reset posted to the main thread runs. A fast double tap
    // therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the one shared handler receives which of the eleven views
        // fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_city_name, "field 'take_city_name' and method 'onClick'");
    target.take_city_name = Utils.castView(view, R.id.take_city_name, "field 'take_city_name'", TextView.class);
    takeCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_city_name, "field 'return_city_name' and method 'onClick'");
    target.return_city_name = Utils.castView(view, R.id.return_city_name, "field 'return_city_name'", TextView.class);
    returnCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_car_locations, "field 'take_car_locations' and method 'onClick'");
    target.take_car_locations = Utils.castView(view, R.id.take_car_locations, "field 'take_car_locations'", TextView.class);
    takeCarLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_car_locations, "field 'return_car_locations' and method 'onClick'");
    target.return_car_locations = Utils.castView(view, R.id.return_car_locations, "field 'return_car_locations'", TextView.class);
    returnCarLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A CheckBox toggles its checked state in performClick before the click listener runs, so
    // onClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_send_car, "field 'cb_send_car' and method 'onClick'");
    target.cb_send_car = Utils.castView(view, R.id.cb_send_car, "field 'cb_send_car'", CheckBox.class);
    cbSendCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_take_car, "field 'cb_take_car' and method 'onClick'");
    target.cb_take_car = Utils.castView(view, R.id.cb_take_car, "field 'cb_take_car'", CheckBox.class);
    cbTakeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are display-only text views: they are bound to fields and get no listener.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_star_year_month = Utils.findRequiredViewAsType(source, R.id.tv_star_year_month, "field 'tv_star_year_month'", TextView.class);
    target.tv_star_week = Utils.findRequiredViewAsType(source, R.id.tv_star_week, "field 'tv_star_week'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    // These four ids have no matching field. The view is looked up only to get a listener, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_date, "method 'onClick'");
    llTakeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_startDate, "method 'onClick'");
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_take_car, "method 'onClick'");
    goTakeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. It first detaches the target, then its view fields, then the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frg_ShortRental target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that a later call hits the guard above.
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.rcy_recommended_models = null;
    target.ll_home_pick_car = null;
    target.sw_service = null;
    target.tv_send = null;
    target.ll_take = null;
    target.take_city_name = null;
    target.return_city_name = null;
    target.take_car_locations = null;
    target.return_car_locations = null;
    target.cb_send_car = null;
    target.cb_take_car = null;
    target.tv_day = null;
    target.tv_star_year_month = null;
    target.tv_star_week = null;
    target.tv_end_time = null;
    target.tv_end_week = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the fragment reachable.
    llTakeView.setOnClickListener(null);
    llTakeView = null;
    takeCityNameView.setOnClickListener(null);
    takeCityNameView = null;
    returnCityNameView.setOnClickListener(null);
    returnCityNameView = null;
    takeCarLocationsView.setOnClickListener(null);
    takeCarLocationsView = null;
    returnCarLocationsView.setOnClickListener(null);
    returnCarLocationsView = null;
    cbSendCarView.setOnClickListener(null);
    cbSendCarView = null;
    cbTakeCarView.setOnClickListener(null);
    cbTakeCarView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llTakeDateView.setOnClickListener(null);
    llTakeDateView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    goTakeCarView.setOnClickListener(null);
    goTakeCarView = null;
  }
}
