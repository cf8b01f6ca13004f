// Stand-in for QMUI's QMUIDialog — a plain stand-in: an android.app.Dialog showing the given title, message, buttons or items.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框。内容用代码搭建：标题、消息，以及按钮或菜单项，点击时调用代码给的回调。
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    private static TextView text(Context context, CharSequence text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 消息对话框：标题、消息与按钮。
     */
    public static class MessageDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        /**
         * Builds a plain padded column of text views with no theme or skin, unlike QMUI's styled
         * dialog layout; the dialog closes only when a listener dismisses it or the user cancels
         * it.
         */
        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            LinearLayout root = column(mContext);
            if (mTitle != null) {
                TextView title = text(mContext, mTitle, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(title);
            }
            if (mMessage != null) {
                root.addView(text(mContext, mMessage, 16));
            }
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                TextView button = text(mContext, action.text, 16);
                button.setOnClickListener(v -> {
                    if (action.listener != null) {
                        action.listener.onClick(dialog, index);
                    }
                });
                buttons.addView(button);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }

    /**
     * 菜单对话框：标题与一列菜单项，点击项时把它的位置交给回调。
     */
    public static class MenuDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            mContext = context;
        }

        public MenuDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * A second call here replaces the earlier items and listener, while QMUI's builder adds
         * the new items to those already given.
         */
        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            LinearLayout root = column(mContext);
            if (mTitle != null) {
                TextView title = text(mContext, mTitle, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(title);
            }
            for (int i = 0; i < mItems.length; i++) {
                final int which = i;
                TextView item = text(mContext, mItems[i], 16);
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(dialog, which);
                    }
                });
                root.addView(item);
            }
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
