// Stand-in for XPopup's PopupAnimation — a plain stand-in: the stand-in popups open without animation.
package com.lxj.xpopup.enums;

/**
 * 弹窗动画。
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
