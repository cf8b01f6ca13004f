// Stand-in for the Baidu map SDK's initializer — a plain stand-in: the stand-in map needs no key or native setup.
package com.baidu.mapapi;

import android.content.Context;

/**
 * 百度地图 SDK 初始化。这里的替身地图不需要初始化，调用它也无妨。
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
