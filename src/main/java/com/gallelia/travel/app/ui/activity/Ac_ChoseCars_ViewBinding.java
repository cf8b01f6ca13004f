/*
 * Binds Ac_ChoseCars's tab bar, pager and pickup/return text fields to views under a root view,
 * and routes taps on the edit label to the activity's tv_editor method. unbind clears every bound
 * field and the listener. Each lookup throws if the id is missing or the view is the wrong type.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

/**
 * 描述:选择车辆
 */
public class Ac_ChoseCars_ViewBinding implements Unbinder {
  private Ac_ChoseCars target;

  /**
   * The edit label has no field of its own; it is kept here only so unbind can remove its
   * listener.
   */
  private View viewTvEditor;

  @UiThread
  public Ac_ChoseCars_ViewBinding(Ac_ChoseCars target) {
    // The one-argument constructor roots lookups at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ChoseCars_ViewBinding(final Ac_ChoseCars target, View source) {
    this.target = target;

    View view;
    target.tab_cay = Utils.findRequiredViewAsType(source, R.id.tab_cay, "field 'tab_cay'", TabLayout.class);
    // The layout id vp_content is bound to the field named viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_take_address = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tv_take_address'", TextView.class);
    target.tv_take_type = Utils.findRequiredViewAsType(source, R.id.tv_take_type, "field 'tv_take_type'", TextView.class);
    target.tv_return_address = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tv_return_address'", TextView.class);
    target.tv_return_type = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tv_return_type'", TextView.class);
    target.tv_orderDuration = Utils.findRequiredViewAsType(source, R.id.tv_orderDuration, "field 'tv_orderDuration'", TextView.class);
    target.tv_take_car_time = Utils.findRequiredViewAsType(source, R.id.tv_take_car_time, "field 'tv_take_car_time'", TextView.class);
    target.tv_return_car_time = Utils.findRequiredViewAsType(source, R.id.tv_return_car_time, "field 'tv_return_car_time'", TextView.class);
    // The description string names the method, because this view is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_editor, "method 'tv_editor'");
    viewTvEditor = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before calling tv_editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_editor(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChoseCars target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_cay = null;
    target.viewPager = null;
    target.tv_take_address = null;
    target.tv_take_type = null;
    target.tv_return_address = null;
    target.tv_return_type = null;
    target.tv_orderDuration = null;
    target.tv_take_car_time = null;
    target.tv_return_car_time = null;

    // Removing the listener drops its reference to the activity along with the view.
    viewTvEditor.setOnClickListener(null);
    viewTvEditor = null;
  }
}
