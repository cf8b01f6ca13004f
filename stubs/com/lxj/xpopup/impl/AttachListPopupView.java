// Stand-in for XPopup's AttachListPopupView — a plain stand-in: a list of texts in a dialog, calling the select listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 列表弹窗：每个文字一行，点击一行时关闭弹窗并回调（回调可为 null）。
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] mData;
    private final OnSelectListener mListener;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener) {
        super(context);
        mData = data;
        mListener = listener;
    }

    /**
     * The rows are built in code and shown in a plain dialog, not in the library's own list layout
     * beside an anchor view.
     */
    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mData[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelect(position, mData[position]);
                }
            });
            list.addView(item);
        }
        addView(list);
    }
}
