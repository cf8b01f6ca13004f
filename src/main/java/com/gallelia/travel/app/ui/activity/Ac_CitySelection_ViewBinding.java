/*
 * Binds Ac_CitySelection's rcy_city from the window's decor view or a given root, and clears it in
 * unbind. findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView. A
 * second unbind throws IllegalStateException.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * 选择城市
 */
public class Ac_CitySelection_ViewBinding implements Unbinder {
  private Ac_CitySelection target;

  @UiThread
  public Ac_CitySelection_ViewBinding(Ac_CitySelection target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_CitySelection_ViewBinding(Ac_CitySelection target, View source) {
    this.target = target;

    target.rcy_city = Utils.findRequiredViewAsType(source, R.id.rcy_city, "field 'rcy_city'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_CitySelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_city = null;
  }
}
