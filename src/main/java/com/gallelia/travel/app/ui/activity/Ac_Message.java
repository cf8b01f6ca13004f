/*
 * Shows the signed-in member's messages in a paged list with pull-to-refresh and load-more. Both
 * gestures set isRefresh and mPageNo, then call getData, which asks the presenter for a page of
 * ten. onSuccess either replaces the list or appends to it, and turns load-more off once a page
 * comes back short. onError rolls the page number back. Tapping a row opens its memo in
 * Ac_WebView, marks the row read on the device and reports the read through getMessageDetails.
 */
package com.gallelia.travel.app.ui.activity;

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
import com.gallelia.travel.app.adapter.MessageAdapter;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.MessageModel;
import com.gallelia.travel.app.persenter.impl.MessagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class Ac_Message extends BaseActivity{

    /**
     * Request type passed to the presenter and checked in onSuccess and onError, so the list
     * response can be told apart from the detail call.
     */
    public static final int MESSAGE_ACTION=10001;
    public static final int MESSAGE_DETAILS_ACTION=10002;

    @BindView(R.id.rcy_message)
    RecyclerView rcy_message;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    MessagePresenterImpl messagePresenter;
    MessageAdapter messageAdapter;
    List<MessageModel> messageModels=new ArrayList<>();

    String memberNo;
    /**
     * Page to request next. It starts at 1 and every refresh resets it to 1.
     */
    int mPageNo=1;
    /**
     * True while the pending request came from a refresh, so onSuccess replaces the list. False
     * means the page is appended.
     */
    boolean isRefresh=true;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_message;
    }
    @Override
    public void initView() {
        initTitle(getResources().getString(R.string.message_center));
        messagePresenter=new MessagePresenterImpl(this);

        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        messageAdapter=new MessageAdapter(mContext,messageModels,R.layout.item_message,customOnClick);
        rcy_message.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_message.setAdapter(messageAdapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshlayout ->{

            isRefresh = true;
            mPageNo = 1;
            // A refresh turns load-more back on, because an earlier short page may have switched
            // it off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isRefresh = false;
            // The page is advanced before the request, and onError undoes this if the load fails.
            mPageNo++;
            getData();
        });
        //刚进来刷新数据
        mRefreshLayout.autoRefresh();

    }
    /**
     * 获取 消息列表
     */
    public void getData() {
        // The page size "10" must match the size checks in onSuccess.
        messagePresenter.getMessageList(MESSAGE_ACTION,memberNo,String.valueOf(mPageNo),"10");
    }

    /**
     * 自定义返回值 成功
     */
    @Override
    public void onSuccess(BaseListModel model, int type) {
        super.onSuccess(model, type);
        // Both finish calls run whichever gesture started the request, so neither spinner is left
        // running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (type==MESSAGE_ACTION){
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // A refresh swaps in the returned list object, or a new empty one, and later
                // load-more pages are appended to it. Example: page 1 returns 7 items; 7 < 10, so
                // load-more is switched off.
                messageModels = model.getData()==null ? new ArrayList<>() : model.getData();
                messageAdapter.setListData(messageModels);
                if (messageModels.size()<10){
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A null page adds nothing, but the check below still treats it as the last page.
                if (model.getData()!=null) {
                    messageModels.addAll(model.getData());
                }
                messageAdapter.setListData(messageModels);
                if (model.getData()==null||model.getData().size()<10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

        }

    }
    /**
     * 自定义返回值 失败
     */
    @Override
    public void onError(int errorCode, String error, int type) {
        super.onError(errorCode, error, type);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // The empty view appears only for error code 3 on the first page. A failed load-more
        // keeps the list already shown.
        if (errorCode==3&&mPageNo==1){
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more goes back a page, so the next pull asks for the same page again.
        if (type==MESSAGE_ACTION&&!isRefresh){
            mPageNo--;
        }
    }

    CustomOnClick customOnClick= new CustomOnClick() {
        @Override
        public void onClick(String from, int position) {
            Intent intent=new Intent(mContext,Ac_WebView.class);
            // position indexes messageModels, the same list that was handed to the adapter.
            intent.putExtra("url", messageModels.get(position).getMemo());
            intent.putExtra("title", "消息详情");
            mContext.startActivity(intent);

            // The row is marked read on the device before the server call, so the list updates at
            // once. This screen's onSuccess only acts on MESSAGE_ACTION, so the
            // MESSAGE_DETAILS_ACTION response changes nothing here.
            messageModels.get(position).setReadStatus(1);
            messageAdapter.notifyDataSetChanged();
            messagePresenter.getMessageDetails(MESSAGE_DETAILS_ACTION,messageModels.get(position).getMessageId());

        }
    };
}
