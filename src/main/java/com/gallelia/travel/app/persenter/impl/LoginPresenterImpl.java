/*
 * Handles the calls made around signing in: login, password update, an authorisation query and
 * sending a verification code. Each method here passes an empty string as token instead of reading
 * the stored one. login and updatePass expect a MemberInfoModel reply, and the other two expect a
 * String.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.persenter.LoginPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {
    public LoginPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void login(int methodId, String phone, String verificationCode, String unionid, int type, String cid, String pwd) {
        Type typeList = new TypeToken<BaseModel<MemberInfoModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        // unionid goes out as "code".
        map.put("phone", phone);
        // verificationCode goes out as "veCode" and, further down, pwd goes out as "psw".
        map.put("veCode", verificationCode);
        map.put("code", unionid);
        map.put("clientId", cid);
        // phoneType is fixed at "2"; callers cannot change it.
        map.put("phoneType", "2");
        // type + "" turns the int into text, e.g. 1 becomes "1".
        map.put("type", type + "");
        map.put("psw", pwd);
        doPost(typeList, "app/member/login.do",
                map, methodId, "");
    }



    @Override
    public void updatePass(int methodId, String phone, String pwd, String veCode, String type) {
        Type typeList = new TypeToken<BaseModel<MemberInfoModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("veCode", veCode);
        map.put("psw", pwd);
        // Here type is already a String and is put as given, unlike the int type in login.
        map.put("type", type);
        doPost(typeList, "app/member/updatePass.do",
                map, methodId, "");
    }

    @Override
    public void fundAuthQuery(int methodId) {
        Type type = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        // An empty map, so the request carries no parameters and no token.
        doPost(type, "app/member/authorizationLogin.do", map, methodId,"");
    }

    @Override
    public void sendVerificationCode(int methodId, String phone, String time, String sign, String tag) {
        Type typeList = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("time", time);
        // The key "type" is fixed at "2" here; the tag argument travels separately under "tag".
        map.put("type", "2");
        // time and sign are passed through as given; nothing here computes or checks them.
        map.put("sign", sign);
        map.put("tag", tag);
        doPost(typeList, "app/member/sendVerificationCode.do",
                map, methodId, "");
    }

}
