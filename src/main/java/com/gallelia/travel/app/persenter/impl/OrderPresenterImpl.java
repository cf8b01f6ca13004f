/*
 * Lists, loads, cancels and comments on orders. Day orders use the orderday paths with a
 * BaseListModel or BaseModel of OrderModel, while getLongOrderList lists LongOrderModel items from
 * a carInfo path. Each method reads the stored token. orderComments alone goes through doJsonPost,
 * and its score entry depends on a flag. cancelOrderDaypPrompt and cancelOrderDay are separate
 * calls with separate endpoints, and nothing here makes one wait for the other.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.LongOrderModel;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.persenter.OrderPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderPresenterImpl extends BasePresenter implements OrderPresenter {
    public OrderPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getOrderList(int methodId, String memberNo, String orderStatus, String pageNo, String pageSize) {
        Type type = new TypeToken<BaseListModel<OrderModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // orderStatus is sent under its own name here, but under "rentalStatus" in
        // getLongOrderList.
        map.put("orderStatus", orderStatus);
        doPostList(type, "app/orderday/list.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getLongOrderList(int methodId, String memberNo, String orderStatus, String pageNo, String pageSize) {
        Type type = new TypeToken<BaseListModel<LongOrderModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The caller's orderStatus goes out as "rentalStatus", so the same value passed to both
        // list methods is sent under different keys.
        map.put("rentalStatus", orderStatus);
        doPostList(type, "app/carInfo/getLongPurposeList.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getOrderDetail(int methodId, String orderNo) {
        // The reply is a single OrderModel, the same element type as in the day order list.
        Type type = new TypeToken<BaseModel<OrderModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        doPost(type, "app/orderday/orderDayDetail.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void cancelOrderDaypPrompt(int methodId, String orderNo) {
        // Raw BaseModel leaves the reply data untyped; only orderNo is sent, with no member
        // number, unlike cancelOrderDay.
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        doPost(type, "app/orderday/cancelOrderDaypPrompt.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void cancelOrderDay(int methodId, String memberNo, String orderNo) {
        // Sends both the member and order numbers, and leaves the reply data as an untyped Object.
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("orderNo", orderNo);
        doPost(type, "app/orderday/cancelOrderDay.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void orderComments(int methodId, String memberNo, String bizType, String bizNo, String score, String content,
                              String imgUrl, boolean isStars) {
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("bizType", bizType);
        map.put("bizNo", bizNo);
        // With isStars false the score key is left out entirely rather than sent empty, e.g.
        // isStars false with score "5" sends no score at all.
        if(isStars){
            map.put("score", score);
        }
        map.put("content", content);
        // The single image URL goes out as "commentsUrlOne".
        map.put("commentsUrlOne", imgUrl);
        // The only method here that uses doJsonPost instead of doPost; the same kind of string map
        // is passed.
        doJsonPost(type, "app/orderday/comments.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }
}
