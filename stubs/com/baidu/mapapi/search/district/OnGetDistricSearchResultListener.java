// Stand-in for the Baidu map SDK's district search listener — a plain stand-in.
package com.baidu.mapapi.search.district;

/**
 * 行政区检索回调。
 */
public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult districtResult);
}
