/*
 * Binds Ac_DrivingLicenseAuthentication to its layout. The constructor finds the two licence image
 * views, the number text view and the next button under the given root and assigns them to the
 * activity's fields. Clicks on the two images and on the button are routed to the activity's
 * onClick. These three clickable views are also kept in this object's fields so that unbind can
 * remove their listeners. unbind nulls the activity's view fields and may run only once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_DrivingLicenseAuthentication_ViewBinding implements Unbinder {
  private Ac_DrivingLicenseAuthentication target;

  private View view7f0f00ec;

  private View view7f0f00e7;

  private View view7f0f00e6;

  /**
   * Searches under the activity window's decor view.
   */
  @UiThread
  public Ac_DrivingLicenseAuthentication_ViewBinding(Ac_DrivingLicenseAuthentication target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_DrivingLicenseAuthentication_ViewBinding(final Ac_DrivingLicenseAuthentication target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is a required-view call, so a missing id stops the binding with the quoted field
    // and method description. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.img_driverLicensePhotoUrl1, "field 'img_driverLicensePhotoUrl1' and method 'onClick'");
    target.img_driverLicensePhotoUrl1 = Utils.castView(view, R.id.img_driverLicensePhotoUrl1, "field 'img_driverLicensePhotoUrl1'", ImageView.class);
    view7f0f00ec = view;
    // The debouncing listener passes the clicked view to the activity's shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driverLicensePhotoUrl2, "field 'img_driverLicensePhotoUrl2' and method 'onClick'");
    target.img_driverLicensePhotoUrl2 = Utils.castView(view, R.id.img_driverLicensePhotoUrl2, "field 'img_driverLicensePhotoUrl2'", ImageView.class);
    view7f0f00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_idCard only displays data, so it gets no listener and no field of its own for unbind.
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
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
    Ac_DrivingLicenseAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_driverLicensePhotoUrl1 = null;
    target.img_driverLicensePhotoUrl2 = null;
    target.tv_idCard = null;
    target.btn_next = null;

    view7f0f00ec.setOnClickListener(null);
    view7f0f00ec = null;
    view7f0f00e7.setOnClickListener(null);
    view7f0f00e7 = null;
    view7f0f00e6.setOnClickListener(null);
    view7f0f00e6 = null;
  }
}
