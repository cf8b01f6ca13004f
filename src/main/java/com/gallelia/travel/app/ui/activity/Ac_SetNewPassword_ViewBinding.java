/*
 * Connects the new-password screen's layout to its fields. It looks up the confirm button, both
 * password inputs and both eye icons in the given view, and attaches the button and the icons to
 * confirm, imgPassword and imgPasswordA. unbind undoes this by nulling the fields and removing the
 * listeners.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_SetNewPassword_ViewBinding implements Unbinder {
  private Ac_SetNewPassword target;

  private View view2131230825;

  private View view2131231033;

  private View view2131231034;

  @UiThread
  public Ac_SetNewPassword_ViewBinding(Ac_SetNewPassword target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_SetNewPassword_ViewBinding(final Ac_SetNewPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a renamed or removed view fails
    // at bind time rather than later on first use.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // The clicked views are kept in fields only so that unbind can detach their listeners.
    view2131230825 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not send the update request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.edt_password_a = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edt_password_a'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_password, "field 'img_password' and method 'imgPassword'");
    target.img_password = Utils.castView(view, R.id.img_password, "field 'img_password'", ImageView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_password_a, "field 'img_password_a' and method 'imgPasswordA'");
    target.img_password_a = Utils.castView(view, R.id.img_password_a, "field 'img_password_a'", ImageView.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPasswordA();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_SetNewPassword target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.edt_password_a = null;
    target.edt_password = null;
    target.img_password = null;
    target.img_password_a = null;

    // Removing the listeners stops the anonymous listeners from keeping the activity reachable
    // through these views.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
