// Stand-in for Matisse's PicassoEngine — a plain stand-in: the system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

/**
 * 缩略图加载引擎。
 */
public class PicassoEngine {
}
