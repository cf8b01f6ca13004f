/*
 * Copies three views of the coupon screen into fields of Ac_Coupons and later drops them again. A
 * constructor looks each id up under a root view and assigns the match to the activity. unbind()
 * sets the same fields back to null. The binding must be built after the activity's content view
 * is set, and unbind() may run once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;

/**
 * Binding for Ac_Coupons. It has no click handlers (rows are handled by the adapter), so unbind()
 * only clears the three fields.
 */
public class Ac_Coupons_ViewBinding implements Unbinder {
  private Ac_Coupons target;

  @UiThread
  public Ac_Coupons_ViewBinding(Ac_Coupons target) {
    // Searches the whole window from its decor view, so the layout has to be inflated before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Coupons_ViewBinding(Ac_Coupons target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view is of another type.
    target.rcy_coupons = Utils.findRequiredViewAsType(source, R.id.rcy_coupons, "field 'rcy_coupons'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Coupons target = this.target;
    // Nulling target before the fields makes a second unbind() fail here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_coupons = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
