/*
 * Shows the balance from the cached MEMBER_INFO at start, then loads the deposit records page by
 * page through IllegalPresenterImpl.getMemberDepositList. Pull-to-refresh replaces the list,
 * load-more appends, and a page with fewer than 10 items ends paging. The activity is registered
 * on EventBus from initView until onDestroy. A "RechargeSuccess" message fetches member info again
 * through MemberInfoPresenterImpl and reloads page 1. The two action codes tell apart the
 * BaseModel reply for member info and the BaseListModel reply for the records.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.DepositAdapter;
import com.gallelia.travel.app.model.DepositModel;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.IllegalPresenterImpl;
import com.gallelia.travel.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.travel.app.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的余额: the balance (MEMBER_INFO deposit), the member's deposit and balance records, and the way
 * to Ac_Recharge. A recharge reloads both.
 */
public class Ac_Deposit extends BaseActivity {
    /**
     * Separate codes let both onSuccess overloads and onError tell the list reply apart from the
     * member-info reply.
     */
    private static final int DEPOSIT_LIST_ACTION = 100001;
    private static final int MEMBER_INFO_ACTION = 100002;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rcy_deposit)
    RecyclerView rcy_deposit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    IllegalPresenterImpl illegalPresenter;
    MemberInfoPresenterImpl memberInfoPresenter;
    DepositAdapter depositAdapter;
    String memberNo;

    List<DepositModel> depositModels = new ArrayList<>();
    boolean isRefresh = true;
    int mPageNo = 1;

    @Override
    public void initView() {
        initTitle("我的余额");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        // Without cached member info, the balance keeps its layout text until a recharge triggers
        // getMemberInfo.
        MemberInfoModel memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        if (memberInfoModel != null) {
            // The deposit is rounded to 2 places by DoubleUtils.round before display; the same
            // call is used when fresh member info arrives.
            tv_balance.setText(DoubleUtils.round(memberInfoModel.getDeposit(), 2));
        }
        illegalPresenter = new IllegalPresenterImpl(this);
        memberInfoPresenter = new MemberInfoPresenterImpl(this);
        depositAdapter = new DepositAdapter(mContext, depositModels, R.layout.item_deposit);
        rcy_deposit.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_deposit.setAdapter(depositAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo++;
            getData();
        });
        showProgressDialog();
        getData();
    }

    public void getData() {
        illegalPresenter.getMemberDepositList(DEPOSIT_LIST_ACTION, memberNo, String.valueOf(mPageNo));
    }

    @OnClick(R.id.btn_recharge)
    public void recharge() {
        // Started without asking for a result; the balance and list are refreshed by the
        // RechargeSuccess event instead.
        startActivity(new Intent(mContext, Ac_Recharge.class));
    }

    /**
     * A recharge changes the balance and adds a record, so both are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent messageEvent) {
        // Any other message is ignored.
        if (messageEvent.getMessage().equals("RechargeSuccess")) {
            // This member-info request shows no progress dialog, and its reply is handled by the
            // BaseModel onSuccess.
            memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
            isRefresh = true;
            mPageNo = 1;
            // Same reset as pull-to-refresh, so the reload replaces the list instead of appending
            // to it.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        if (requestCode == MEMBER_INFO_ACTION) {
            // The data of a MEMBER_INFO_ACTION reply is cast to MemberInfoModel.
            MemberInfoModel memberInfoModel = (MemberInfoModel) model.getData();
            tv_balance.setText(DoubleUtils.round(memberInfoModel.getDeposit(), 2));
        }
    }

    @Override
    public void onSuccess(BaseListModel baseListModel, int requestCode) {
        super.onSuccess(baseListModel, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (requestCode == DEPOSIT_LIST_ACTION) {
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // Page 1 replaces the list; for example, 4 records is fewer than 10, so load-more
                // is turned off.
                depositModels = baseListModel.getData();
                depositAdapter.setListData(depositModels);
                //分页逻辑
                if (depositModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (baseListModel.getData() != null) {
                    depositModels.addAll(baseListModel.getData());
                }
                depositAdapter.setListData(depositModels);
                // A null or short later page ends paging; a null page appends nothing.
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
        // Error 3 on the first page means there are no records yet.
        if (requestCode == DEPOSIT_LIST_ACTION && errorCode == 3 && mPageNo == 1) {
            depositModels.clear();
            depositAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        } else if (errorCode != 3) {
            showToast(error);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_deposit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
