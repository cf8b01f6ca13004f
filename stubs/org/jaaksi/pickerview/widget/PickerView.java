// Stand-in for pickerview's PickerView — a plain stand-in: one column, on Android's own NumberPicker.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * 一列滚轮。文字大小、颜色与分隔线只在系统 NumberPicker 提供这些设置时（Android 10 起）生效。
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        if (Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(decoration.lineWidth);
        }
    }

    /**
     * @param minTextSize the other rows' size in sp; the platform picker uses one size for all rows
     * @param maxTextSize the selected row's size in sp
     */
    public void setTextSize(int minTextSize, int maxTextSize) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize,
                    getResources().getDisplayMetrics()));
        }
    }

    /**
     * @param outColor the other rows' colour; the platform picker uses one colour for all rows
     */
    public void setColor(int centerColor, int outColor) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(centerColor);
        }
    }
}
