/*
 * Carries the signed pay parameters exactly as the server sent them. Nothing here builds or checks
 * them. sign covers the other values, so none of them may be altered.
 */
package com.gallelia.travel.app.model;

/**
 * WeChat pay parameters for one payment, handed to the WeChat SDK as a PayReq.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageStr because package is a Java keyword. It holds the SDK's package value.
     */
    private String packageStr;
    private String noncestr;
    /**
     * Kept as text, as the SDK expects, so no number conversion happens here.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
