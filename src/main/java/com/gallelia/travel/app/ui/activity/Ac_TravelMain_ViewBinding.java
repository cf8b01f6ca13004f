/*
 * Fills Ac_TravelMain's banner, tab layout, pager and unread-count fields from its layout, and
 * sends clicks on the personal-centre, message and long-rental views to the activity's single
 * onClick, which tells them apart by view id. Each clickable view is looked up once and kept, so
 * unbind can remove its listener; unbind also nulls the four view fields and throws if it runs a
 * second time.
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
import com.zhouwei.mzbanner.MZBannerView;

/**
 * 首页
 */
public class Ac_TravelMain_ViewBinding implements Unbinder {
  private Ac_TravelMain target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners.
   */
  private View viewTvPersonalCenter;

  private View viewTvMessage;

  private View viewTvLongRental;

  @UiThread
  public Ac_TravelMain_ViewBinding(Ac_TravelMain target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_TravelMain_ViewBinding(final Ac_TravelMain target, View source) {
    this.target = target;

    View view;
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tab_cay = Utils.findRequiredViewAsType(source, R.id.tab_cay, "field 'tab_cay'", TabLayout.class);
    // The layout's vp_content has to be a NoScrollViewPager; any other view type there makes this
    // lookup fail.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    // These three views have no fields; findRequiredView still throws if the id is absent, naming
    // the bound method in its message.
    view = Utils.findRequiredView(source, R.id.tv_personal_center, "method 'onClick'");
    viewTvPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onClick can switch on its id; the three listeners are
        // identical.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_rental, "method 'onClick'");
    viewTvLongRental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_TravelMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a repeated call stops at the check above instead of clearing
    // fields again.
    this.target = null;

    target.mMZBanner = null;
    target.tab_cay = null;
    target.viewPager = null;
    target.tv_unread_count = null;

    // Detaching the listeners drops their references to the captured activity.
    viewTvPersonalCenter.setOnClickListener(null);
    viewTvPersonalCenter = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvLongRental.setOnClickListener(null);
    viewTvLongRental = null;
  }
}
