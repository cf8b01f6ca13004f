/*
 * Loads the member's coupons page by page through IllegalPresenterImpl.queryMemberCouponData,
 * using the memberNo stored in shared preferences and the current page number. Pull-to-refresh
 * resets to page 1 and replaces the list. Load-more moves to the next page and appends to it. A
 * page with fewer than 10 items is treated as the last one and turns load-more off. In picker
 * mode, the rent and the current couponId from the intent feed the adapter and the tap check. In
 * list mode, taps do nothing.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.CouponsAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CouponsModel;
import com.gallelia.travel.app.persenter.impl.IllegalPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券. With extra type 1 (from the personal centre) it only lists the member's coupons. Otherwise
 * it is the picker of Ac_OrderConfirm: a tap returns the coupon under "coupons" with RESULT_OK.
 */
public class Ac_Coupons extends BaseActivity {
    /**
     * Action code checked in onSuccess to recognise the coupon list response.
     */
    private static final int COUPONS_ACTION = 100001;
    @BindView(R.id.rcy_coupons)
    RecyclerView rcy_coupons;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    IllegalPresenterImpl illegalPresenter;
    CouponsAdapter couponsAdapter;
    String memberNo;
    /**
     * 1 = the plain list; anything else = picker mode.
     */
    int type;
    /**
     * The rent the coupon would apply to, and the coupon already chosen (picker mode only).
     */
    double carVehicleRental;
    String couponId;

    List<CouponsModel> couponsModels = new ArrayList<>();
    /**
     * isRefresh tells onSuccess whether to replace or append the page; mPageNo is the page being
     * requested.
     */
    boolean isRefresh = true;
    int mPageNo = 1;

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        carVehicleRental = getIntent().getDoubleExtra("carVehicleRental", 0);
        couponId = getIntent().getStringExtra("couponId");
        initTitle(type == 1 ? "我的优惠券" : "选择优惠券");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        illegalPresenter = new IllegalPresenterImpl(this);
        couponsAdapter = new CouponsAdapter(mContext, couponsModels, R.layout.item_coupons, couponId, customOnItemClick);
        rcy_coupons.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_coupons.setAdapter(couponsAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            // Load-more is re-enabled because an earlier short page may have switched it off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            // The page number is raised before the request; for example, after page 1 a pull-up
            // asks for page 2.
            mPageNo++;
            getData();
        });
        showProgressDialog();
        getData();
    }

    public void getData() {
        illegalPresenter.queryMemberCouponData(COUPONS_ACTION, memberNo, String.valueOf(mPageNo));
    }

    CustomOnItemClick customOnItemClick = (itemView, position) -> {
        if (type == 1) {
            return;
        }
        CouponsModel couponsModel = couponsModels.get(position);
        // A spend-X-get-Y voucher needs the rent to reach X.
        if (couponsModel.getCouponType() == 0 && couponsModel.getIsStandard() == 1
                && !TextUtils.isEmpty(couponsModel.getStandardReduction())
                && carVehicleRental < Double.valueOf(couponsModel.getStandardReduction())) {
            showToast("租金未满" + couponsModel.getStandardReduction() + "元，不能使用该优惠券！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("coupons", couponsModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    };

    @Override
    public void onSuccess(BaseListModel baseListModel, int requestCode) {
        super.onSuccess(baseListModel, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (requestCode == COUPONS_ACTION) {
            // Any successful coupon response hides the empty view, even before its contents are
            // checked.
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // The whole list is replaced by page 1, e.g. 7 items: since 7 < 10, load-more is
                // turned off.
                couponsModels = baseListModel.getData();
                couponsAdapter.setListData(couponsModels);
                //分页逻辑
                if (couponsModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A null page appends nothing and ends paging.
                if (baseListModel.getData() != null) {
                    couponsModels.addAll(baseListModel.getData());
                }
                couponsAdapter.setListData(couponsModels);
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
        // Error 3 on the first page means the member has no coupons.
        if (errorCode == 3 && mPageNo == 1) {
            couponsModels.clear();
            couponsAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        } else if (errorCode != 3) {
            showToast(error);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_coupons;
    }
}
