// Stand-in for the XPopup library — a plain stand-in: popups shown in android.app.Dialog, without animation or anchoring.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 弹窗入口。
 */
public class XPopup {

    /**
     * 弹窗构建器。阴影、动画、软键盘与依附的 View 只影响外观，这里的弹窗都以对话框显示。
     */
    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /**
         * Ignored here, unlike XPopup, which places an attach popup next to this view.
         */
        public Builder atView(View view) {
            return this;
        }

        public Builder watchView(View view) {
            return this;
        }

        /**
         * Ignored here: popups open with no animation.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /**
         * @param iconIds not shown
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(mContext, data, listener);
        }
    }
}
