/*
 * Declares six calls tagged by an int what. getCity and initAppConfig take position as doubles,
 * while getHomeCarModelData takes it as Strings, lat before lon.
 */
package com.gallelia.travel.app.persenter;

public interface HomePresenter {
    void getCity(int what, double lat, double lng);
    void getDifferentCity(int what, String cityId, String citySecondId);
    void getHomeCarModelData(int what, String type, String sTime, String eTime, String stroeNo, String lat, String lon);
    void advertising(int what);
    void initAppConfig(int what, double lat, double lng);
    void unreadCount(int what, String memberNo);
}
