// Stand-in for XPopup's BasePopupView — a plain stand-in: the popup's content shown in an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 弹窗基类。第一次 show() 时把 getImplLayoutId() 的布局放进自己、调用 onCreate()，再放进一个 Dialog 显示。
 */
public class BasePopupView extends FrameLayout {
    /** Where the dialog window sits on the screen. */
    int gravity = Gravity.CENTER;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * The layout of the popup's content; 0 when the subclass builds its views in code.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once the content is in place, before the popup first shows.
     */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (mDialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            Window window = mDialog.getWindow();
            window.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the popup when hidden, hides it when shown.
     */
    public void toggle() {
        if (mDialog != null && mDialog.isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
