// Stand-in for the Baidu map SDK's BitmapDescriptorFactory — a plain stand-in.
package com.baidu.mapapi.map;

/**
 * 生成覆盖物图标。
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
