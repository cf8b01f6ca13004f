// Stand-in for pickerview's DefaultCenterDecoration — a plain stand-in: the lines around a column's selected row.
package org.jaaksi.pickerview.widget;

import android.content.Context;

/**
 * 选中行的分隔线。系统 NumberPicker 只接受线宽，颜色用它自己的。
 */
public class DefaultCenterDecoration {
    int lineWidth = 1;

    public DefaultCenterDecoration(Context context) {
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        return this;
    }

    /**
     * @param lineWidth in pixels
     */
    public DefaultCenterDecoration setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }
}
