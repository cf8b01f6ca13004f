/*
 * Connects the order confirmation activity's layout views to its fields and click handlers through
 * ButterKnife, and later undoes that link. The two-argument constructor finds each view by id
 * under a source view, casts it, and assigns it to a field on the target. Clickable views get a
 * DebouncingOnClickListener that forwards the tap to onClick(View), onPreAuthorization() or
 * onPreShop() on the target. Each clickable view is also kept in a private field so that unbind
 * can detach its listener. unbind clears everything, and a second call throws.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.view.ITextView;

public class Ac_OrderConfirm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private Ac_OrderConfirm target;

  /**
   * The view fields below hold only views that received a listener, including some that have no
   * field on the target, so unbind can reach each of them to remove it.
   */
  private View view2131230861;

  private View view2131230860;

  private View view2131230862;

  private View view2131231432;

  private View view2131230863;

  private View view2131230864;

  private View view2131231440;

  private View view2131231091;

  private View view2131231090;

  private View view2131231410;

  private View view2131231107;

  private View view2131231108;

  @UiThread
  public Ac_OrderConfirm_ViewBinding(Ac_OrderConfirm target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderConfirm_ViewBinding(final Ac_OrderConfirm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the requested class; the quoted string names the field in that message.
    target.tv_yajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
    target.rcy_order_change = Utils.findRequiredViewAsType(source, R.id.rcy_order_change, "field 'rcy_order_change'", RecyclerView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_config = Utils.findRequiredViewAsType(source, R.id.tv_car_config, "field 'tv_car_config'", TextView.class);
    target.img_car_pic = Utils.findRequiredViewAsType(source, R.id.img_car_pic, "field 'img_car_pic'", ImageView.class);
    target.tv_take_car_time = Utils.findRequiredViewAsType(source, R.id.tv_take_car_time, "field 'tv_take_car_time'", TextView.class);
    target.tv_take_car_locations = Utils.findRequiredViewAsType(source, R.id.tv_take_car_locations, "field 'tv_take_car_locations'", TextView.class);
    target.tv_return_car_time = Utils.findRequiredViewAsType(source, R.id.tv_return_car_time, "field 'tv_return_car_time'", TextView.class);
    target.tv_return_car_location = Utils.findRequiredViewAsType(source, R.id.tv_return_car_location, "field 'tv_return_car_location'", TextView.class);
    target.tv_orderDuration = Utils.findRequiredViewAsType(source, R.id.tv_orderDuration, "field 'tv_orderDuration'", TextView.class);
    target.tv_isTakeCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isTakeCarDoor, "field 'tv_isTakeCarDoor'", TextView.class);
    target.tv_isBackCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isBackCarDoor, "field 'tv_isBackCarDoor'", TextView.class);
    target.tv_carVehicleRental_details = Utils.findRequiredViewAsType(source, R.id.tv_carVehicleRental_details, "field 'tv_carVehicleRental_details'", TextView.class);
    target.tv_carVehicleRental = Utils.findRequiredViewAsType(source, R.id.tv_carVehicleRental, "field 'tv_carVehicleRental'", TextView.class);
    target.tv_carRentalAmount = Utils.findRequiredViewAsType(source, R.id.tv_carRentalAmount, "field 'tv_carRentalAmount'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_price_name = Utils.findRequiredViewAsType(source, R.id.tv_order_price_name, "field 'tv_order_price_name'", TextView.class);
    // For views that are both stored and clickable, findRequiredView returns a plain View and
    // castView then narrows it, so one instance serves as the field value, the kept reference and
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.cb_online, "field 'cb_online' and method 'onClick'");
    target.cb_online = Utils.castView(view, R.id.cb_online, "field 'cb_online'", CheckBox.class);
    view2131230861 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can branch on its id; cb_online,
        // cb_offline, cb_order_explain, tv_choose_coupons, tv_confirm_order, ll_cb_online,
        // ll_cb_offline and tv_agreement_return all route here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_offline, "field 'cb_offline' and method 'onClick'");
    target.cb_offline = Utils.castView(view, R.id.cb_offline, "field 'cb_offline'", CheckBox.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order_explain, "field 'cb_order_explain' and method 'onClick'");
    target.cb_order_explain = Utils.castView(view, R.id.cb_order_explain, "field 'cb_order_explain'", CheckBox.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_coupons, "field 'tv_choose_coupons' and method 'onClick'");
    target.tv_choose_coupons = Utils.castView(view, R.id.tv_choose_coupons, "field 'tv_choose_coupons'", TextView.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with this id in the layout must be an ITextView or a subclass, otherwise the cast
    // check throws.
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", ITextView.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_pre_authorization, "field 'cb_pre_authorization' and method 'onPreAuthorization'");
    target.cb_pre_authorization = Utils.castView(view, R.id.cb_pre_authorization, "field 'cb_pre_authorization'", CheckBox.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPreAuthorization takes no argument, so the handler cannot tell whether the checkbox or
        // the ll_pre_authorization row was tapped.
        target.onPreAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pre_shop, "field 'cb_pre_shop' and method 'onPreShop'");
    target.cb_pre_shop = Utils.castView(view, R.id.cb_pre_shop, "field 'cb_pre_shop'", CheckBox.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the pre-authorization pair, cb_pre_shop and ll_pre_shop both call onPreShop with no
        // argument.
        target.onPreShop();
      }
    });
    target.tv_auth_success = Utils.findRequiredViewAsType(source, R.id.tv_auth_success, "field 'tv_auth_success'", TextView.class);
    // tv_confirm_order is bound for its click only; the target has no field for it, so the view
    // exists here solely in view2131231440.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onClick'");
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_cb_online and ll_cb_offline rows forward to the same onClick as the checkboxes, so
    // onClick may see either the row id or the checkbox id for the same choice.
    view = Utils.findRequiredView(source, R.id.ll_cb_online, "method 'onClick'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_offline, "method 'onClick'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_agreement_return is another click-only view, kept just for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_agreement_return, "method 'onClick'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_pre_authorization and ll_pre_shop are click-only rows that reach the same handlers as
    // their checkboxes above.
    view = Utils.findRequiredView(source, R.id.ll_pre_authorization, "method 'onPreAuthorization'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_shop, "method 'onPreShop'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the lines below can still
    // clear its view fields.
    Ac_OrderConfirm target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here before anything else
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that reads these fields gets null, so it must not
    // run after unbind.
    target.tv_yajin = null;
    target.rcy_order_change = null;
    target.tv_car_name = null;
    target.tv_car_config = null;
    target.img_car_pic = null;
    target.tv_take_car_time = null;
    target.tv_take_car_locations = null;
    target.tv_return_car_time = null;
    target.tv_return_car_location = null;
    target.tv_orderDuration = null;
    target.tv_isTakeCarDoor = null;
    target.tv_isBackCarDoor = null;
    target.tv_carVehicleRental_details = null;
    target.tv_carVehicleRental = null;
    target.tv_carRentalAmount = null;
    target.tv_deposit = null;
    target.tv_order_price = null;
    target.tv_order_price_name = null;
    target.cb_online = null;
    target.cb_offline = null;
    target.cb_order_explain = null;
    target.tv_choose_coupons = null;
    target.tv_explain = null;
    target.tv_html = null;
    target.cb_pre_authorization = null;
    target.cb_pre_shop = null;
    target.tv_auth_success = null;

    // Each anonymous listener captured the final target, so clearing it from the view drops the
    // view's reference to the activity; the kept reference is then nulled as well.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
  }
}
