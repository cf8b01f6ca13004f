/*
 * Wires Ac_OrderPay to its layout. The constructor looks up each id under a root view and fills
 * five activity fields. It also attaches click listeners to seven views, each forwarding to
 * target.onClick. unbind undoes both, which is why every view with a listener is also kept in a
 * private field.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_OrderPay_ViewBinding implements Unbinder {
  private Ac_OrderPay target;

  /**
   * These views are held only so unbind can remove their listeners; rl_wchat, btn_pay and rl_apliy
   * have no field in the activity.
   */
  private View cbxApliyView;
  private View cbxWeChatView;
  private View cbxChangeView;
  private View rlChangeView;
  private View rlWChatView;
  private View btnPayView;
  private View rlApliyView;

  @UiThread
  public Ac_OrderPay_ViewBinding(Ac_OrderPay target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderPay_ViewBinding(final Ac_OrderPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.cbx_apliy, "field 'cbx_apliy' and method 'onClick'");
    target.cbx_apliy = Utils.castView(view, R.id.cbx_apliy, "field 'cbx_apliy'", CheckBox.class);
    cbxApliyView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_weChat, "field 'cbx_weChat' and method 'onClick'");
    target.cbx_weChat = Utils.castView(view, R.id.cbx_weChat, "field 'cbx_weChat'", CheckBox.class);
    cbxWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_change, "field 'cbx_change' and method 'onClick'");
    target.cbx_change = Utils.castView(view, R.id.cbx_change, "field 'cbx_change'", CheckBox.class);
    cbxChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_price gets a field only, since it has no click handler.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'rl_change' and method 'onClick'");
    target.rl_change = Utils.castView(view, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wchat, "method 'onClick'");
    rlWChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apliy, "method 'onClick'");
    rlApliyView = view;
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
    Ac_OrderPay target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.cbx_apliy = null;
    target.cbx_weChat = null;
    target.cbx_change = null;
    target.tv_price = null;
    target.rl_change = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    cbxApliyView.setOnClickListener(null);
    cbxApliyView = null;
    cbxWeChatView.setOnClickListener(null);
    cbxWeChatView = null;
    cbxChangeView.setOnClickListener(null);
    cbxChangeView = null;
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    rlWChatView.setOnClickListener(null);
    rlWChatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlApliyView.setOnClickListener(null);
    rlApliyView = null;
  }
}
