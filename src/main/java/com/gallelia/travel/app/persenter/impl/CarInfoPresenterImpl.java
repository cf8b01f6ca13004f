/*
 * Builds request parameters for three car-rental queries and hands each set, with a Gson type for
 * the expected reply, to a BasePresenter helper. queryTourList and querySelectCarListData expect a
 * BaseListModel reply and go through doPostList, while getSelectCarModelData expects a single
 * BaseModel<CarDetailsModel> and goes through doPost. Each call passes the caller's methodId to
 * the helper unchanged. Only queryTourList sends an empty token; the other two read the stored
 * one.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.CarDetailsModel;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.TraveGuidesModel;
import com.gallelia.travel.app.persenter.CarInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Holds no state of its own; the view given to the constructor goes straight to BasePresenter.
 */
public class CarInfoPresenterImpl extends BasePresenter implements CarInfoPresenter{
    public CarInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    /**
     * 攻略列表
     * @param methodId
     * @param LabelType
     * @param pageNo
     */
    @Override
    public void queryTourList(int methodId, String LabelType, String pageNo) {
        // The anonymous TypeToken subclass keeps the generic argument TraveGuidesModel at runtime,
        // which a plain BaseListModel.class could not carry.
        Type type = new TypeToken<BaseListModel<TraveGuidesModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("LabelType", LabelType);
        map.put("pageNo", pageNo);
        // An empty string is sent as the token, so no stored token is read for this list.
        doPostList(type, "app/tour/queryTourList.do",
                map, methodId, "");
    }

    @Override
    public void querySelectCarListData(int methodId, String memberNo, String operLabel, String sTime, String eTime,
                                       String pageNo, String type, String stroeNo, String lon, String lat) {
        // The Gson type is named typelist because the String parameter type is already in use and
        // is sent under the key "type".
        Type typelist = new TypeToken<BaseListModel<CarModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        // Every argument is put as given; a null argument is stored as a null value, since HashMap
        // accepts null values.
        map.put("memberNo", memberNo);
        map.put("operLabel", operLabel);
        map.put("sTime", sTime);
        map.put("eTime", eTime);
        map.put("pageNo", pageNo);
        map.put("type", type);
        map.put("stroeNo", stroeNo);
        map.put("lon", lon);
        map.put("lat", lat);
        // The token is read from the "com.gallelia.travel" preferences on each call, so a newly
        // saved token is used by the next request.
        doPostList(typelist, "app/carInfo/querySelectCarListData.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getSelectCarModelData(int methodId, String modelId, String memberNo, String sTime, String eTime,
                                      String stroeNo, int isTakeCarDoor, int isBackCarDoor, String cityId, String citySecondId) {
        Type type = new TypeToken<BaseModel<CarDetailsModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        map.put("modelId", modelId);
        map.put("stroeNo", stroeNo);
        map.put("sTime", sTime);
        map.put("eTime", eTime);
        map.put("cityId", cityId);
        map.put("citySecondId", citySecondId);
        // The int flags are turned into text, e.g. isTakeCarDoor 1 becomes "1" and 0 becomes "0".
        map.put("isTakeCarDoor", String.valueOf(isTakeCarDoor));
        map.put("isBackCarDoor", String.valueOf(isBackCarDoor));
        // Goes to doPost with a single BaseModel type, where the two list calls use doPostList.
        doPost(type, "app/carInfo/getSelectCarModelData.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

}
