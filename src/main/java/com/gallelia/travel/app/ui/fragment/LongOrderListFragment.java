/*
 * Lists long-rental orders of one status for the stored member, ten per page, with pull-to-refresh
 * and load-more. Refresh and load-more set isRefresh and mPageNo before calling getData(). The
 * presenter's reply arrives in onSuccess or onError, which read those same fields to decide
 * whether to replace or append rows and whether to roll back the page. A "paySuccess" event on
 * EventBus reloads from page 1 for statuses "0", "1" and "2". The fragment registers for events in
 * initView and unregisters in onDestroy.
 */
package com.gallelia.travel.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseFragment;
import com.gallelia.travel.app.adapter.LongOrderAdapter;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.LongOrderModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.OrderPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 长租订单
 */
public class LongOrderListFragment extends BaseFragment {

    /**
     * orderStatus comes from the "orderStatus" argument. memberNo is read from shared preferences
     * in initView. Both are sent with each request.
     */
    String orderStatus,memberNo;
    OrderPresenterImpl orderPresenter;
    /**
     * 1-based number of the page most recently requested.
     */
    int mPageNo = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcy_car)
    RecyclerView rcy_car;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    LongOrderAdapter orderAdapter;

    //下拉刷新
    boolean isRefresh = true;

    /**
     * Request codes passed to the presenter and echoed back as action, so the callbacks can tell
     * the replies apart.
     */
    private static final int ORDER_LIST_ACTION = 10001; //订单列表请求码
    private static final int CANCEL_ORDER_ACTION = 10002; //取消订单请求码

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.order_list_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before initView sends the first request.
        orderStatus = getArguments().getString("orderStatus");
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel","memberNo");
        orderAdapter = new LongOrderAdapter(mContext, orderModels, R.layout.item_long_order, onItemClick);
        rcy_car.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_car.setAdapter(orderAdapter);

        orderPresenter = new OrderPresenterImpl(this);

        /**
         * 刷新
         */
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Returns to page 1 and re-enables load-more, which an earlier short page may have
            // turned off.
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        /**
         * 加载更多
         */
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            // Advanced before the request; onError steps it back if this load fails.
            mPageNo++;
            getData();
        });

        // Initial load of page 1, with isRefresh still at its initial true.
        getData();
    }

    public void getData() {
        // The page size "10" must match the size < 10 checks in onSuccess, which treat a shorter
        // page as the last one. Example: 23 orders come back as pages of 10, 10 and 3, and the
        // third page turns load-more off.
        orderPresenter.getLongOrderList(ORDER_LIST_ACTION, memberNo, orderStatus,
                String.valueOf(mPageNo), "10");
    }

    /**
     * 支付成功监听（刷新订单列表）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event){
        // Only statuses "0", "1" and "2" reload, as a refresh from page 1 does.
        if (event.getMessage().equals("paySuccess")){
            switch (orderStatus){
                case "0":
                case "1":
                case "2":
                    isRefresh = true;
                    mPageNo = 1;
                    mRefreshLayout.setEnableLoadMore(true);
                    orderPresenter.getLongOrderList(ORDER_LIST_ACTION, memberNo, orderStatus, String.valueOf(mPageNo),"10");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        if (action == CANCEL_ORDER_ACTION) {
            // After a cancel, posts "paySuccess" so that this list and any other subscribed order
            // list reload.
            showToast("取消成功");
            EventBus.getDefault().post(new MessageEvent("paySuccess"));
        }
    }


    List<LongOrderModel> orderModels = new ArrayList<>();
    @Override
    public void onSuccess(BaseListModel listModel, int action) {
        super.onSuccess(listModel, action);
        // Both finish calls run whichever gesture started the request, so the spinner stops in
        // every case.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        if (action == ORDER_LIST_ACTION) {
            // Hides the empty message that an earlier error 3 on page 1 may have shown.
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // A null page is an empty list.
                orderModels = listModel.getData() != null ? listModel.getData() : new ArrayList<>();
                orderAdapter.setListData(orderModels);
                // Example: a first page of 7 orders disables load-more. A full page of 10 leaves
                // it on, and the next page decides.
                if (orderModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (listModel.getData() != null) {
                    // Appends to the list the adapter was last given, then hands that list to the
                    // adapter again.
                    orderModels.addAll(listModel.getData());
                }
                orderAdapter.setListData(orderModels);
                if (null == listModel.getData() || listModel.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }


    @Override
    public void onError(int error, String msg, int action) {
        super.onError(error, msg, action);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Error code 3 on page 1 clears the list and shows the empty text. The same code on a
        // later page keeps the rows already loaded.
        if (error == 3 && mPageNo == 1) {
            orderModels.clear();
            orderAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more asks for the same page next time.
        if (action == ORDER_LIST_ACTION && !isRefresh) {
            // Example: page 2 has loaded, a load-more sets the page to 3 and fails, and this steps
            // back to 2 so the next pull asks for page 3 again.
            mPageNo--;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Passed to the adapter, but item clicks do nothing here.
     */
    CustomOnClick onItemClick = (code, position) -> {

    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
