// Stand-in for QMUI's QMUIDialogAction — a plain stand-in: one button of a QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

/**
 * 对话框按钮：文字与点击回调。
 */
public class QMUIDialogAction {
    final CharSequence text;
    final ActionListener listener;

    QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public interface ActionListener {
        /**
         * @param index the button's position in the order the actions were added
         */
        void onClick(QMUIDialog dialog, int index);
    }
}
