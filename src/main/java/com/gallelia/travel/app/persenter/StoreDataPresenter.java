package com.gallelia.travel.app.persenter;

public interface StoreDataPresenter {
    /**
     * Coordinates are Strings with longitude first, unlike HomePresenter, which uses doubles with
     * latitude first.
     */
    void getStoreData(int what, String cityId, String longitude, String latitude, String name);
    void getStoreDataNew(int what, String cityId, String longitude, String latitude, String name);
}
