/*
 * Fills LongRentalCarListFragment's three view fields from the view passed in as source, since a
 * fragment has no window to bind against. unbind nulls the same fields once, and any later call
 * throws.
 */
package com.gallelia.travel.app.ui.fragment;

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
 * Binds the refresh layout, the empty-view text and the car list. Each id must exist in the bound
 * layout with the given type, or binding throws.
 */
public class LongRentalCarListFragment_ViewBinding implements Unbinder {
  private LongRentalCarListFragment target;

  @UiThread
  public LongRentalCarListFragment_ViewBinding(LongRentalCarListFragment target, View source) {
    this.target = target;

    // The refresh view must be a SmartRefreshLayout or a subclass, because the lookup casts to
    // that type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rcy_car = Utils.findRequiredViewAsType(source, R.id.rcy_car, "field 'rcy_car'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongRentalCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent, so the check above rejects a second unbind.
    this.target = null;

    target.mRefreshLayout = null;
    target.tv_empty = null;
    target.rcy_car = null;
  }
}
