// Stand-in for SmartRefreshLayout's OnRefreshListener — a plain stand-in.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新回调。
 */
public interface OnRefreshListener {

    void onRefresh(SmartRefreshLayout refreshLayout);
}
