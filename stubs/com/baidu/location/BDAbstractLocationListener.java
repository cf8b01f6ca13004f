// Stand-in for the Baidu location SDK's listener — a plain stand-in.
package com.baidu.location;

/**
 * 定位回调。
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
