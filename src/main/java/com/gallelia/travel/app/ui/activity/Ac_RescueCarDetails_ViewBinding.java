/*
 * Binds the @BindView fields of Ac_RescueCarDetails to views found by id under a root view. It
 * routes clicks to the @OnClick methods through Butterknife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. btn_evaluation and tv_rescueHead both go to goEvaluation, which
 * switches on the view id, and rel_shop goes to shop. unbind later clears every field and listener
 * so the activity no longer holds the views.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_RescueCarDetails_ViewBinding implements Unbinder {
  private Ac_RescueCarDetails target;

  private View btnEvaluationView;
  private View tvRescueHeadView;
  private View relShopView;

  @UiThread
  public Ac_RescueCarDetails_ViewBinding(Ac_RescueCarDetails target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_RescueCarDetails_ViewBinding(final Ac_RescueCarDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and names the field and method in its message;
    // the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btn_evaluation' and method 'goEvaluation'");
    target.btn_evaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btn_evaluation'", Button.class);
    btnEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEvaluation(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step, which throws if the view
    // has another type.
    target.tv_carPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_carPlateNo, "field 'tv_carPlateNo'", TextView.class);
    target.tv_carPlateNo_left = Utils.findRequiredViewAsType(source, R.id.tv_carPlateNo_left, "field 'tv_carPlateNo_left'", TextView.class);
    target.tv_commentStatus = Utils.findRequiredViewAsType(source, R.id.tv_commentStatus, "field 'tv_commentStatus'", TextView.class);
    target.tv_rescueNo = Utils.findRequiredViewAsType(source, R.id.tv_rescueNo, "field 'tv_rescueNo'", TextView.class);
    target.tv_carAddress = Utils.findRequiredViewAsType(source, R.id.tv_carAddress, "field 'tv_carAddress'", TextView.class);
    target.tv_rescueStatus = Utils.findRequiredViewAsType(source, R.id.tv_rescueStatus, "field 'tv_rescueStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rescueHead, "field 'tv_rescueHead' and method 'goEvaluation'");
    target.tv_rescueHead = Utils.castView(view, R.id.tv_rescueHead, "field 'tv_rescueHead'", TextView.class);
    tvRescueHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEvaluation(p0);
      }
    });
    target.tv_star_time_name = Utils.findRequiredViewAsType(source, R.id.tv_star_time_name, "field 'tv_star_time_name'", TextView.class);
    target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.rel_end_time = Utils.findRequiredViewAsType(source, R.id.rel_end_time, "field 'rel_end_time'", RelativeLayout.class);
    target.ly_rescueHead = Utils.findRequiredViewAsType(source, R.id.ly_rescueHead, "field 'ly_rescueHead'", RelativeLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop, "field 'rel_shop' and method 'shop'");
    target.rel_shop = Utils.castView(view, R.id.rel_shop, "field 'rel_shop'", RelativeLayout.class);
    relShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_RescueCarDetails target = this.target;
    // A second unbind finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_evaluation = null;
    target.tv_carPlateNo = null;
    target.tv_carPlateNo_left = null;
    target.tv_commentStatus = null;
    target.tv_rescueNo = null;
    target.tv_carAddress = null;
    target.tv_rescueStatus = null;
    target.tv_rescueHead = null;
    target.tv_star_time_name = null;
    target.tv_star_time = null;
    target.tv_end_time = null;
    target.tv_msg = null;
    target.rel_end_time = null;
    target.ly_rescueHead = null;
    target.tv_shop_name = null;
    target.rel_shop = null;

    // Removing the listeners from the kept views stops them from referencing the activity after
    // unbinding.
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    tvRescueHeadView.setOnClickListener(null);
    tvRescueHeadView = null;
    relShopView.setOnClickListener(null);
    relShopView = null;
  }
}
