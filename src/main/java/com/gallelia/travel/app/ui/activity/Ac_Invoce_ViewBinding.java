/*
 * Binds the Ac_Invoce screen's list, refresh layout, empty text, select-all controls and next
 * button into fields of the target. bt_next clicks pass through a DebouncingOnClickListener to
 * target.next(). The constructors must run on the UI thread after the layout is set, and unbind
 * must be called exactly once.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;

public class Ac_Invoce_ViewBinding implements Unbinder {
  private Ac_Invoce target;

  /**
   * Only the button with a listener is kept, so unbind can detach it.
   */
  private View view2131230807;

  @UiThread
  public Ac_Invoce_ViewBinding(Ac_Invoce target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Invoce_ViewBinding(final Ac_Invoce target, View source) {
    this.target = target;

    View view;
    target.rcy_invoice = Utils.findRequiredViewAsType(source, R.id.rcy_invoice, "field 'rcy_invoice'", RecyclerView.class);
    // The id refreshLayout is bound to the field mRefreshLayout, so renaming either one means
    // changing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.cbx_all = Utils.findRequiredViewAsType(source, R.id.cbx_all, "field 'cbx_all'", CheckBox.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'next'");
    // bt_next is both stored on target as a Button and given the next handler.
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Invoce target = this.target;
    // A second unbind throws here before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_invoice = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
    target.cbx_all = null;
    target.ly_all = null;
    target.tv_content = null;
    target.bt_next = null;

    // Removing the listener drops its captured reference to target.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
