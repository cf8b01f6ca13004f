// Stand-in for the Baidu map SDK's GeoCoder (map search service) — a plain stand-in: answers from its input, no place data.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 地理编码。反地理编码的结果只有一个地点：给定的坐标，名称由坐标写成，没有地址；结果在主线程回调。
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers at once from its input: one POI named by the coordinates, with no address. The SDK
     * instead asks its online service for the address and nearby places.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        if (location == null || mListener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) {
                // destroy() came first.
                return;
            }
            PoiInfo info = new PoiInfo();
            info.name = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
            info.location = location;
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.poiList = new ArrayList<>();
            result.poiList.add(info);
            mListener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
