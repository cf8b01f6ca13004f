/*
 * Shows one message: initView takes the "messageId" extra and asks the presenter for its details.
 * onSuccess then casts the returned data to MessageModel and fills the title, push time and
 * content views.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MessageModel;
import com.gallelia.travel.app.persenter.impl.MessagePresenterImpl;

/**
 * 消息详情
 */
public class Ac_MessageDetails extends BaseActivity{

    /**
     * Request type for the detail call. onSuccess ignores responses with any other type.
     */
    public static final int MESSAGE_ACTION = 10001;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_pushTime)
    TextView tv_pushTime;
    @BindView(R.id.tv_content)
    TextView tv_content;
    MessagePresenterImpl messagePresenter;
    String messageId;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_message_details;
    }
    @Override
    public void initView() {
        initTitle("消息详情");
        messageId=getIntent().getStringExtra("messageId");
        messagePresenter=new MessagePresenterImpl(this);
        messagePresenter.getMessageDetails(MESSAGE_ACTION,messageId);
    }
    /**
     * 自定义返回值 成功
     */
    @Override
    public void onSuccess(BaseModel model, int type) {
        super.onSuccess(model, type);
        if (type==MESSAGE_ACTION){
            // The cast assumes the detail response carries a MessageModel as its data.
            MessageModel messageModel = (MessageModel)model.getData();
            tv_title.setText(messageModel.getTitle());
            tv_pushTime.setText(messageModel.getPushTime());
            tv_content.setText(messageModel.getContent());
        }
    }
}
