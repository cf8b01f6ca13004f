/*
 * Wraps order and deposit-authorisation calls. Two of them send a body the caller has already
 * built as an okhttp3 RequestBody, and two build a small string map. Each call reads the stored
 * token and passes the caller's id through unchanged. The calls differ mainly in endpoint path and
 * in the reply type Gson should produce.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.persenter.ConfirmOrderPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ConfirmOrderPresenterImpl extends BasePresenter implements ConfirmOrderPresenter{
    public ConfirmOrderPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void confirmOrder(int requestId, RequestBody requestBody) {
        // Reply data is read as an OrderModel; the body is forwarded untouched, so its fields and
        // encoding are set by the caller.
        Type type = new TypeToken<BaseModel<OrderModel>>() {}.getType();
        doPostConfirmOrder(type, "app/orderday/confirmOrder.do", requestBody, requestId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void setRentalCarOrder(int methodId, RequestBody requestBody) {
        // Raw BaseModel carries no data type, so any data in the reply is not mapped to a model
        // class.
        Type type = new TypeToken<BaseModel>() {}.getType();
        doPostConfirmOrder(type, "app/carInfo/setRentalCarOrder.do", requestBody, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void fundAuthOrderAppFreeze(int methodId, String memberNo, String amount) {
        // Reply data is a plain String; amount is sent as the text the caller gives, with no
        // parsing or checking here.
        Type type = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("amount", amount);
        doPost(type, "app/pay/fundAuthOrderAppFreeze.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void fundAuthOrderUnFreeze(int methodId, String memberNo) {
        // Only memberNo is sent; unlike the freeze call there is no amount.
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        doPost(type, "app/pay/fundAuthOrderUnFreeze.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
