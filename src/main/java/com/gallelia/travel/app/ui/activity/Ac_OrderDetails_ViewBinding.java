/*
 * Binds the order-details activity's views to its fields and routes eight clickable views to its
 * single onClick(View) handler, using ButterKnife's Utils lookups. The constructor finds each view
 * by id in the source tree and assigns it to the matching activity field. Where a click is needed,
 * it also attaches a debouncing listener. The View fields keep the clickable views so that unbind
 * can detach their listeners after it nulls every activity field. The activity's fields are usable
 * only after construction, and unbind may run only once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class Ac_OrderDetails_ViewBinding implements Unbinder {
  private Ac_OrderDetails target;

  /**
   * Clickable views kept so unbind can remove their listeners; for the last four of them the
   * activity has no field at all.
   */
  private View tvPayIllegalView;
  private View tvRenewView;
  private View tvOrderPayView;
  private View tvEvaluationView;
  private View tvCostDetailView;
  private View rlCallPhoneView;
  private View imgReturnNavigationView;
  private View imgTakeNavigationView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * the content view must already be set or the required lookups fail.
   */
  @UiThread
  public Ac_OrderDetails_ViewBinding(Ac_OrderDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderDetails_ViewBinding(final Ac_OrderDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException whose message includes the quoted
    // description if the id is absent, and the typed variant also fails if the view is not of the
    // given class.
    target.ll_pay_un_menu = Utils.findRequiredViewAsType(source, R.id.ll_pay_un_menu, "field 'll_pay_un_menu'", LinearLayout.class);
    target.ll_pay_un_prompt = Utils.findRequiredViewAsType(source, R.id.ll_pay_un_prompt, "field 'll_pay_un_prompt'", LinearLayout.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.tv_modelName = Utils.findRequiredViewAsType(source, R.id.tv_modelName, "field 'tv_modelName'", TextView.class);
    target.tv_modelInfo = Utils.findRequiredViewAsType(source, R.id.tv_modelInfo, "field 'tv_modelInfo'", TextView.class);
    // The field car_url is filled from the id tv_car_url, and that view must be an ImageView.
    target.car_url = Utils.findRequiredViewAsType(source, R.id.tv_car_url, "field 'car_url'", ImageView.class);
    target.tv_isTakeCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isTakeCarDoor, "field 'tv_isTakeCarDoor'", TextView.class);
    target.tv_isBackCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isBackCarDoor, "field 'tv_isBackCarDoor'", TextView.class);
    target.tv_startParkName = Utils.findRequiredViewAsType(source, R.id.tv_startParkName, "field 'tv_startParkName'", TextView.class);
    target.tv_terminalParkName = Utils.findRequiredViewAsType(source, R.id.tv_terminalParkName, "field 'tv_terminalParkName'", TextView.class);
    target.tv_star_year_month = Utils.findRequiredViewAsType(source, R.id.tv_star_year_month, "field 'tv_star_year_month'", TextView.class);
    target.tv_star_week = Utils.findRequiredViewAsType(source, R.id.tv_star_week, "field 'tv_star_week'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    target.tv_orderDuration = Utils.findRequiredViewAsType(source, R.id.tv_orderDuration, "field 'tv_orderDuration'", TextView.class);
    target.ly_illegal_menu = Utils.findRequiredViewAsType(source, R.id.ly_illegal_menu, "field 'ly_illegal_menu'", LinearLayout.class);
    target.ll_illegal = Utils.findRequiredViewAsType(source, R.id.ll_illegal, "field 'll_illegal'", LinearLayout.class);
    target.ll_car_deposit = Utils.findRequiredViewAsType(source, R.id.ll_car_deposit, "field 'll_car_deposit'", LinearLayout.class);
    target.tv_order_price_type = Utils.findRequiredViewAsType(source, R.id.tv_order_price_type, "field 'tv_order_price_type'", TextView.class);
    target.tv_illegal = Utils.findRequiredViewAsType(source, R.id.tv_illegal, "field 'tv_illegal'", TextView.class);
    target.tv_illegal_status = Utils.findRequiredViewAsType(source, R.id.tv_illegal_status, "field 'tv_illegal_status'", TextView.class);
    target.tv_car_deposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tv_car_deposit'", TextView.class);
    target.tv_car_deposit_status = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_status, "field 'tv_car_deposit_status'", TextView.class);
    // Views that have both a field and a handler are found untyped first, then cast for the field,
    // then kept in a View field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_illegal, "field 'tv_pay_illegal' and method 'onClick'");
    target.tv_pay_illegal = Utils.castView(view, R.id.tv_pay_illegal, "field 'tv_pay_illegal'", TextView.class);
    tvPayIllegalView = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind clears the listener; DebouncingOnClickListener drops further clicks until it
    // re-enables itself on the next main-thread pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew' and method 'onClick'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    tvRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tv_order_pay' and method 'onClick'");
    target.tv_order_pay = Utils.castView(view, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_carPlateNo, "field 'tv_carPlateNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'onClick'");
    target.tv_evaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cost detail, call phone and the two navigation images get only a listener; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cost_detail, "method 'onClick'");
    tvCostDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onClick'");
    rlCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_return_navigation, "method 'onClick'");
    imgReturnNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_navigation, "method 'onClick'");
    imgTakeNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderDetails target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the check above trips on any repeat call, even one
    // made after a partial run.
    this.target = null;

    // After this the activity's bound fields are null, so code touching them after unbind gets a
    // NullPointerException.
    target.ll_pay_un_menu = null;
    target.ll_pay_un_prompt = null;
    target.tv_orderNo = null;
    target.tv_orderStatus = null;
    target.tv_orderAmount = null;
    target.tv_modelName = null;
    target.tv_modelInfo = null;
    target.car_url = null;
    target.tv_isTakeCarDoor = null;
    target.tv_isBackCarDoor = null;
    target.tv_startParkName = null;
    target.tv_terminalParkName = null;
    target.tv_star_year_month = null;
    target.tv_star_week = null;
    target.tv_end_time = null;
    target.tv_end_week = null;
    target.tv_orderDuration = null;
    target.ly_illegal_menu = null;
    target.ll_illegal = null;
    target.ll_car_deposit = null;
    target.tv_order_price_type = null;
    target.tv_illegal = null;
    target.tv_illegal_status = null;
    target.tv_car_deposit = null;
    target.tv_car_deposit_status = null;
    target.tv_pay_illegal = null;
    target.tv_renew = null;
    target.tv_order_pay = null;
    target.tv_carPlateNo = null;
    target.tv_evaluation = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // listener's captured target holds.
    tvPayIllegalView.setOnClickListener(null);
    tvPayIllegalView = null;
    tvRenewView.setOnClickListener(null);
    tvRenewView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    tvCostDetailView.setOnClickListener(null);
    tvCostDetailView = null;
    rlCallPhoneView.setOnClickListener(null);
    rlCallPhoneView = null;
    imgReturnNavigationView.setOnClickListener(null);
    imgReturnNavigationView = null;
    imgTakeNavigationView.setOnClickListener(null);
    imgTakeNavigationView = null;
  }
}
