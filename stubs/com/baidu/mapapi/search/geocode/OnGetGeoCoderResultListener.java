// Stand-in for the Baidu map SDK's geocoder listener — a plain stand-in.
package com.baidu.mapapi.search.geocode;

/**
 * 地理编码回调。
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
