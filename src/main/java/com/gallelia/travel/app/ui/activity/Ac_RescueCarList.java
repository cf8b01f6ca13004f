/*
 * Pages through the member's ongoing rescue orders in a list and, when one is tapped, returns it
 * to the caller as the "details" extra with RESULT_OK. The member number from shared preferences
 * and mPageNo go to RescueCarPresenterImpl.getOngoingOrder. onSuccess either replaces or appends
 * to rescueCarModels, depending on isRefresh, and turns load-more off once a page comes back
 * short. Pull-to-refresh and load-more both go through getData, and onError undoes the page
 * advance of a failed load-more.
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
import com.gallelia.travel.app.adapter.WaitRescueCarAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.RescueCarModel;
import com.gallelia.travel.app.persenter.impl.RescueCarPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class Ac_RescueCarList extends BaseActivity {
    /**
     * Request code that onSuccess matches to the ongoing-order response.
     */
    private static final int GET_ONGOING_ORDER = 100001;
    @BindView(R.id.rcy_illegal)
    RecyclerView rcy_illegal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    RescueCarPresenterImpl rescueCarPresenter;
    String memberNo;

    WaitRescueCarAdapter waitRescueCarAdapter;

    int pageNo=1;
    List<RescueCarModel> rescueCarModels = new ArrayList<>();
    @Override
    public void initView() {
        initTitle("救援车辆列表");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        // memberNo is read from the "com.gallelia.travel" preferences file and sent with every page
        // request.
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        waitRescueCarAdapter = new WaitRescueCarAdapter(mContext,rescueCarModels,customOnItemClick);
        rcy_illegal.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_illegal.setAdapter(waitRescueCarAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 and turns load-more back on after an earlier short page
            // switched it off. It also empties the list at once, so stale rows vanish before the
            // reply arrives.
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            rescueCarModels.clear();
            waitRescueCarAdapter.setListData(rescueCarModels);
            getData();
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page; onSuccess appends rather than replaces because
            // isRefresh is false.
            isRefresh = false;
            mPageNo++;
            getData();
        });
        // The progress dialog is shown only for the first load; both callbacks close it.
        showProgressDialog();
        getData();
    }

    public void getData() {
        rescueCarPresenter.getOngoingOrder(GET_ONGOING_ORDER, memberNo, mPageNo + "");
    }

    CustomOnItemClick customOnItemClick = (itemView, position) -> {
        Intent intent = new Intent();
        // position indexes rescueCarModels, the same list handed to the adapter.
        intent.putExtra("details",rescueCarModels.get(position));
        setResult(Activity.RESULT_OK,intent);
        finish();
    };

    /**
     * isRefresh starts true, so the first response replaces the list; mPageNo is the page that
     * getData sends.
     */
    boolean isRefresh = true;
    int mPageNo = 1;


    @Override
    public void onSuccess(BaseListModel baseListModel, int requestCode) {
        super.onSuccess(baseListModel, requestCode);
        // Both spinners are stopped, whichever gesture started the request.
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        switch (requestCode){
            case GET_ONGOING_ORDER:
                tv_empty.setVisibility(View.GONE);
                if (isRefresh){
                    // A refresh response replaces the list object itself, so the adapter is given
                    // the new list, and later appends and clicks use it. Null data becomes an
                    // empty list.
                    rescueCarModels = baseListModel.getData()==null ? new ArrayList<>() : baseListModel.getData();
                    waitRescueCarAdapter.setListData(rescueCarModels);
                    //分页逻辑
                    if(rescueCarModels.size()<10){
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }else {
                    if(baseListModel.getData()!=null){
                        rescueCarModels.addAll(baseListModel.getData());
                    }
                    waitRescueCarAdapter.setListData(rescueCarModels);
                    //分页逻辑
                    if(baseListModel.getData()==null||baseListModel.getData().size()<10){
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, String error, int requestCode) {
        super.onError(errorCode, error, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Only error code 3 on the first page shows the empty view; other errors leave the list as
        // it was.
        if (errorCode==3&&mPageNo==1){
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more goes back a page, so the next pull asks for the same page again.
        if (!isRefresh){
            mPageNo--;
        }
}

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_illegal_list;
    }
}
