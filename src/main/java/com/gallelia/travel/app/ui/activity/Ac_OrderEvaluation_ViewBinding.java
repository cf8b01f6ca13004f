/*
 * Binds the evaluation activity's five view fields and wires the submit button to its submit
 * method through a debouncing listener. unbind nulls the fields and removes that listener, and it
 * may run only once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_OrderEvaluation_ViewBinding implements Unbinder {
  private Ac_OrderEvaluation target;

  private View btnEvaluationView;

  @UiThread
  public Ac_OrderEvaluation_ViewBinding(Ac_OrderEvaluation target) {
    // Looks up ids in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderEvaluation_ViewBinding(final Ac_OrderEvaluation target, View source) {
    this.target = target;

    View view;
    target.rv_validate_mug = Utils.findRequiredViewAsType(source, R.id.rv_validate_mug, "field 'rv_validate_mug'", RecyclerView.class);
    target.ll_driver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'll_driver'", LinearLayout.class);
    target.ratingBar_service = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBar_service'", RatingBar.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.edt_feeling = Utils.findRequiredViewAsType(source, R.id.edt_feeling, "field 'edt_feeling'", TextView.class);
    // The button has no activity field; the view is kept only so unbind can remove its listener,
    // which captures the activity.
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'submit'");
    btnEvaluationView = view;
    // Debouncing drops extra taps until the listener re-enables itself, so a double tap submits
    // once; submit itself also rejects empty text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderEvaluation target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_validate_mug = null;
    target.ll_driver = null;
    target.ratingBar_service = null;
    target.tv_service = null;
    target.edt_feeling = null;

    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
  }
}
