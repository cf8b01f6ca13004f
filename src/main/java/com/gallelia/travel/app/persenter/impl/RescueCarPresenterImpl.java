/*
 * Wraps the rescue-service calls: listing rescues, paging ongoing orders, loading one rescue,
 * creating one and posting a comment. List endpoints go through doPostList with a BaseListModel
 * type, and single results go through doPost with a BaseModel type. Only creation sends a JSON
 * body, through doPostConfirmOrder, instead of a form map. Every call attaches the token read
 * through SharedPreferencesUtil.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.AddRescueBean;
import com.gallelia.travel.app.model.RescueCarModel;
import com.gallelia.travel.app.model.RescueCarOrderModel;
import com.gallelia.travel.app.persenter.RescueCarPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RescueCarPresenterImpl extends BasePresenter implements RescueCarPresenter {
    public RescueCarPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getRescueList(int tag,String memberNo) {
        // RescueCarOrderModel is declared here as list elements, and in getOngoingRescue as a
        // single object.
        Type type = new TypeToken<BaseListModel<RescueCarOrderModel>>() {}.getType();
        Map<String, String> map = new HashMap<>();
        map.put("memberNo", memberNo);
        doPostList(type, "app/rescue/getRescueList.do", map, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
    }

    @Override
    public void getOngoingOrder(int tag, String memberNo, String pageNo) {
        Type type = new TypeToken<BaseListModel<RescueCarModel>>() {}.getType();
        Map<String, String> map = new HashMap<>();
        map.put("memberNo", memberNo);
        // pageNo is a string sent unchanged; nothing here checks or increments it.
        map.put("pageNo", pageNo);
        doPostList(type, "app/rescue/getOngiongOrder.do", map, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
    }

    @Override
    public void getOngoingRescue(int tag, String rescueNo) {
        Type type = new TypeToken<BaseModel<RescueCarOrderModel>>() {}.getType();
        Map<String, String> map = new HashMap<>();
        map.put("rescueNo", rescueNo);
        doPost(type, "app/rescue/getOngoingRescue.do", map, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
    }

    @Override
    public void addRescue(int tag, AddRescueBean addRescueBean) {
        // This is a raw BaseModel with no type argument, so no typed payload is declared for the
        // reply.
        Type type = new TypeToken<BaseModel>() {}.getType();
        doPostConfirmOrder(type, "app/rescue/addRescue.do", jsonBody(addRescueBean), tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
    }

    /**
     * Serializes the whole bean with a new Gson instance on each call. Any Date fields are written
     * in the yyyy-MM-dd HH:mm:ss pattern, and the media type sets the body's charset to UTF-8.
     */
    public RequestBody jsonBody(AddRescueBean requestBody) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(requestBody));
    }

    @Override
    public void rescueComments(int tag, String rescueNo, String serviceAttitude,String rescueAttitude,
                               String faultAttitude, String content,String commentsUrlOne) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        // HashMap accepts null values, so a missing content or commentsUrlOne is stored as null
        // rather than rejected here.
        Map<String, String> map = new HashMap<>();
        map.put("rescueNo", rescueNo);
        map.put("content", content);
        map.put("commentsUrlOne", commentsUrlOne);
        map.put("serviceAttitude", serviceAttitude);
        map.put("rescueAttitude", rescueAttitude);
        map.put("faultAttitude", faultAttitude);
        doPost(type, "app/rescue/rescueComments.do", map, tag,SharedPreferencesUtil.getString("com.gallelia.travel","token"));
    }
}
