/*
 * Loads one tour's details by posting tourismNo to getTourDetails.do with an empty token,
 * declaring the reply as a single TraveGuidesModel.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.TraveGuidesModel;
import com.gallelia.travel.app.persenter.TravelGuidesDetailsPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TravelGuidesDetailsPresenterImpl extends BasePresenter implements TravelGuidesDetailsPresenter {
	public TravelGuidesDetailsPresenterImpl(BaseView baseView) {
		super(baseView);
	}

	@Override
	public void getTourDetails(int tag, String tourismNo) {
		Type type = new TypeToken<BaseModel<TraveGuidesModel>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		map.put("tourismNo", tourismNo);
		// No stored token is read, so tourismNo is the only input to this request.
		doPost(type, "app/tour/getTourDetails.do", map, tag, "");
	}
}
