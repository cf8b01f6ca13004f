/*
 * Requests home-screen data: banners, app configuration, city information, car models and the
 * unread message count. Every method except unreadCount sends an empty token, and unreadCount
 * alone reads the stored one. Numeric coordinates are turned into text before they go into the
 * string map. List replies go through doPostList and single replies through doPost.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.BannerModel;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.persenter.HomePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenterImpl extends BasePresenter implements HomePresenter {

    public HomePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void advertising(int methodId) {
        Type type = new TypeToken<BaseListModel<BannerModel>>() {}.getType();
        // The map is left empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        doPostList(type, "app/home/getHomeAdvertData.do",
                map, methodId, "");
    }

    @Override
    public void initAppConfig(int methodId, double lat, double lon) {
        Type type = new TypeToken<BaseModel<InitAppModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        // String.valueOf(double) gives text such as "31.2" for 31.2 and "0.0" for zero, and
        // Double.toString switches to exponent form below 0.001, e.g. "1.0E-4".
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        doPost(type, "app/appConfig/initAppConfig.do",
                map, methodId, "");
    }

    @Override
    public void getDifferentCity(int methodId, String cityId, String citySecondId) {
        // BaseModel<Object> leaves the data untyped, so Gson produces generic maps, lists or
        // primitives for it.
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        // cityId is already a String; String.valueOf turns a null id into the text "null" rather
        // than a null value.
        map.put("cityId", String.valueOf(cityId));
        map.put("citySecondId", String.valueOf(citySecondId));
        doPost(type, "app/carInfo/getDifferentCity.do",
                map, methodId, "");
    }

    @Override
    public void unreadCount(int methodId, String memberNo) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberNo", memberNo);
        doPost(type, "app/message/unreadCount.do",
                map, methodId, SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void getHomeCarModelData(int methodId, String type, String sTime, String eTime, String stroeNo, String lat, String lon) {
        // typelist avoids a clash with the String parameter type, which is sent under the key
        // "type".
        Type typelist = new TypeToken<BaseListModel<CarModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("sTime", sTime);
        map.put("eTime", eTime);
        map.put("stroeNo", stroeNo);
        // Coordinates arrive as text and are put unchanged; the order of the puts does not matter,
        // since a HashMap keeps no insertion order.
        map.put("lon", lon);
        map.put("lat", lat);
        doPostList(typelist, "app/home/getHomeCarModelData.do",
                map, methodId, "");
    }

    @Override
    public void getCity(int methodId, double lat, double lon) {
        // Each list element is read as a map from a string key to a list of CityModel, and the
        // request is sent with an empty map.
        Type type = new TypeToken<BaseListModel<Map<String, List<CityModel>>>>() {}.getType();
        HashMap<String, String> map = new HashMap<String, String>();
        doPostList(type, "app/home/getCity.do",
                map, methodId, "");
    }

}
