// Stand-in for pickerview's ITopBar — a plain stand-in: the picker's top bar.
package org.jaaksi.pickerview.topbar;

import android.widget.TextView;

/**
 * 选择器顶栏。
 */
public interface ITopBar {

    TextView getTitleView();
}
