/*
 * Sends one change to a member's basic profile. The caller's info and type strings go out with the
 * member number, and the reply data is read as a String.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.persenter.ModifyUserInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ModifyUserInfoPresenterImpl extends BasePresenter implements ModifyUserInfoPresenter {
    public ModifyUserInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void updateMemberBasic(int methodId, String memberNo, String info, String type) {
        // typeObj holds the Gson type, leaving the name type to the String parameter sent under
        // "type".
        Type typeObj = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("info", info);
        map.put("type", type);
        doPost(typeObj, "app/member/updateMemberBasic.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
