/*
 * Holds one roadside rescue order as fields with getters and setters: the rescue number, car
 * position and plate, status codes, start and end times, fault name, comment state, the store as a
 * ShopModel, and contact names and phones. Every accessor copies its field straight through, with
 * no checks or defaults. Unset Strings and the store therefore come back null, and unset int codes
 * come back 0. It implements Serializable, so each non-null field, the ShopModel included, must be
 * serializable when the object is written.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

public class RescueCarOrderModel implements Serializable {

    private String rescueNo;  //救援单号
    private String carAddress; //救援位置
    private String carPlateNo; //车牌号
    /**
     * The int default 0 matches neither listed code until a setter runs.
     */
    private int rescueApplyStatus; //订单状态 1 救援完成，2救援终止
    /**
     * Coordinates are kept as text here, unlike the double fields of OrderModel, and must be
     * parsed before any numeric use.
     */
    private String lon;
    private String lat;
    private int rescueStatus;
    private String startTime;
    private String endTime;
    private String rescueFaultName;
    /**
     * As with rescueApplyStatus, 0 is the unset default and matches neither listed value.
     */
    private int commentStatus; //评论状态 1未评论，2已完成评论

    public ShopModel getRpbe() {
        return rpbe;
    }

    public void setRpbe(ShopModel rpbe) {
        this.rpbe = rpbe;
    }

    /**
     * Declared below its accessors. getRpbe returns null until setRpbe runs.
     */
    private ShopModel rpbe; // 门店信息
    private String rescueHead; // 救援负责人
    private String rescueHeadPhone; // 救援负责人电话
    private String userPhone; // 用户电话

    public String getRescueNo() {
        return rescueNo;
    }

    public void setRescueNo(String rescueNo) {
        this.rescueNo = rescueNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public int getRescueApplyStatus() {
        return rescueApplyStatus;
    }

    public void setRescueApplyStatus(int rescueApplyStatus) {
        this.rescueApplyStatus = rescueApplyStatus;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRescueFaultName() {
        return rescueFaultName;
    }

    public void setRescueFaultName(String rescueFaultName) {
        this.rescueFaultName = rescueFaultName;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getRescueStatus() {
        return rescueStatus;
    }

    public void setRescueStatus(int rescueStatus) {
        this.rescueStatus = rescueStatus;
    }

    public String getRescueHead() {
        return rescueHead;
    }

    public void setRescueHead(String rescueHead) {
        this.rescueHead = rescueHead;
    }

    public String getRescueHeadPhone() {
        return rescueHeadPhone;
    }

    public void setRescueHeadPhone(String rescueHeadPhone) {
        this.rescueHeadPhone = rescueHeadPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
