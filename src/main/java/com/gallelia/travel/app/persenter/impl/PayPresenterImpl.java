/*
 * Builds the payment requests for three flows: an order payment, a recharge and an illegal-amount
 * order. Each method picks the declared response type and the form fields from the paymentMethod
 * code, then hands them to the inherited doPost with the token read through SharedPreferencesUtil.
 * fundAuthOrderAppFreeze takes no code and sends no fields. Only code "2" declares a WxPayBean
 * payload; every other handled case declares a String. tag is passed through to doPost unchanged.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.WxPayBean;
import com.gallelia.travel.app.persenter.PayPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The BaseView goes straight to BasePresenter, and this class keeps no fields of its own.
 */
public class PayPresenterImpl extends BasePresenter implements PayPresenter {
	public PayPresenterImpl(BaseView baseView) {
		super(baseView);
	}

	@Override
	public void getOrderStr(int tag, String orderNo,String memberNo,String paymentMethod) {
		// A switch on a String compares with equals, so a null paymentMethod throws
		// NullPointerException. Any value other than "1", "2" or "3" matches no case and sends no
		// request.
		switch (paymentMethod){
			case "1":
				Type type = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map = new HashMap<>();
				map.put("memberNo", memberNo);
				map.put("orderNo", orderNo);
				map.put("paymentMethod", paymentMethod);
				map.put("orderSource", "2");
				map.put("orderType", "D");
				// orderType "D" separates this call from getRecharge. getRecharge posts to the
				// same getOrderStr.do endpoint with "C", and sends an amount where this one sends
				// an order number.
				doPost(type, "app/pay/getOrderStr.do", map, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			case "2"://微信
				// This branch sends the same fields as case "1" but declares the response as
				// BaseModel<WxPayBean>.
				Type type2 = new TypeToken<BaseModel<WxPayBean>>() {}.getType();
				Map<String, String> map2 = new HashMap<>();
				map2.put("memberNo", memberNo);
				map2.put("orderNo", orderNo);
				map2.put("paymentMethod", paymentMethod);
				map2.put("orderSource", "2");
				map2.put("orderType", "D");
				doPost(type2, "app/pay/getOrderStr.do", map2, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			// Differs from case "1" only in the paymentMethod value sent.
			case "3":
				Type type3 = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map3 = new HashMap<>();
				map3.put("memberNo", memberNo);
				map3.put("orderNo", orderNo);
				map3.put("paymentMethod", paymentMethod);
				map3.put("orderSource", "2");
				map3.put("orderType", "D");
				doPost(type3, "app/pay/getOrderStr.do", map3, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
		}

	}

	@Override
	public void getRecharge(int tag, String memberNo,String trnasactionAmount, String paymentMethod) {
		// Only codes "1" and "2" are handled here, so a "3", which getOrderStr accepts, sends
		// nothing from this method.
		switch (paymentMethod){
			case "1":
				Type type = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map = new HashMap<>();
				map.put("memberNo", memberNo);
				// The key string is sent exactly as written, so changing its spelling changes the
				// field name in the request.
				map.put("trnasactionAmount", trnasactionAmount);
				map.put("paymentMethod", paymentMethod);
				map.put("orderSource", "2");
				map.put("orderType", "C");
				doPost(type, "app/pay/getOrderStr.do", map, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			case "2"://微信
				Type type2 = new TypeToken<BaseModel<WxPayBean>>() {}.getType();
				Map<String, String> map2 = new HashMap<>();
				map2.put("memberNo", memberNo);
				map2.put("trnasactionAmount", trnasactionAmount);
				map2.put("paymentMethod", paymentMethod);
				map2.put("orderSource", "2");
				map2.put("orderType", "C");
				doPost(type2, "app/pay/getOrderStr.do", map2, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
		}

	}

	@Override
	public void fundAuthOrderAppFreeze(int tag) {
		Type type = new TypeToken<BaseModel<String>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		// The form map is empty, so the only per-user input is the stored token; no order number
		// or amount is sent.
		doPost(type, "app/pay/fundAuthOrderAppFreeze.do", map, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
	}

	@Override
	public void illegalOrder(int tag, String memberNo,String orderNo, String illegalAmount, String paymentMethod) {

		// Four codes are handled. Each branch sends the same five fields and no orderType, and
		// only "2" declares a WxPayBean reply.
		switch (paymentMethod){
			case "1":
				Type type = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map = new HashMap<>();
				map.put("memberNo", memberNo);
				map.put("orderNo", orderNo);
				map.put("illegalAmount", illegalAmount);
				map.put("paymentMethod", paymentMethod);
				map.put("orderSource", "2");
				doPost(type, "app/pay/illegalOrder.do", map, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			case "2":
				Type type2 = new TypeToken<BaseModel<WxPayBean>>() {}.getType();
				Map<String, String> map2 = new HashMap<>();
				map2.put("memberNo", memberNo);
				map2.put("orderNo", orderNo);
				map2.put("illegalAmount", illegalAmount);
				map2.put("paymentMethod", paymentMethod);
				map2.put("orderSource", "2");
				doPost(type2, "app/pay/illegalOrder.do", map2, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			// Cases "3" and "4" repeat case "1" with their own paymentMethod value.
			case "3":
				Type type3 = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map3 = new HashMap<>();
				map3.put("memberNo", memberNo);
				map3.put("orderNo", orderNo);
				map3.put("illegalAmount", illegalAmount);
				map3.put("paymentMethod", paymentMethod);
				map3.put("orderSource", "2");
				doPost(type3, "app/pay/illegalOrder.do", map3, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
			case "4":
				Type type4 = new TypeToken<BaseModel<String>>() {}.getType();
				Map<String, String> map4 = new HashMap<>();
				map4.put("memberNo", memberNo);
				map4.put("orderNo", orderNo);
				map4.put("illegalAmount", illegalAmount);
				map4.put("paymentMethod", paymentMethod);
				map4.put("orderSource", "2");
				doPost(type4, "app/pay/illegalOrder.do", map4, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
				break;
		}
	}
}
