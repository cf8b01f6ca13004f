// Stand-in for XPopup's OnSelectListener — a plain stand-in.
package com.lxj.xpopup.interfaces;

/**
 * 列表弹窗的选择回调。
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
