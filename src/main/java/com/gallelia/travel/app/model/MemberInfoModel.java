/*
 * Holds the member's account data for the app to read. Being Serializable lets the whole object be
 * stored and restored as one value. Only the nickname, avatar and authorization state can be
 * changed after loading, so other changes mean loading a fresh object.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * The logged-in member, kept in prefs as MEMBER_INFO. levelDiscount multiplies the rent, so
 * the server sends 1 for no discount. authorizationState: 1 未授权, 2 已授权, 3 授权解冻.
 */
public class MemberInfoModel implements Serializable {

    private String memberNo;//会员编号
    private String phone;//手机号
    private String token;
    private String openId;
    /**
     * Only 1 is named as verified, so any other value, including the default 0, should be read as
     * not verified.
     */
    private int statusExamine;//认证状态 1 已认证
    /**
     * Worked example: a rent of 200 with 0.9 gives 180, and with 1 it stays 200. A missing value
     * leaves 0, which would make the rent 0.
     */
    private double levelDiscount;//会员折扣
    private String levelName;//会员等级
    private String nickName;//昵称
    /**
     * Text rather than a number, so it is shown as sent and needs parsing before any arithmetic.
     */
    private String couponNum;//优惠券张数
    private int integral;//积分
    /**
     * The balance as a double, unlike the text amounts of other models; sums can carry
     * floating-point error.
     */
    private double deposit;//余额
    private String imgAvatar;//头像相对路径
    private String realName;//姓名
    private String addrDetail;//地址
    private String birthday;//生日
    private String sex;//性别
    private int authorizationState;//免押授权状态

    public String getMemberNo() {
        return memberNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public int getStatusExamine() {
        return statusExamine;
    }

    public double getLevelDiscount() {
        return levelDiscount;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public int getIntegral() {
        return integral;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getImgAvatar() {
        return imgAvatar;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public int getAuthorizationState() {
        return authorizationState;
    }

    /**
     * These three setters change this object only; whatever copy is stored keeps the old value
     * until this object is stored again.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setImgAvatar(String imgAvatar) {
        this.imgAvatar = imgAvatar;
    }

    public void setAuthorizationState(int authorizationState) {
        this.authorizationState = authorizationState;
    }
}
