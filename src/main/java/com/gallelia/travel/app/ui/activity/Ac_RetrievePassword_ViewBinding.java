/*
 * Fills Ac_RetrievePassword's three view fields from its layout and routes the code button and the
 * next button to getCode and next through ButterKnife's debouncing listener, which ignores repeat
 * clicks that arrive together. unbind undoes both: it nulls the three fields and detaches the two
 * listeners, and a second call throws because target is already null.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

/**
 * 找回密码
 */
public class Ac_RetrievePassword_ViewBinding implements Unbinder {
  private Ac_RetrievePassword target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View viewTvGetVerificationCode;

  private View viewBtnNext;

  @UiThread
  public Ac_RetrievePassword_ViewBinding(Ac_RetrievePassword target) {
    // Binds against the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_RetrievePassword_ViewBinding(final Ac_RetrievePassword target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string goes into that error message.
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_VerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificationCode, "field 'edt_VerificationCode'", EditText.class);
    // One lookup serves both the field and the click listener; the view is also kept in
    // viewTvGetVerificationCode for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'getCode'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
    viewTvGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // btn_next has no field, only a click binding, so it is held just in viewBtnNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_RetrievePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later unbind.
    this.target = null;

    target.edt_phone_number = null;
    target.edt_VerificationCode = null;
    target.tv_getVerificationCode = null;

    viewTvGetVerificationCode.setOnClickListener(null);
    viewTvGetVerificationCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
