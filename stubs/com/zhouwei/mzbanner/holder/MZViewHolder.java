// Stand-in for MZBannerView's MZViewHolder — a plain stand-in.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 一页的视图：createView 建视图，onBind 填数据。
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
