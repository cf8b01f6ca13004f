// Stand-in for Matisse's MimeType — a plain stand-in: the image types the picker offers.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选的文件类型。
 */
public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
