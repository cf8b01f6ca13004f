/*
 * Connects the settings screen's layout. It looks up the pre-authorization label, attaches the
 * change-password row to password, and attaches the logout, about, privacy and pre-authorization
 * rows to onClick. onClick receives the clicked view so it can switch on the view's id. unbind
 * undoes all of this.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.travel.R;

public class Ac_Setting_ViewBinding implements Unbinder {
  private Ac_Setting target;

  private View view2131231246;

  private View view2131230827;

  private View view2131231240;

  private View view2131231248;

  private View view2131231247;

  @UiThread
  public Ac_Setting_ViewBinding(Ac_Setting target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Setting_ViewBinding(final Ac_Setting target, View source) {
    this.target = target;

    View view;
    target.tv_pre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tv_pre'", TextView.class);
    // This row is bound to a method only, so no activity field receives it; findRequiredView still
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rel_password, "method 'password'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
    // These four views share one handler, which receives the tapped view as p0.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230827 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap on logout opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onClick'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_privacy, "method 'onClick'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pre, "method 'onClick'");
    view2131231247 = view;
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
    Ac_Setting target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pre = null;

    // Each stored view loses its listener, so the activity is no longer reachable through these
    // views.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
  }
}
