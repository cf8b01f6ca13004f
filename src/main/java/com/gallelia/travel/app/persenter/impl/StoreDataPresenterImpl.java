/*
 * Queries stores near a position. Both methods send lon, lat, cityCode and storeName as form
 * fields to a list endpoint with an empty token, and they differ only in the endpoint and in the
 * element type, ShopListModel or ShopModel.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.ShopListModel;
import com.gallelia.travel.app.model.ShopModel;
import com.gallelia.travel.app.persenter.StoreDataPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StoreDataPresenterImpl extends BasePresenter implements StoreDataPresenter {
	public StoreDataPresenterImpl(BaseView baseView) {
		super(baseView);
	}

	@Override
	public void getStoreDataNew(int tag,String lon, String lat, String cityCode,String storeName) {
		Type type = new TypeToken<BaseListModel<ShopListModel>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		map.put("lon", lon);
		map.put("lat", lat);
		map.put("cityCode", cityCode);
		map.put("storeName", storeName);
		// Unlike the payment and rescue calls, no stored token is read here; an empty string is
		// passed in its place.
		doPostList(type, "app/store/getStoreDataNew.do", map, tag, "");
	}

	@Override
	public void getStoreData(int tag, String lon, String lat, String cityCode,String storeName) {
		// Arguments are not validated, so a null lon or lat goes into the map as-is.
		Type type = new TypeToken<BaseListModel<ShopModel>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		map.put("lon", lon);
		map.put("lat", lat);
		map.put("cityCode", cityCode);
		map.put("storeName", storeName);
		doPostList(type, "app/store/getStoreData.do", map, tag, "");
	}
}
