// Stand-in for Matisse's CaptureStrategy — a plain stand-in: where a camera shot would be stored.
package com.zhihu.matisse.internal.entity;

/**
 * 拍照存储设置。
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
