/*
 * Declares two store lookups with identical parameters, all Strings, with lon before lat.
 */
package com.gallelia.travel.app.persenter;

public interface StoreDataPresenter {
    void getStoreData(int what, String lon, String lat, String cityCode, String storeName);
    void getStoreDataNew(int what, String lon, String lat, String cityCode, String storeName);
}
