// Stand-in for the Baidu map SDK's BaiduMap — a plain stand-in: keeps the map status, overlays and listener.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图对象。setMapStatus 保存新状态并把变化报给状态监听。
 */
public class BaiduMap {
    private MapStatus mMapStatus;
    private final List<PolygonOptions> mOverlays = new ArrayList<>();
    private OnMapStatusChangeListener mStatusListener;
    private boolean mMyLocationEnabled;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /**
     * Moves the map: the new status is kept and reported to the listener (start, change, finish).
     */
    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mapStatus;
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeStart(mMapStatus);
            mStatusListener.onMapStatusChangeStart(mMapStatus, OnMapStatusChangeListener.REASON_DEVELOPER_CHANGE);
            mStatusListener.onMapStatusChange(mMapStatus);
            mStatusListener.onMapStatusChangeFinish(mMapStatus);
        }
    }

    public void addOverlay(PolygonOptions options) {
        mOverlays.add(options);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    /**
     * 地图状态变化监听。
     */
    public interface OnMapStatusChangeListener {
        /** The status was changed by the app's code (setMapStatus). */
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
