/*
 * Puts the evaluation form's rating bars, their labels and the feedback text into fields of
 * Ac_RescueEvaluation, and routes the button's click to submit(). The constructor fills the fields
 * first and then attaches one listener. unbind() nulls every field and detaches that listener. The
 * form must be laid out before the binding is built, and unbind() runs once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * Binds the three rating bars, their labels and the text of Ac_RescueEvaluation, and sends the
 * button's click to submit(). unbind() reverses this and throws if called twice.
 */
public class Ac_RescueEvaluation_ViewBinding implements Unbinder {
  private Ac_RescueEvaluation target;

  /**
   * The button has no field in the activity, so its view is kept here so that unbind() can remove
   * its listener.
   */
  private View btnEvaluationView;

  @UiThread
  public Ac_RescueEvaluation_ViewBinding(Ac_RescueEvaluation target) {
    // Looks views up from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_RescueEvaluation_ViewBinding(final Ac_RescueEvaluation target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or holds another view type, and the quoted text names
    // the field in the error.
    target.ratingBar_service = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBar_service'", RatingBar.class);
    target.ratingBar_speed = Utils.findRequiredViewAsType(source, R.id.ratingBar_speed, "field 'ratingBar_speed'", RatingBar.class);
    target.ratingBar_dispose = Utils.findRequiredViewAsType(source, R.id.ratingBar_dispose, "field 'ratingBar_dispose'", RatingBar.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_dispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tv_dispose'", TextView.class);
    target.edt_feeling = Utils.findRequiredViewAsType(source, R.id.edt_feeling, "field 'edt_feeling'", EditText.class);
    // This quoted text names the method the click is bound to and appears only in the error raised
    // when btn_evaluation is missing.
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'submit'");
    btnEvaluationView = view;
    // Debounced, so a double tap calls submit() once instead of sending the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, so the click still reaches submit() until unbind()
        // removes the listener.
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_RescueEvaluation target = this.target;
    // Clearing target first makes a second unbind() throw here instead of touching
    // btnEvaluationView after it is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar_service = null;
    target.ratingBar_speed = null;
    target.ratingBar_dispose = null;
    target.tv_service = null;
    target.tv_speed = null;
    target.tv_dispose = null;
    target.edt_feeling = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
  }
}
