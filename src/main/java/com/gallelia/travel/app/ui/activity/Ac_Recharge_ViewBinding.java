/*
 * Connects Ac_Recharge to its layout, in the generated style ButterKnife uses. It finds the two
 * checkboxes and the amount field, stores them in the activity, and attaches debouncing click
 * listeners on five views that all forward to Ac_Recharge.onClick. unbind undoes every one of
 * these steps.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_Recharge_ViewBinding implements Unbinder {
  private Ac_Recharge target;

  /**
   * The clicked views are kept only so unbind can detach their listeners later.
   */
  private View cbxApliyView;

  private View cbxWeChatView;

  private View rlWchatView;

  private View btnPayView;

  private View rlApliyView;

  @UiThread
  public Ac_Recharge_ViewBinding(Ac_Recharge target) {
    // With no source given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Recharge_ViewBinding(final Ac_Recharge target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cbx_apliy, "field 'cbx_apliy' and method 'onClick'");
    target.cbx_apliy = Utils.castView(view, R.id.cbx_apliy, "field 'cbx_apliy'", CheckBox.class);
    cbxApliyView = view;
    // DebouncingOnClickListener drops clicks that follow another one in quick succession, so a
    // double tap on btn_pay sends a single recharge request.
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
    // The amount field has no click binding, so only the field is assigned.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", EditText.class);
    // The rows are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_wchat, "method 'onClick'");
    rlWchatView = view;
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
    Ac_Recharge target = this.target;
    // A second unbind throws. After the first one, the activity fields are nulled and the
    // listeners are detached, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbx_apliy = null;
    target.cbx_weChat = null;
    target.tv_price = null;

    cbxApliyView.setOnClickListener(null);
    cbxApliyView = null;
    cbxWeChatView.setOnClickListener(null);
    cbxWeChatView = null;
    rlWchatView.setOnClickListener(null);
    rlWchatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlApliyView.setOnClickListener(null);
    rlApliyView = null;
  }
}
