/*
 * Loads a member's messages page by page and loads a single message by id. Both calls read the
 * stored token. The list reply is a BaseListModel of MessageModel and the detail reply is a single
 * MessageModel.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.MessageModel;
import com.gallelia.travel.app.persenter.MessagePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MessagePresenterImpl extends BasePresenter implements MessagePresenter {
    public MessagePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getMessageList(int methodId, String memberNo, String pageNo, String pageSize) {
        Type type = new TypeToken<BaseListModel<MessageModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("pageNo", pageNo);
        // Unlike the fixed page size in IllegalPresenterImpl, the caller chooses pageSize here, as
        // text.
        map.put("pageSize", pageSize);
        doPostList(type, "app/message/getMessageList.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getMessageDetails(int methodId, String messageId) {
        Type type = new TypeToken<BaseModel<MessageModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        // Only the message id is sent; no member number goes with it.
        map.put("messageId", messageId);
        doPost(type, "app/message/details.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
