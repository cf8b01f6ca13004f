package com.gallelia.travel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallelia.travel.R;

/**
 * Prompt with a title, a message and two buttons. The dialog does not close itself: the listener
 * gets it with confirm true for the confirm button and false for the cancel button, and decides.
 * An empty title or cancel text hides that view.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private String content;
    private String title;
    private String cancelText;
    private String confirmText;
    private OnCloseListener listener;

    public CustomDialog(Context context, int themeResId, String content, String title,
                        String cancelText, String confirmText, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(false);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        if (TextUtils.isEmpty(cancelText)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener the buttons just close the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onClick(this, v.getId() == R.id.tv_confirm);
    }

    /**
     * confirm is true for the confirm button, false for the cancel button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
