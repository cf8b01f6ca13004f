// Stand-in for the Baidu location SDK's LocationClient (location device) — a plain stand-in: reports the position a setting gives, no fix without one.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端。start() 读取系统属性 location.lat / location.lon（以及 location.city、location.addr），
 * 在主线程把这个位置报给监听；没有设置经纬度时不报任何位置。
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * Reports one position, read from the location.lat and location.lon system properties, and
     * nothing when either is unset; the SDK's client asks the device for real fixes instead.
     */
    public void start() {
        String lat = System.getProperty("location.lat");
        String lon = System.getProperty("location.lon");
        if (lat == null || lon == null) {
            return;
        }
        final BDLocation location = mOption.isNeedAddress
                ? new BDLocation(Double.parseDouble(lat), Double.parseDouble(lon),
                        System.getProperty("location.city"), System.getProperty("location.addr"))
                : new BDLocation(Double.parseDouble(lat), Double.parseDouble(lon), null, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
