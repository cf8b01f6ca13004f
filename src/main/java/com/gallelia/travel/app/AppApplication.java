package com.gallelia.travel.app;

import android.app.Application;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gallelia.travel.app.model.CityModel;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the libraries the screens use and keeps the last location fix and the
 * default city.
 */
public class AppApplication extends Application {

    private static AppApplication instance;
    /** The last location fix; null until the first one. */
    public static BDLocation mLocation;
    /** The default city of the short-rental search, from the app config. */
    public static CityModel cityModel;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
        Fresco.initialize(this);
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
        LocationClient locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocation = location;
            }
        });
        locationClient.start();
    }
}
