// Stand-in for the Baidu map SDK's MapStatusUpdate — a plain stand-in: the status to move the map to.
package com.baidu.mapapi.map;

/**
 * 地图状态更新。
 */
public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
