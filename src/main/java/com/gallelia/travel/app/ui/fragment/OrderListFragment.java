/*
 * Shows a paged list of short-rental orders for the stored member and one status, and handles the
 * item actions the adapter reports by code string: open the details, cancel after a server-side
 * prompt, or renew while the return time is far enough away. Page requests share mPageNo and
 * isRefresh: a refresh resets both and replaces the list, while load-more moves to the next page
 * and appends. Each change that moves orders between statuses is announced as a "paySuccess"
 * event, and every registered instance of this fragment reloads from page 1 when it arrives.
 */
package com.gallelia.travel.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.gallelia.travel.app.adapter.OrderAdapter;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.travel.app.ui.activity.Ac_OrderDetails;
import com.gallelia.travel.app.ui.activity.Ac_Renew;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短租订单
 */
public class OrderListFragment extends BaseFragment {

    /**
     * orderStatus comes from the arguments ("0" is every order) and is sent with every page
     * request.
     */
    String orderStatus, memberNo;
    OrderPresenterImpl orderPresenter;
    /**
     * Page numbers start at 1; refresh and reload set it back to 1, and load-more increments it
     * before its request.
     */
    int mPageNo = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcy_car)
    RecyclerView rcy_car;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    OrderAdapter orderAdapter;
    /**
     * The list the adapter shows: a refresh replaces it with the server's list, load-more appends
     * to it, and item clicks index into it by position.
     */
    List<OrderModel> orderModels = new ArrayList<>();

    //下拉刷新
    boolean isRefresh = true;

    /**
     * The order being cancelled, kept between the prompt reply and the user's answer.
     */
    String cancelOrderNo;
    CustomDialog customDialog;

    private static final int ORDER_LIST_ACTION = 10001; //订单列表请求码
    private static final int CANCEL_ORDER_ACTION = 10002; //取消订单请求码
    private static final int CANCEL_PROMPT_ACTION = 10003; //取消提示请求码
    private static final int RENEW_ACTION = 10010; //续租请求码

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.order_list_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before initView sends the first request that uses it; the fragment has
        // to be created with arguments.
        orderStatus = getArguments().getString("orderStatus");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Read once here; every list and cancel request from this fragment uses this value.
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        orderAdapter = new OrderAdapter(mContext, orderModels, R.layout.item_order, onItemClick);
        rcy_car.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_car.setAdapter(orderAdapter);

        orderPresenter = new OrderPresenterImpl(this);

        /**
         * 刷新
         */
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            // Turns load-more back on, since a short earlier page may have turned it off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        /**
         * 加载更多
         */
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            // The page number goes up before the request, and isRefresh false makes onSuccess
            // append the answer.
            mPageNo++;
            getData();
        });

        // Loads the first page as soon as the view is set up.
        getData();
    }

    public void getData() {
        // Page size is fixed at "10". The < 10 checks in onSuccess must use the same number.
        orderPresenter.getOrderList(ORDER_LIST_ACTION, memberNo, orderStatus,
                String.valueOf(mPageNo), "10");
    }

    /**
     * Reloads from page 1, e.g. after a cancel, a renewal or a payment.
     */
    public void reload() {
        // Same steps as the pull-to-refresh listener, so the answer replaces the list instead of
        // being appended.
        isRefresh = true;
        mPageNo = 1;
        mRefreshLayout.setEnableLoadMore(true);
        getData();
    }

    /**
     * 支付成功监听（刷新订单列表）. Payments, evaluations and cancels move an order to another
     * status, so every tab reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        // Other messages of the same event type are ignored.
        if (event.getMessage().equals("paySuccess")) {
            reload();
        }
    }

    CustomOnClick onItemClick = (code, position) -> {
        // The adapter reports the action as a code string plus a row position into orderModels;
        // any unknown code does nothing.
        OrderModel orderModel = orderModels.get(position);
        Intent intent;
        switch (code) {
            case "details":
                intent = new Intent(mContext, Ac_OrderDetails.class);
                intent.putExtra("orderNo", orderModel.getOrderNo());
                startActivity(intent);
                break;
            case "cancel":
                // The server first answers what cancelling costs; the user confirms in the dialog.
                cancelOrderNo = orderModel.getOrderNo();
                // This spinner is closed by onSuccess or onError when the prompt answer arrives.
                showProgressDialog();
                orderPresenter.cancelOrderDaypPrompt(CANCEL_PROMPT_ACTION, cancelOrderNo);
                break;
            case "renew":
                //判断是否达到可续租时间, as Ac_OrderDetails does
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // parse with a ParsePosition returns null rather than throwing when the text isn't
                // in yyyy-MM-dd HH:mm:ss, and a null lands in the cannot-renew branch.
                Date returnTime = simpleDateFormat.parse(orderModel.getAlsoTime(), new ParsePosition(0));
                // getForRenewal is read as hours: 2 gives 7200000 ms.
                long renewalWindow = orderModel.getForRenewal() * (60 * 60 * 1000L);
                // With a return time of 18:00 and a 2-hour window, a tap at 15:30 opens Ac_Renew
                // and one at 16:30 shows the toast.
                if (returnTime != null && (returnTime.getTime() - new Date().getTime()) > renewalWindow) {
                    intent = new Intent(mContext, Ac_Renew.class);
                    intent.putExtra("orderNo", orderModel.getOrderNo());
                    intent.putExtra("time", orderModel.getAlsoTime());
                    // Ac_Renew's RESULT_OK is handled in onActivityResult with a reload.
                    startActivityForResult(intent, RENEW_ACTION);
                } else {
                    showToast("该订单暂时无法续租！");
                }
                break;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //续租
        if (requestCode == RENEW_ACTION && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        // Closes the spinner for any action before branching.
        closeProgressDialog();
        switch (action) {
            case CANCEL_PROMPT_ACTION:
                // The prompt's message says what cancelling this order costs.
                customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog, baseModel.getMessage(),
                        "取消订单", "再想想", "确定取消", (dialog, confirm) -> {
                    // The dialog is dismissed first; only 确定取消 (confirm true) sends the cancel,
                    // using the order number saved when the prompt was requested.
                    customDialog.dismiss();
                    if (confirm) {
                        showProgressDialog();
                        orderPresenter.cancelOrderDay(CANCEL_ORDER_ACTION, memberNo, cancelOrderNo);
                    }
                });
                customDialog.show();
                break;
            case CANCEL_ORDER_ACTION:
                showToast("取消成功");
                // Posting "paySuccess" reloads every tab, this one included.
                EventBus.getDefault().post(new MessageEvent("paySuccess"));
                break;
        }
    }

    @Override
    public void onSuccess(BaseListModel listModel, int action) {
        super.onSuccess(listModel, action);
        // Both indicators are stopped whatever the action, since the answer may end either a
        // refresh or a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        if (action == ORDER_LIST_ACTION) {
            // Any list answer hides the empty view that an earlier error may have shown.
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // The returned list becomes the backing list itself, so later pages are appended
                // to it.
                orderModels = listModel.getData();
                orderAdapter.setListData(orderModels);
                // A page shorter than the page size means there are no more pages.
                if (orderModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A null page adds nothing, and the check below then also turns load-more off.
                if (listModel.getData() != null) {
                    orderModels.addAll(listModel.getData());
                }
                orderAdapter.setListData(orderModels);
                // E.g. a third page of 4 items turns load-more off; a full page of 10 leaves it
                // on, and the next request may then come back empty.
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
        // Error 3 on the first page clears the list and shows the empty view. On later pages the
        // items already shown stay.
        if (action == ORDER_LIST_ACTION) {
            if (error == 3 && mPageNo == 1) {
                orderModels.clear();
                orderAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else {
            // Failures of the cancel and prompt calls show their message; list failures other than
            // the first-page case above show nothing beyond what the superclass does.
            showToast(msg);
        }
    }

    /**
     * Loading starts in initView, so nothing is left to load here.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
