/*
 * Shows a paged list of travel guides for the class given in the arguments, and opens a tapped
 * guide in a web view. initView builds the presenter and adapter, wires pull-to-refresh and
 * load-more, and requests page 1. Each request carries the action code, and onSuccess or onError
 * then updates the shared list, the page number and the load-more switch. isRefresh, set by
 * whichever gesture started the request, tells onSuccess whether to replace the list or append to
 * it.
 */
package com.gallelia.travel.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseFragment;
import com.gallelia.travel.app.adapter.ScenicSpotAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TraveGuidesModel;
import com.gallelia.travel.app.persenter.impl.CarInfoPresenterImpl;
import com.gallelia.travel.app.ui.activity.Ac_ShareWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游攻略 of one class (argument dictId, sent as LabelType). A guide opens in Ac_ShareWebView,
 * which can share it.
 */
public class TravelGuidesFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcy_guides)
    RecyclerView rcy_guides;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    String dictId;
    CarInfoPresenterImpl carInfoPresenter;
    ScenicSpotAdapter scenicSpotAdapter;
    /**
     * The adapter and the click handler both use this list; a refresh replaces it with the
     * server's list, and a load-more appends to it.
     */
    List<TraveGuidesModel> guidesModels = new ArrayList<>();
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it before asking.
     */
    int mPageNo = 1;
    //下拉刷新
    boolean isRefresh = true;
    /**
     * Action code passed to the presenter and checked in onSuccess, so only the guide-list reply
     * changes this list.
     */
    private static final int TRAVEL_GUIDES_LIST = 10001;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, or this throws; a missing key
        // leaves dictId null, and it is sent as it is.
        dictId = getArguments().getString("dictId");
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.travel_guides_fragment;
    }

    @Override
    public void initView() {
        carInfoPresenter = new CarInfoPresenterImpl(this);
        scenicSpotAdapter = new ScenicSpotAdapter(mContext, guidesModels, R.layout.item_scenic_spot, customOnItemClick);
        rcy_guides.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_guides.setAdapter(scenicSpotAdapter);

        /**
         * 刷新
         */
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            // Turns load-more back on, since an earlier short page may have switched it off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        /**
         * 加载更多
         */
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo++;
            getData();
        });

        getData();
    }

    public void getData() {
        carInfoPresenter.queryTourList(TRAVEL_GUIDES_LIST, dictId, String.valueOf(mPageNo));
    }

    /**
     * Set when the fragment is constructed, so it is already in place when initView hands it to
     * the adapter.
     */
    CustomOnItemClick customOnItemClick = (view, position) -> {
        TraveGuidesModel guidesModel = guidesModels.get(position);
        Intent intent = new Intent(mContext, Ac_ShareWebView.class);
        intent.putExtra("url", guidesModel.getLinkUrl());
        intent.putExtra("title", guidesModel.getTitle());
        // sharePicUrl is a path under the image server; the guide's introduction is the share text.
        intent.putExtra("sharePicUrl", guidesModel.getSharePicUrl());
        intent.putExtra("shareTitleName", guidesModel.getIntroduce());
        // Ac_ShareWebView keeps jumpType but does not use it.
        intent.putExtra("jumpType", "1");
        startActivity(intent);
    };

    @Override
    public void onSuccess(BaseListModel listModel, int action) {
        super.onSuccess(listModel, action);
        // Both spinners are stopped whatever the action, since either gesture may have started the
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (action == TRAVEL_GUIDES_LIST) {
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                guidesModels = listModel.getData();
                scenicSpotAdapter.setListData(guidesModels);
                // A page of fewer than 10 items is taken as the last one: page 1 with 7 guides
                // turns load-more off.
                if (guidesModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (listModel.getData() != null) {
                    guidesModels.addAll(listModel.getData());
                }
                scenicSpotAdapter.setListData(guidesModels);
                if (null == listModel.getData() || listModel.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onError(int error, String msg, int action) {
        super.onError(error, msg, action);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Error 3 on the first page means this class has no guides.
        if (error == 3 && mPageNo == 1) {
            guidesModels.clear();
            scenicSpotAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        } else if (error != 3) {
            showToast(msg);
        }
    }

    /**
     * Empty, because initView already loads the first page.
     */
    @Override
    protected void lazyLoad() {

    }
}
