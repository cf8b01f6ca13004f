/*
 * Binds the WebView with id my_WebView into Ac_ShareWebView.wvTask, and clears it again on unbind.
 * A lookup that finds no such view fails at bind time, and a second unbind throws
 * IllegalStateException.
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
 * 分享界面
 */
public class Ac_ShareWebView_ViewBinding implements Unbinder {
    private Ac_ShareWebView target;

    @UiThread
    public Ac_ShareWebView_ViewBinding(Ac_ShareWebView target) {
        // With only the activity given, views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac_ShareWebView_ViewBinding(Ac_ShareWebView target, View source) {
        this.target = target;

        target.wvTask = Utils.findRequiredViewAsType(source, R.id.my_WebView, "field 'wvTask'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Ac_ShareWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvTask = null;
    }
}
