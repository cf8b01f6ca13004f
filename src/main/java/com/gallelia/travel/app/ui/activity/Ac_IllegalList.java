/*
 * Loads the member's traffic violations page by page through IllegalPresenterImpl. Pull-to-refresh
 * and load-more both go through getData, which sends the shared mPageNo. The isRefresh flag is set
 * just before each request, and onSuccess reads it to decide whether to replace the rows or append
 * to them. A page shorter than 10 rows switches load-more off. Tapping the pay button on an
 * unhandled row opens the payment screen, and a RESULT_OK coming back resets to page 1 and
 * reloads.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.IllegalAdapter;
import com.gallelia.travel.app.adapter.ViewHolder;
import com.gallelia.travel.app.model.IllegalModel;
import com.gallelia.travel.app.persenter.impl.IllegalPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章记录: the member's traffic violations, paged. An unhandled one (processingStatus "0") can be
 * paid through Ac_OrderPay in violation mode (type 1); the list reloads when it returns.
 */
public class Ac_IllegalList extends BaseActivity {
    /**
     * Request code passed to the presenter and matched in onSuccess, so only list responses touch
     * the rows.
     */
    private static final int ILLEGAL_LIST_ACTION = 100001;
    /**
     * Request code for the payment screen, checked in onActivityResult.
     */
    private static final int PAY_ILLEGAL_ACTION = 1002;
    @BindView(R.id.rcy_illegal)
    RecyclerView rcy_illegal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    IllegalPresenterImpl illegalPresenter;
    IllegalAdapter illegalAdapter;
    String memberNo;

    /**
     * A refresh replaces this list with the server's, and a load-more appends to it. Each change
     * is passed on to the adapter.
     */
    List<IllegalModel> illegalModels = new ArrayList<>();
    /**
     * Each trigger sets this flag before calling getData, and onSuccess reads it to choose between
     * replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * One-based page number. A refresh or a returned payment resets it to 1, and each load-more
     * increments it.
     */
    int mPageNo = 1;

    @Override
    public void initView() {
        initTitle("违章记录");
        // Every list request is made for this stored member number.
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        illegalPresenter = new IllegalPresenterImpl(this);
        // IllegalAdapter only fills the row; the pay button is added here.
        illegalAdapter = new IllegalAdapter(mContext, illegalModels, R.layout.item_illegal) {
            @Override
            public void convert(ViewHolder holder, IllegalModel item, int position) {
                super.convert(holder, item, position);
                TextView tv_pay = holder.getView(R.id.tv_pay);
                // Both branches set the visibility because rows are recycled.
                if ("0".equals(item.getProcessingStatus())) {
                    tv_pay.setVisibility(View.VISIBLE);
                } else {
                    tv_pay.setVisibility(View.GONE);
                }
                // The listener is set on every bind, so the click acts on this row's item rather
                // than the item a recycled holder showed before.
                tv_pay.setOnClickListener(v -> payIllegal(item));
            }
        };
        rcy_illegal.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_illegal.setAdapter(illegalAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            // A short last page may have switched load-more off, so a refresh turns it back on
            // before loading.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo++;
            getData();
        });
        // Only the first load shows the dialog; pull gestures use the refresh layout's header and
        // footer, which onSuccess and onError close.
        showProgressDialog();
        getData();
    }

    public void getData() {
        // The page goes as a decimal string; for example, page 3 sends "3".
        illegalPresenter.queryMemberCarIllegalData(ILLEGAL_LIST_ACTION, memberNo, String.valueOf(mPageNo));
    }

    /**
     * Ac_OrderPay in violation mode sends the violation id as orderNo and the fine as the amount.
     */
    public void payIllegal(IllegalModel illegalModel) {
        Intent intent = new Intent(mContext, Ac_OrderPay.class);
        intent.putExtra("orderNo", illegalModel.getIllegalId());
        // The fine is a numeric string, so "200" becomes 200.0; a non-numeric fine throws
        // NumberFormatException here.
        intent.putExtra("price", Double.parseDouble(illegalModel.getIllegalFines()));
        intent.putExtra("type", 1);
        startActivityForResult(intent, PAY_ILLEGAL_ACTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ac_OrderPay answers RESULT_OK after a payment (and when the user confirms leaving).
        if (requestCode == PAY_ILLEGAL_ACTION && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            showProgressDialog();
            getData();
        }
    }

    @Override
    public void onSuccess(BaseListModel baseListModel, int requestCode) {
        super.onSuccess(baseListModel, requestCode);
        // Both indicators are finished whichever gesture started the request, so the active one
        // always closes.
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (requestCode == ILLEGAL_LIST_ACTION) {
            // Any successful list response hides the empty view again, for example after an
            // earlier error 3.
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                illegalModels = baseListModel.getData();
                illegalAdapter.setListData(illegalModels);
                //分页逻辑
                if (illegalModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (baseListModel.getData() != null) {
                    illegalModels.addAll(baseListModel.getData());
                }
                illegalAdapter.setListData(illegalModels);
                // A null or short page ends paging; for example, page 2 with 4 rows gives 14 rows
                // and load-more turns off.
                if (baseListModel.getData() == null || baseListModel.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String error, int requestCode) {
        super.onError(errorCode, error, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Error 3 on the first page means the member has no violations.
        if (errorCode == 3 && mPageNo == 1) {
            illegalModels.clear();
            illegalAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        } else if (errorCode != 3) {
            showToast(error);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        // Shared with Ac_RescueCarList.
        return R.layout.ac_illegal_list;
    }
}
