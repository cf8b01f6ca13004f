/*
 * Assigns the guide list, refresh layout and empty text to fields of TravelGuidesFragment and
 * clears them on unbind(). Views are looked up only under the root the caller passes in. unbind()
 * can run once after binding.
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
 * Binds the guide list, the refresh layout and the empty-view text. Each id must exist in the
 * bound layout with the given type, or binding throws.
 */
public class TravelGuidesFragment_ViewBinding implements Unbinder {
  private TravelGuidesFragment target;

  /**
   * Unlike the activity bindings, there is no form that takes the window, so the caller must pass
   * the inflated view to search.
   */
  @UiThread
  public TravelGuidesFragment_ViewBinding(TravelGuidesFragment target, View source) {
    this.target = target;

    target.rcy_guides = Utils.findRequiredViewAsType(source, R.id.rcy_guides, "field 'rcy_guides'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGuidesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as spent, so calling unbind() again throws.
    this.target = null;

    target.rcy_guides = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
