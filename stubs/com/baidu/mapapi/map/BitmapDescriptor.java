// Stand-in for the Baidu map SDK's BitmapDescriptor — a plain stand-in: names the image resource of a marker.
package com.baidu.mapapi.map;

/**
 * 覆盖物图标。
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
