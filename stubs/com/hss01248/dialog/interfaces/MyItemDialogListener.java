// Stand-in for hss01248 dialog's MyItemDialogListener — a plain stand-in.
package com.hss01248.dialog.interfaces;

/**
 * 列表对话框的点击回调。
 */
public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);
}
