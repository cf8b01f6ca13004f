/*
 * Binds Ac_IdentityAuthentication to its layout. The constructor finds the two card image views,
 * the name and number edit texts and the next button under the given root and assigns them to the
 * activity's fields. Clicks on the two images and on the button are routed to the activity's
 * onClick. These three clickable views are also kept in this object's fields so that unbind can
 * remove their listeners. unbind nulls the activity's view fields and may run only once.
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

public class Ac_IdentityAuthentication_ViewBinding implements Unbinder {
  private Ac_IdentityAuthentication target;

  private View view7f0f00ee;

  private View view7f0f00ed;

  private View view7f0f00e6;

  /**
   * Searches under the activity window's decor view.
   */
  @UiThread
  public Ac_IdentityAuthentication_ViewBinding(Ac_IdentityAuthentication target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_IdentityAuthentication_ViewBinding(final Ac_IdentityAuthentication target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is a required-view call, so a missing id stops the binding with the quoted
    // description. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.img_idCardPhotoUrl, "field 'img_idCardPhotoUrl' and method 'onClick'");
    target.img_idCardPhotoUrl = Utils.castView(view, R.id.img_idCardPhotoUrl, "field 'img_idCardPhotoUrl'", ImageView.class);
    view7f0f00ee = view;
    // The debouncing listener passes the clicked view to the activity's shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idCardPhotoReverseUrl, "field 'img_idCardPhotoReverseUrl' and method 'onClick'");
    target.img_idCardPhotoReverseUrl = Utils.castView(view, R.id.img_idCardPhotoReverseUrl, "field 'img_idCardPhotoReverseUrl'", ImageView.class);
    view7f0f00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit texts get no click listener; the activity attaches text watchers to them
    // itself.
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", EditText.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view7f0f00e6 = view;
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
    Ac_IdentityAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_idCardPhotoUrl = null;
    target.img_idCardPhotoReverseUrl = null;
    target.tv_memberName = null;
    target.tv_idCard = null;
    target.btn_next = null;

    view7f0f00ee.setOnClickListener(null);
    view7f0f00ee = null;
    view7f0f00ed.setOnClickListener(null);
    view7f0f00ed = null;
    view7f0f00e6.setOnClickListener(null);
    view7f0f00e6 = null;
  }
}
