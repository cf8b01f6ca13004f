// Stand-in for the Baidu location SDK's LocationClientOption — a plain stand-in.
package com.baidu.location;

/**
 * 定位参数。
 */
public class LocationClientOption {
    boolean isNeedAddress;

    /** Whether the fix carries city and address (off by default, as in the SDK). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
