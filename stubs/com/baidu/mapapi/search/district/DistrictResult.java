// Stand-in for the Baidu map SDK's DistrictResult — a plain stand-in: a district's centre, name and outline.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * 行政区检索结果。
 */
public class DistrictResult extends SearchResult {
    LatLng centerPt;
    String cityName;
    List<List<LatLng>> polylines;

    public LatLng getCenterPt() {
        return centerPt;
    }

    public String getCityName() {
        return cityName;
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
