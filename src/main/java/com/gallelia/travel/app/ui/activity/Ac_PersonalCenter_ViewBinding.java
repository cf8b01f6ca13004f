/*
 * Connects Ac_PersonalCenter's layout views to its fields and routes clicks on thirteen views to
 * its single onClick method, then undoes both in unbind. The constructor looks up each view under
 * the source root, casts the eight field views to their declared types, and keeps a private
 * reference to each clickable view so that unbind can detach its listener. Each listener is a
 * debouncing wrapper that passes the tapped view to target.onClick, which picks its action by the
 * view's id.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_PersonalCenter_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null value also marks the bindings as already released.
   */
  private Ac_PersonalCenter target;

  /**
   * Kept only so that unbind can remove the click listeners; none of these are read anywhere else.
   */
  private View imgHeardView;
  private View imgAuthenticationView;
  private View llRechargeView;
  private View rlCallPhoneView;
  private View tvRescueView;
  private View tvIllegalView;
  private View llCouponView;
  private View tvShortRenView;
  private View tvLongRentView;
  private View tvTravelBookingView;
  private View tvShareView;
  private View rlHelpView;
  private View tvInvoiceView;

  /**
   * Searches from the activity's decor view, so every bound id must be in the activity's window.
   */
  @UiThread
  public Ac_PersonalCenter_ViewBinding(Ac_PersonalCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_PersonalCenter_ViewBinding(final Ac_PersonalCenter target, View source) {
    this.target = target;

    View view;
    // img_heard is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.img_heard, "field 'img_heard' and method 'onClick'");
    target.img_heard = Utils.castView(view, R.id.img_heard, "field 'img_heard'", ImageView.class);
    imgHeardView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so one tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views have no click binding, so findRequiredViewAsType finds and casts in one
    // step and no extra reference is kept.
    target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
    target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tv_couponNum'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_deposit_amount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tv_deposit_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_authentication, "field 'img_authentication' and method 'onClick'");
    target.img_authentication = Utils.castView(view, R.id.img_authentication, "field 'img_authentication'", ImageView.class);
    imgAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not stored on the target; the private reference here is the
    // only handle to them.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    llRechargeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_rescue, "method 'onClick'");
    tvRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_illegal, "method 'onClick'");
    tvIllegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_ren, "method 'onClick'");
    tvShortRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_rent, "method 'onClick'");
    tvLongRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_booking, "method 'onClick'");
    tvTravelBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onClick'");
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_PersonalCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so that any later unbind call fails fast instead of
    // touching released views.
    this.target = null;

    // Nulls the eight view fields on the activity so that it no longer points at the released
    // views.
    target.img_heard = null;
    target.tv_levelName = null;
    target.tv_couponNum = null;
    target.tv_integral = null;
    target.tv_nick_name = null;
    target.tv_deposit = null;
    target.tv_deposit_amount = null;
    target.img_authentication = null;

    // Detaching each listener breaks the link from the view back to the activity, then the private
    // reference is dropped.
    imgHeardView.setOnClickListener(null);
    imgHeardView = null;
    imgAuthenticationView.setOnClickListener(null);
    imgAuthenticationView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    rlCallPhoneView.setOnClickListener(null);
    rlCallPhoneView = null;
    tvRescueView.setOnClickListener(null);
    tvRescueView = null;
    tvIllegalView.setOnClickListener(null);
    tvIllegalView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    tvShortRenView.setOnClickListener(null);
    tvShortRenView = null;
    tvLongRentView.setOnClickListener(null);
    tvLongRentView = null;
    tvTravelBookingView.setOnClickListener(null);
    tvTravelBookingView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
  }
}
