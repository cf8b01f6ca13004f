/*
 * Sends a renewal request for an existing order: orderNo, day and dateTime go as form fields to
 * forRenewal.do with the stored token. The response is declared as BaseModel<Object>, so no typed
 * payload is expected.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.persenter.RenewPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RenewPresenterImpl extends BasePresenter implements RenewPresenter {
	public RenewPresenterImpl(BaseView baseView) {
		super(baseView);
	}

	@Override
	public void forRenewal(int tag, String orderNo, String day, String dateTime) {

		Type type = new TypeToken<BaseModel<Object>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		map.put("orderNo", orderNo);
		map.put("day", day);
		map.put("dateTime", dateTime);
		// day and dateTime are passed exactly as given, with no parsing or checks here.
		doPost(type, "app/orderday/forRenewal.do", map, tag, SharedPreferencesUtil.getString("com.gallelia.travel","token"));
	}
}
