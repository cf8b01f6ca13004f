/*
 * Collects everything needed to place a rental order. This includes the car model, member, pickup
 * and return times, start and terminal park details, door-service flags, duration, rental amounts,
 * deposit, coupon and discount, and payment types and amounts. It also holds the chosen shops,
 * cities and location texts. Almost every accessor is a plain get or set; only getStartParkNo
 * normalizes, turning null or empty into an empty string. Most fields have package access, so code
 * in the same package can read or write them directly and bypass that getter. Serializing the bean
 * also serializes the order-charge list, shops and cities it holds, so those types must be
 * serializable too.
 */
package com.gallelia.travel.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable {

    String orderNo;
    String carModelId;
    String memberNo;
    String customerType;
    String appointmentTakeTime;
    String appointmentReturnTime;
    String startParkNo;
    String startParkName;
    String startParkLot;
    /**
     * Coordinates are kept as strings, and the Lot and Lat values are stored as given with no
     * parsing or validation.
     */
    String startParkLat;
    String terminalParkNo;
    String terminalParkName;
    String terminalParkLot;
    String terminalParkLat;
    /**
     * Flags held as int with no range check, 0 until set.
     */
    int isTakeCarDoor;//是否上门取车
    int isBackCarDoor;//是否收车
    String orderDuration;//租期时长（天）
    String carRentalAmount;//租金总额
    String carVehicleRental;//车辆租赁费
    String downPayment;//首付金额
    /**
     * May stay null. Unlike CarDetailsModel, this getter does not substitute an empty list.
     */
    List<OrderChargeModel> listOrderCharge;
    /**
     * Starts with a placeholder text, so getExplain returns it even if setExplain is never called.
     */
    private String explain = "说明------";

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getAppointmentTakeTime() {
        return appointmentTakeTime;
    }

    public void setAppointmentTakeTime(String appointmentTakeTime) {
        this.appointmentTakeTime = appointmentTakeTime;
    }

    public String getAppointmentReturnTime() {
        return appointmentReturnTime;
    }

    public void setAppointmentReturnTime(String appointmentReturnTime) {
        this.appointmentReturnTime = appointmentReturnTime;
    }

    /**
     * Returns an empty string instead of null or empty, so callers can concatenate or compare it
     * without a null check. The field itself may still hold null.
     */
    public String getStartParkNo() {

        if (TextUtils.isEmpty(startParkNo)){
            return "";
        }
        return startParkNo;
    }

    public void setStartParkNo(String startParkNo) {
        this.startParkNo = startParkNo;
    }

    public String getStartParkName() {
        return startParkName;
    }

    public void setStartParkName(String startParkName) {
        this.startParkName = startParkName;
    }

    public String getStartParkLot() {
        return startParkLot;
    }

    public void setStartParkLot(String startParkLot) {
        this.startParkLot = startParkLot;
    }

    public String getStartParkLat() {
        return startParkLat;
    }

    public void setStartParkLat(String startParkLat) {
        this.startParkLat = startParkLat;
    }

    /**
     * Unlike getStartParkNo, returns the raw value, which may be null.
     */
    public String getTerminalParkNo() {
        return terminalParkNo;
    }

    public void setTerminalParkNo(String terminalParkNo) {
        this.terminalParkNo = terminalParkNo;
    }

    public String getTerminalParkName() {
        return terminalParkName;
    }

    public void setTerminalParkName(String terminalParkName) {
        this.terminalParkName = terminalParkName;
    }

    public String getTerminalParkLot() {
        return terminalParkLot;
    }

    public void setTerminalParkLot(String terminalParkLot) {
        this.terminalParkLot = terminalParkLot;
    }

    public String getTerminalParkLat() {
        return terminalParkLat;
    }

    public void setTerminalParkLat(String terminalParkLat) {
        this.terminalParkLat = terminalParkLat;
    }

    public int getIsTakeCarDoor() {
        return isTakeCarDoor;
    }

    public void setIsTakeCarDoor(int isTakeCarDoor) {
        this.isTakeCarDoor = isTakeCarDoor;
    }

    public int getIsBackCarDoor() {
        return isBackCarDoor;
    }

    public void setIsBackCarDoor(int isBackCarDoor) {
        this.isBackCarDoor = isBackCarDoor;
    }

    public String getOrderDuration() {
        return orderDuration;
    }

    public void setOrderDuration(String orderDuration) {
        this.orderDuration = orderDuration;
    }

    public String getCarRentalAmount() {
        return carRentalAmount;
    }

    public void setCarRentalAmount(String carRentalAmount) {
        this.carRentalAmount = carRentalAmount;
    }

    public String getCarVehicleRental() {
        return carVehicleRental;
    }

    public void setCarVehicleRental(String carVehicleRental) {
        this.carVehicleRental = carVehicleRental;
    }

    /**
     * Returns the stored reference, so adding to it changes this bean's list directly.
     */
    public List<OrderChargeModel> getListOrderCharge() {
        return listOrderCharge;
    }

    public void setListOrderCharge(List<OrderChargeModel> listOrderCharge) {
        this.listOrderCharge = listOrderCharge;
    }

    /**
     * Declared after the methods above but still ordinary instance fields, all null until set.
     */
    String deposit;
    String couponId;
    String discountAmount;
    String depositPayType;
    String orderAmount;
    String orderSource;


    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDepositPayType() {
        return depositPayType;
    }

    public void setDepositPayType(String depositPayType) {
        this.depositPayType = depositPayType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * Defaults to false until setIsdDifferentShop is called; its getter uses the get prefix rather
     * than is.
     */
    private boolean isdDifferentShop = false;

    public void setIsdDifferentShop(boolean isdDifferentShop) {
        this.isdDifferentShop = isdDifferentShop;
    }

    public boolean getIsdDifferentShop() {
        return isdDifferentShop;
    }

    /**
     * Free text set by the caller. No link to takeShopModel or startParkName is kept, so each must
     * be updated separately.
     */
    private String takePoiInfo;

    public void setTakePoiInfo(String takePoiInfo) {
        this.takePoiInfo = takePoiInfo;
    }

    public String getTakePoiInfo() {
        return takePoiInfo;
    }


    private String returnPoiInfo;

    public void setReturnPoiInfo(String returnPoiInfo) {
        this.returnPoiInfo = returnPoiInfo;
    }

    public String getReturnPoiInfo() {
        return returnPoiInfo;
    }

    /**
     * The setter stores the object as passed, so changes made to that ShopModel elsewhere show
     * here too.
     */
    private ShopModel takeShopModel;

    public void setTakeShopModel(ShopModel takeShopModel) {
        this.takeShopModel = takeShopModel;
    }

    public ShopModel getTakeShopModel() {
        return takeShopModel;
    }

    private ShopModel returnShopModel;

    public void setReturnShopModel(ShopModel returnShopModel) {
        this.returnShopModel = returnShopModel;
    }

    public ShopModel getReturnShopModel() {
        return returnShopModel;
    }


    /**
     * Payment fields kept as strings. No arithmetic ties payAmount to the other amounts, so
     * callers must keep them consistent.
     */
    String rentPayType;
    String reat;
    String payAmount;

    public String getRentPayType() {
        return rentPayType;
    }

    public void setRentPayType(String rentPayType) {
        this.rentPayType = rentPayType;
    }

    /**
     * Accessors for the downPayment field declared near the top with the other amounts.
     */
    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getReat() {
        return reat;
    }

    public void setReat(String reat) {
        this.reat = reat;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }



    /**
     * Pickup and return cities, held by reference like the shop models and null until set.
     */
    private CityModel takeCity;
    private CityModel returnCity;
    public CityModel getTakeCity() {
        return takeCity;
    }

    public void setTakeCity(CityModel takeCity) {
        this.takeCity = takeCity;
    }

    public CityModel getReturnCity() {
        return returnCity;
    }

    public void setReturnCity(CityModel returnCity) {
        this.returnCity = returnCity;
    }
}
