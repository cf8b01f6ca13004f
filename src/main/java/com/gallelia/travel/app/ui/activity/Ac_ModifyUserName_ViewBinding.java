/*
 * Binds Ac_ModifyUserName's nickname field and puts a debounced click listener on the save button
 * that calls the activity's no-argument onClick. unbind clears the field and removes the listener.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_ModifyUserName_ViewBinding implements Unbinder {
  private Ac_ModifyUserName target;

  private View btnSaveView;

  @UiThread
  public Ac_ModifyUserName_ViewBinding(Ac_ModifyUserName target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ModifyUserName_ViewBinding(final Ac_ModifyUserName target, View source) {
    this.target = target;

    View view;
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", EditText.class);
    // The save button is looked up only for its click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ModifyUserName target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_nick_name = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
