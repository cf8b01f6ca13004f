/*
 * Connects the consultation screen's views to the activity. It fills eleven view fields by id and
 * routes clicks on the personal, enterprise and submit views to the activity's onClick. The three
 * clicked views are also held here, so unbind can remove their listeners after clearing the
 * fields. Each lookup requires the view to exist with the given type. The submit view is bound
 * only for its click and has no field on the activity.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_LongRentalConsult_ViewBinding implements Unbinder {
  private Ac_LongRentalConsult target;

  /**
   * References to the three click-bound views, kept only so that unbind can detach their
   * listeners.
   */
  private View view2131231360;

  private View view2131231359;

  private View view2131230834;

  @UiThread
  public Ac_LongRentalConsult_ViewBinding(Ac_LongRentalConsult target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_LongRentalConsult_ViewBinding(final Ac_LongRentalConsult target, View source) {
    this.target = target;

    View view;
    target.rel_company = Utils.findRequiredViewAsType(source, R.id.rel_company, "field 'rel_company'", RelativeLayout.class);
    target.company_line = Utils.findRequiredView(source, R.id.company_line, "field 'company_line'");
    // A view that is bound both to a field and to onClick is found once as a plain View and then
    // cast, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tenancy_personal, "field 'tenancy_personal' and method 'onClick'");
    target.tenancy_personal = Utils.castView(view, R.id.tenancy_personal, "field 'tenancy_personal'", TextView.class);
    view2131231360 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenancy_enterprise, "field 'tenancy_enterprise' and method 'onClick'");
    target.tenancy_enterprise = Utils.castView(view, R.id.tenancy_enterprise, "field 'tenancy_enterprise'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    target.car_model = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'car_model'", TextView.class);
    target.tv_intentionLease = Utils.findRequiredViewAsType(source, R.id.tv_intentionLease, "field 'tv_intentionLease'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_contacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tv_contacts'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", EditText.class);
    // Submit has no field on the activity; the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131230834 = view;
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
    Ac_LongRentalConsult target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_company = null;
    target.company_line = null;
    target.tenancy_personal = null;
    target.tenancy_enterprise = null;
    target.city_name = null;
    target.car_model = null;
    target.tv_intentionLease = null;
    target.tv_data = null;
    target.tv_contacts = null;
    target.tv_phone = null;
    target.tv_companyName = null;

    // Removing the listeners means the views no longer reach the target through onClick after
    // unbind.
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
