/*
 * Binds the Ac_Invoce_Submit screen's views into fields of the target and wires their clicks,
 * under ButterKnife's Unbinder contract. The two-argument constructor looks up each required view
 * under source, casts it to the field's type, and attaches a DebouncingOnClickListener that
 * forwards to target.invoice_type, riseType or submit. The one-argument constructor uses the
 * window's decor view as source. Each view that gets a listener is also kept in a private field,
 * so unbind can detach it. Call unbind once after construction, because a second call throws
 * IllegalStateException.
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

public class Ac_Invoce_Submit_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private Ac_Invoce_Submit target;

  /**
   * This field and the four like it below hold the clicked views, so unbind can still reach them
   * after target's fields are nulled.
   */
  private View view2131231488;

  private View view2131231489;

  private View view2131231436;

  private View view2131231518;

  private View view2131230811;

  @UiThread
  public Ac_Invoce_Submit_ViewBinding(Ac_Invoce_Submit target) {
    // The activity must already have its content view, since every lookup below searches this
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Invoce_Submit_ViewBinding(final Ac_Invoce_Submit target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception that findRequiredView throws when the id is
    // absent, so a missing view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_invoice_type1, "field 'tv_invoice_type1' and method 'invoice_type'");
    target.tv_invoice_type1 = Utils.castView(view, R.id.tv_invoice_type1, "field 'tv_invoice_type1'", TextView.class);
    view2131231488 = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // fast double tap calls invoice_type once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoice_type(v);
      }
    });
    // Both invoice-type views share invoice_type, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_invoice_type2, "field 'tv_invoice_type2' and method 'invoice_type'");
    target.tv_invoice_type2 = Utils.castView(view, R.id.tv_invoice_type2, "field 'tv_invoice_type2'", TextView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoice_type(v);
      }
    });
    // tv_company and tv_personage likewise share riseType and pass the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'riseType'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.riseType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personage, "field 'tv_personage' and method 'riseType'");
    target.tv_personage = Utils.castView(view, R.id.tv_personage, "field 'tv_personage'", TextView.class);
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.riseType(v);
      }
    });
    // Views without handlers are found and cast in one step. tv_companyAddress and tv_tel are cast
    // to EditText, so a layout using a plain TextView for them would fail the cast.
    target.tv_invoice_money = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tv_invoice_money'", TextView.class);
    target.et_invoice_title = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'et_invoice_title'", EditText.class);
    target.et_invoice_id = Utils.findRequiredViewAsType(source, R.id.et_invoice_id, "field 'et_invoice_id'", EditText.class);
    target.et_invoice_member_name = Utils.findRequiredViewAsType(source, R.id.et_invoice_member_name, "field 'et_invoice_member_name'", EditText.class);
    target.et_invoice_member_phone = Utils.findRequiredViewAsType(source, R.id.et_invoice_member_phone, "field 'et_invoice_member_phone'", EditText.class);
    target.et_invoice_member_email = Utils.findRequiredViewAsType(source, R.id.et_invoice_member_email, "field 'et_invoice_member_email'", EditText.class);
    target.tv_companyAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyAddress, "field 'tv_companyAddress'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    target.edt_accountBank = Utils.findRequiredViewAsType(source, R.id.edt_accountBank, "field 'edt_accountBank'", EditText.class);
    target.edt_accountNo = Utils.findRequiredViewAsType(source, R.id.edt_accountNo, "field 'edt_accountNo'", EditText.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    // bt_submit has no field on target; only view2131230811 keeps it. Unlike the handlers above,
    // submit takes no view argument.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the guard make a repeated unbind
    // fail at once instead of nulling fields twice.
    Ac_Invoce_Submit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invoice_type1 = null;
    target.tv_invoice_type2 = null;
    target.tv_company = null;
    target.tv_personage = null;
    target.tv_invoice_money = null;
    target.et_invoice_title = null;
    target.et_invoice_id = null;
    target.et_invoice_member_name = null;
    target.et_invoice_member_phone = null;
    target.et_invoice_member_email = null;
    target.tv_companyAddress = null;
    target.tv_tel = null;
    target.edt_accountBank = null;
    target.edt_accountNo = null;
    target.tv_address_name = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
