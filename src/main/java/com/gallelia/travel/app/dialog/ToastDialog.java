/*
 * Shows a one-button notice whose title row disappears when no title is given. The constructor
 * stores the texts and the listener, and onCreate puts them into the layout. Tapping outside the
 * dialog also closes it.
 */
package com.gallelia.travel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallelia.travel.R;

/**
 * Notice with a title, a message and one button. The button calls the listener with
 * BUTTON_POSITIVE; the listener closes the dialog.
 */
public class ToastDialog extends Dialog {

    private String content;
    private String title;
    private DialogInterface.OnClickListener listener;

    /**
     * themeResId is passed straight to Dialog. content and title are only read in onCreate, so
     * they must be set before the dialog is first shown.
     */
    public ToastDialog(Context context, int themeResId, String content, String title,
                       DialogInterface.OnClickListener listener) {
        super(context, themeResId);
        this.content = content;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);
        setCanceledOnTouchOutside(true);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        // A null or empty title hides the title view entirely, so the message stands alone.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ToastDialog.this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
    }
}
