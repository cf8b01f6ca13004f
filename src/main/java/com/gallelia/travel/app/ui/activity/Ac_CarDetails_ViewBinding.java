/*
 * Binds Ac_CarDetails's annotated fields to views under a root view and routes taps on the photo
 * and the confirm button to its onClick. unbind undoes this. Each lookup throws if the id is
 * missing or the view is the wrong type, and the error names the field.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_CarDetails_ViewBinding implements Unbinder {
  private Ac_CarDetails target;

  private View viewImgCarPic;

  private View viewBtnConfirm;

  @UiThread
  public Ac_CarDetails_ViewBinding(Ac_CarDetails target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_CarDetails_ViewBinding(final Ac_CarDetails target, View source) {
    this.target = target;

    View view;
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // img_car_pic is both a field and a click target, so it is found once, then cast, and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_car_pic, "field 'img_car_pic' and method 'onClick'");
    target.img_car_pic = Utils.castView(view, R.id.img_car_pic, "field 'img_car_pic'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    viewImgCarPic = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_date_range = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tv_date_range'", TextView.class);
    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    target.rel_choose_date = Utils.findRequiredViewAsType(source, R.id.rel_choose_date, "field 'rel_choose_date'", RelativeLayout.class);
    target.rcy_car_configuration = Utils.findRequiredViewAsType(source, R.id.rcy_car_configuration, "field 'rcy_car_configuration'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_config = Utils.findRequiredViewAsType(source, R.id.rcy_config, "field 'rcy_config'", RecyclerView.class);
    target.rcy_service_config = Utils.findRequiredViewAsType(source, R.id.rcy_service_config, "field 'rcy_service_config'", RecyclerView.class);
    // btn_confirm has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    Ac_CarDetails target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.tv_car_name = null;
    target.tv_price = null;
    target.img_car_pic = null;
    target.tv_pic_num = null;
    target.tv_date_range = null;
    target.rv_calendar = null;
    target.rel_choose_date = null;
    target.rcy_car_configuration = null;
    target.mMZBanner = null;
    target.rcy_config = null;
    target.rcy_service_config = null;

    viewImgCarPic.setOnClickListener(null);
    viewImgCarPic = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
