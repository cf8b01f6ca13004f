package com.gallelia.travel.app.persenter;

public interface HomePresenter {
    /**
     * getCity and initAppConfig take latitude before longitude as doubles, so a swap still
     * compiles.
     */
    void getCity(int what, double lat, double lng);
    void getDifferentCity(int what, String currentCity, String selectCity);
    void getHomeCarModelData(int what, String cityId, String takeTime, String alsoTime, String takeAddress, String alsoAddress,String memberNo);
    void advertising(int what);
    void initAppConfig(int what, double lat, double lng);
    void unreadCount(int what, String memberNo);
}
