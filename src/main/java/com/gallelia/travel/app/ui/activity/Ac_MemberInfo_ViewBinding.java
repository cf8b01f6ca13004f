/*
 * Connects Ac_MemberInfo's seven text fields and four image fields to the views in its layout, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument one searches any view it is given.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_MemberInfo_ViewBinding implements Unbinder {
  private Ac_MemberInfo target;

  @UiThread
  public Ac_MemberInfo_ViewBinding(Ac_MemberInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_MemberInfo_ViewBinding(Ac_MemberInfo target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing or mismatched
    // view raises an error quoting the field name, so every id here must exist in the searched
    // layout.
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_mobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobilePhone, "field 'tv_mobilePhone'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.tv_validDate = Utils.findRequiredViewAsType(source, R.id.tv_validDate, "field 'tv_validDate'", TextView.class);
    target.tv_driverType = Utils.findRequiredViewAsType(source, R.id.tv_driverType, "field 'tv_driverType'", TextView.class);
    target.tv_driverNo = Utils.findRequiredViewAsType(source, R.id.tv_driverNo, "field 'tv_driverNo'", TextView.class);
    target.tv_expirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expirationDate, "field 'tv_expirationDate'", TextView.class);
    target.img_idCardPhotoUrl = Utils.findRequiredViewAsType(source, R.id.img_idCardPhotoUrl, "field 'img_idCardPhotoUrl'", ImageView.class);
    target.img_idCardPhotoReverseUrl = Utils.findRequiredViewAsType(source, R.id.img_idCardPhotoReverseUrl, "field 'img_idCardPhotoReverseUrl'", ImageView.class);
    target.img_driverLicensePhotoUrl1 = Utils.findRequiredViewAsType(source, R.id.img_driverLicensePhotoUrl1, "field 'img_driverLicensePhotoUrl1'", ImageView.class);
    target.img_driverLicensePhotoUrl2 = Utils.findRequiredViewAsType(source, R.id.img_driverLicensePhotoUrl2, "field 'img_driverLicensePhotoUrl2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so a second unbind finds null and throws instead of
    // nulling the fields twice.
    Ac_MemberInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, so the activity no longer reaches its views through them after
    // unbind.
    target.tv_memberName = null;
    target.tv_mobilePhone = null;
    target.tv_idCard = null;
    target.tv_validDate = null;
    target.tv_driverType = null;
    target.tv_driverNo = null;
    target.tv_expirationDate = null;
    target.img_idCardPhotoUrl = null;
    target.img_idCardPhotoReverseUrl = null;
    target.img_driverLicensePhotoUrl1 = null;
    target.img_driverLicensePhotoUrl2 = null;
  }
}
