package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;

/**
 * Binds Ac_Deposit's balance, list, refresh and empty views, and sends btn_recharge's click to
 * recharge(). unbind undoes both and may run only once.
 */
public class Ac_Deposit_ViewBinding implements Unbinder {
  private Ac_Deposit target;

  private View btnRechargeView;

  @UiThread
  public Ac_Deposit_ViewBinding(Ac_Deposit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Deposit_ViewBinding(final Ac_Deposit target, View source) {
    this.target = target;

    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.rcy_deposit = Utils.findRequiredViewAsType(source, R.id.rcy_deposit, "field 'rcy_deposit'", RecyclerView.class);
    // The id is refreshLayout but the field is mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The button has no field. It is kept only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
    btnRechargeView = view;
    // Debounced, so a double tap opens the recharge screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Deposit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.rcy_deposit = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
