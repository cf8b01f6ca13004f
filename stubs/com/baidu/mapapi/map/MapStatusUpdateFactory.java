// Stand-in for the Baidu map SDK's MapStatusUpdateFactory — a plain stand-in.
package com.baidu.mapapi.map;

/**
 * 生成地图状态更新。
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
