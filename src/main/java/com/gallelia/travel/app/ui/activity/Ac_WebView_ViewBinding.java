/*
 * Fills Ac_WebView's single WebView field from the window's decor view and clears it in unbind,
 * which throws on a second call. The layout's my_WebView must be the com.tencent.smtt WebView
 * class, not the framework one, or the lookup fails.
 */
package com.gallelia.travel.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.travel.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页
 */
public class Ac_WebView_ViewBinding implements Unbinder {
  private Ac_WebView target;

  @UiThread
  public Ac_WebView_ViewBinding(Ac_WebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_WebView_ViewBinding(Ac_WebView target, View source) {
    this.target = target;

    target.wvTask = Utils.findRequiredViewAsType(source, R.id.my_WebView, "field 'wvTask'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTask = null;
  }
}
