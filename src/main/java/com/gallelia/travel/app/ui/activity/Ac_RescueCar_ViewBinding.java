/*
 * Binds the recycler view, empty text and call-commissioner text of Ac_RescueCar by id. Clicks on
 * three views, the call-commissioner text and the rescue and question image buttons, go to its
 * onClick(View) through debounced listeners. Of these three, only the call-commissioner text is
 * also stored in a field; the two image buttons are kept here only so unbind can detach their
 * listeners. unbind clears the three fields, removes all three listeners, and throws if called
 * twice.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_RescueCar_ViewBinding implements Unbinder {
  private Ac_RescueCar target;

  private View tvCallCommissionerView;
  private View imgButtonRescueView;
  private View imgButtonQuestionView;

  @UiThread
  public Ac_RescueCar_ViewBinding(Ac_RescueCar target) {
    // The decor view serves as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_RescueCar_ViewBinding(final Ac_RescueCar target, View source) {
    this.target = target;

    View view;
    target.rcy_car = Utils.findRequiredViewAsType(source, R.id.rcy_car, "field 'rcy_car'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_callCommissioner, "field 'tv_callCommissioner' and method 'onClick'");
    target.tv_callCommissioner = Utils.castView(view, R.id.tv_callCommissioner, "field 'tv_callCommissioner'", TextView.class);
    tvCallCommissionerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity, so it is found but never cast; onClick receives the
    // clicked view itself.
    view = Utils.findRequiredView(source, R.id.img_button_rescue, "method 'onClick'");
    imgButtonRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_button_question, "method 'onClick'");
    imgButtonQuestionView = view;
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
    Ac_RescueCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_car = null;
    target.tv_empty = null;
    target.tv_callCommissioner = null;

    // Only the kept views carry listeners that need removing; the plain field bindings hold no
    // callback.
    tvCallCommissionerView.setOnClickListener(null);
    tvCallCommissionerView = null;
    imgButtonRescueView.setOnClickListener(null);
    imgButtonRescueView = null;
    imgButtonQuestionView.setOnClickListener(null);
    imgButtonQuestionView = null;
  }
}
