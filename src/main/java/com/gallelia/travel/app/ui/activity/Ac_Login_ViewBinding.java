/*
 * Connects Ac_Login's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view by id, assigns it to the matching package-visible field of the
 * activity, and sets click listeners that forward to onClick, forgotPassword or passwordLogin. It
 * keeps its own references to the clickable views so unbind can detach their listeners and null
 * the activity's fields. unbind works once: it clears target, and a second call throws
 * IllegalStateException.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_Login_ViewBinding implements Unbinder {
  private Ac_Login target;

  /**
   * Kept only so unbind can remove the listeners; these are the same objects assigned to the
   * activity's fields, plus three views that have no field.
   */
  private View btnLoginView;
  private View tvGetVerificationCodeView;
  private View tvForgotPasswordView;
  private View tvPasswordLoginView;
  private View tvAgreementServiceView;
  private View btnWeChatLoginView;
  private View btnAilLoginView;

  @UiThread
  public Ac_Login_ViewBinding(Ac_Login target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Login_ViewBinding(final Ac_Login target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view is not the
    // expected type.
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_VerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificationCode, "field 'edt_VerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onClick, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'forgotPassword'");
    target.tv_forgot_password = Utils.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'password_login' and method 'passwordLogin'");
    target.password_login = Utils.castView(view, R.id.tv_password_login, "field 'password_login'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordLogin();
      }
    });
    // The agreement, WeChat and Alipay views are bound only for clicks; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement_service, "method 'onClick'");
    tvAgreementServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weChat_login, "method 'onClick'");
    btnWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ail_login, "method 'onClick'");
    btnAilLoginView = view;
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
    Ac_Login target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_number = null;
    target.edt_VerificationCode = null;
    target.btn_login = null;
    target.tv_getVerificationCode = null;
    target.user_agreement = null;
    target.tv_forgot_password = null;
    target.password_login = null;

    // Clearing the listeners removes the views' references back to the activity, since each
    // listener calls methods on target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvAgreementServiceView.setOnClickListener(null);
    tvAgreementServiceView = null;
    btnWeChatLoginView.setOnClickListener(null);
    btnWeChatLoginView = null;
    btnAilLoginView.setOnClickListener(null);
    btnAilLoginView = null;
  }
}
