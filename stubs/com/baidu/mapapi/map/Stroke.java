// Stand-in for the Baidu map SDK's Stroke — a plain stand-in: an outline's width and colour.
package com.baidu.mapapi.map;

/**
 * 边框样式。
 */
public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
