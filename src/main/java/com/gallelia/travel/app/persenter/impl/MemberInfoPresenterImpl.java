/*
 * Fetches a member's profile and authentication details by member number. Both methods build a
 * one-entry map, read the stored token and go through doPost, differing only in endpoint and reply
 * type.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.MemberAuthenticationInfoModel;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.persenter.MemberInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MemberInfoPresenterImpl extends BasePresenter implements MemberInfoPresenter {
    public MemberInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getMemberInfo(int methodId, String memberNo) {
        // Reply data is read as a MemberInfoModel, the same type that login and updatePass expect.
        Type type = new TypeToken<BaseModel<MemberInfoModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        doPost(type, "app/member/memberInfo.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getMemberAuthenticationInfo(int methodId, String memberNo) {
        // This call posts to personalPro.do and expects a MemberAuthenticationInfoModel.
        Type type = new TypeToken<BaseModel<MemberAuthenticationInfoModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        doPost(type, "app/member/personalPro.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
