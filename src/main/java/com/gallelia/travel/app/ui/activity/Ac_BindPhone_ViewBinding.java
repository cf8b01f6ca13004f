/*
 * Butter Knife binding for Ac_BindPhone. The constructor finds the two input fields and the two
 * clickable views in the activity's view tree and stores them in the target's fields. It routes
 * clicks on the code button to getCode and clicks on the next button to next. The two clickable
 * views are also kept in this class so unbind can remove their listeners before clearing every
 * field.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_BindPhone_ViewBinding implements Unbinder {
  private Ac_BindPhone target;

  /**
   * Kept only so unbind can detach the listener from the code button; the next field does the same
   * for the next button.
   */
  private View view2131231473;

  private View view2131230829;

  @UiThread
  public Ac_BindPhone_ViewBinding(Ac_BindPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_BindPhone_ViewBinding(final Ac_BindPhone target, View source) {
    this.target = target;

    View view;
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_VerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificationCode, "field 'edt_VerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'getCode'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
    view2131231473 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131230829 = view;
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
    Ac_BindPhone target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_number = null;
    target.edt_VerificationCode = null;
    target.tv_getVerificationCode = null;
    target.btn_next = null;

    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
