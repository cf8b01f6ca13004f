// Stand-in for hss01248 dialog's StyledDialog — a plain stand-in: a bottom android.app.Dialog listing the given items, calling the code's listener.
package com.hss01248.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

/**
 * 对话框入口。init 给出显示对话框的 Context（一个 Activity）。
 */
public class StyledDialog {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * A dialog at the bottom: one row per item (a click calls the listener; the listener closes the dialog),
     * then the bottom text, which closes it.
     */
    public static ConfigBean buildBottomItemDialog(List<? extends CharSequence> words, CharSequence bottomTxt,
                                                   final MyItemDialogListener listener) {
        final Dialog dialog = new Dialog(sContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(sContext);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < words.size(); i++) {
            final CharSequence word = words.get(i);
            final int position = i;
            TextView item = row(word);
            item.setOnClickListener(v -> listener.onItemClick(word, position));
            root.addView(item);
        }
        TextView bottom = row(bottomTxt);
        bottom.setOnClickListener(v -> dialog.dismiss());
        root.addView(bottom);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new ConfigBean(dialog);
    }

    private static TextView row(CharSequence text) {
        TextView view = new TextView(sContext);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * sContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
