// Stand-in for SmartRefreshLayout's OnLoadMoreListener — a plain stand-in.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 上拉加载回调。
 */
public interface OnLoadMoreListener {

    void onLoadMore(SmartRefreshLayout refreshLayout);
}
