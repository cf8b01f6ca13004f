// Stand-in for hss01248 dialog's ConfigBean — a plain stand-in: a built dialog waiting to be shown.
package com.hss01248.dialog.config;

import android.app.Dialog;

/**
 * 已构建的对话框。
 */
public class ConfigBean {
    private final Dialog mDialog;

    public ConfigBean(Dialog dialog) {
        mDialog = dialog;
    }

    public Dialog show() {
        mDialog.show();
        return mDialog;
    }
}
