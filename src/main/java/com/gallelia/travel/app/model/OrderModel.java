/*
 * Holds one car rental order as plain fields with getters and setters: pick-up and return place,
 * time and coordinates, the car, charges, renewal state, refund and comment flags, and payment
 * state. Most accessors copy their field unchanged, but four add logic. getDiscount turns zero
 * into one. getTakeTime and getAlsoTime replace a null or empty time with a fixed timestamp
 * string. getMoney chooses between the full order amount and the down payment, so set rentPayType,
 * payStatus, orderAmount and downPayment before calling it. It implements Serializable, so every
 * non-null field it holds must also be serializable for Java serialization to succeed.
 */
package com.gallelia.travel.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep Java defaults until a setter runs: 0 or 0.0 for numbers and null for Strings, lists
 * and the nested model. Getters without their own logic return those defaults unchanged.
 */
public class OrderModel implements Serializable {

    private String alsoAddress;//		还车地址	String
    private double alsoLat;//		还车纬度	Double
    private double alsoLon;//		还车经度	Double
    private String alsoTime;//		预计还车时间	String
    private String carModelInfo;//	车辆车型信息	String
    private String carPlateNo;//	车牌号	String
    private double downPayment;//	短租订单首付租金
    /**
     * getMoney compares this as text, so only the exact string "0" counts as full payment. A null
     * value goes to the down-payment branch unless payStatus is 1.
     */
    private String rentPayType;//	0 全额支付 1部分支付 String
    private int downPaymentPayStatus;//	是否已付租金	0未支付 1已支付 --Integer
    private int isForRenewal; //	是否可以续租	0是否显示 --Integer
    private int forRenewal;//	是否正在续租	0未续租 1已续租 --Integer
    private double forRenewalCost;//	续租总价	--Double
    private double forRenewalFee;//	续租单价	--Double
    private int forRenewalDay;//	续租天数	--Integer
    private int forRenewalStatus;//	续租订单状态	0正常租车  1待支付
    /**
     * Renewal charge lines. getForRenewalList returns this field as it is, which is null until the
     * setter runs.
     */
    List<OrderChargeModel> forRenewalList;
    private int isGeneration;
    private int isBackDoor;
    /**
     * Charge lines. setFeeList and setListData both write this one field.
     */
    List<OrderChargeModel> feeList;
    private int isComments;// 是否已评论

    private int refundStatus;  // 是否已退款

    private String returnAmount; // 退款金额

    public int getDownPaymentPayStatus() {
        return downPaymentPayStatus;
    }

    public void setDownPaymentPayStatus(int downPaymentPayStatus) {
        this.downPaymentPayStatus = downPaymentPayStatus;
    }

    /**
     * An unset discount, which Java defaults to 0.0, reads back as 1.0. For example, a stored 0
     * gives 1 and a stored 0.8 gives 0.8, so a real zero can never be read back through this
     * getter.
     */
    public double getDiscount() {
        return discount==0 ? 1d : discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    private double discount;

    public int getIsComments() {
        return isComments;
    }

    public void setIsComments(int isComments) {
        this.isComments = isComments;
    }



    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getForRenewalTime() {
        return forRenewalTime;
    }

    public void setForRenewalTime(String forRenewalTime) {
        this.forRenewalTime = forRenewalTime;
    }

    private String forRenewalTime;

    public int getForRenewalStatus() {
        return forRenewalStatus;
    }

    public void setForRenewalStatus(int forRenewalStatus) {
        this.forRenewalStatus = forRenewalStatus;
    }

    public int getIsForRenewal() {
        return isForRenewal;
    }

    public void setIsForRenewal(int isForRenewal) {
        this.isForRenewal = isForRenewal;
    }

    public int getForRenewal() {
        return forRenewal;
    }

    public void setForRenewal(int forRenewal) {
        this.forRenewal = forRenewal;
    }

    public double getForRenewalCost() {
        return forRenewalCost;
    }

    public void setForRenewalCost(double forRenewalCost) {
        this.forRenewalCost = forRenewalCost;
    }

    public double getForRenewalFee() {
        return forRenewalFee;
    }

    public void setForRenewalFee(double forRenewalFee) {
        this.forRenewalFee = forRenewalFee;
    }

    public int getForRenewalDay() {
        return forRenewalDay;
    }

    public void setForRenewalDay(int forRenewalDay) {
        this.forRenewalDay = forRenewalDay;
    }

    public List<OrderChargeModel> getForRenewalList() {
        return forRenewalList;
    }

    public void setForRenewalList(List<OrderChargeModel> forRenewalList) {
        this.forRenewalList = forRenewalList;
    }

    public int getIsBackDoor() {
        return isBackDoor;
    }

    public void setIsBackDoor(int isBackDoor) {
        this.isBackDoor = isBackDoor;
    }

    public int getIsGeneration() {
        return isGeneration;
    }

    public void setIsGeneration(int isGeneration) {
        this.isGeneration = isGeneration;
    }

    public void setFeeList(List<OrderChargeModel> feeList) {
        this.feeList = feeList;
    }
    public List<OrderChargeModel> getFeeList() {
        return feeList;
    }

    /**
     * Has the same effect as setFeeList: it replaces feeList with the given list, so the last call
     * through either name wins.
     */
    public void setListData(List<OrderChargeModel> feeList) {
        this.feeList = feeList;
    }

    private String orderNo;//	订单号	String
    private int orderStatus;//	订单状态	5:待还车 6:行程中 7:待结算
    /**
     * In getMoney, a value of 1 selects the full orderAmount whatever rentPayType holds. Every
     * other value leaves the choice to rentPayType.
     */
    private int payStatus;
    private double orderAmount;//	订单金额
    private int isDoor;//	是否有偿送车  0-无偿   1-有偿
    private int lease;//	是否有偿租赁  0-无偿   1-有偿
    private String takeAddress;//	取车地址	String
    private String takeTime;//		预计取车时间	String
    /**
     * Pick-up coordinates are doubles and read 0.0 until they are set. Nothing here checks their
     * range.
     */
    private double takeLat;
    private double takeLon;
    private String modelName;
    private String url;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCarModelInfo() {
        return carModelInfo;
    }

    public void setCarModelInfo(String carModelInfo) {
        this.carModelInfo = carModelInfo;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null or an
     * empty string. It gives a fixed timestamp in the same date-time layout instead.
     */
    public String getTakeTime() {
        if (TextUtils.isEmpty(takeTime))
            return "1980-09-08 22:22:22";
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    /**
     * Uses the same fallback as getTakeTime, applied to the return time.
     */
    public String getAlsoTime() {
        if (TextUtils.isEmpty(alsoTime))
            return "1980-09-08 22:22:22";
        return alsoTime;
    }

    public void setAlsoTime(String alsoTime) {
        this.alsoTime = alsoTime;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getAlsoAddress() {
        return alsoAddress;
    }

    public void setAlsoAddress(String alsoAddress) {
        this.alsoAddress = alsoAddress;
    }

    public int getIsDoor() {
        return isDoor;
    }

    public void setIsDoor(int isDoor) {
        this.isDoor = isDoor;
    }

    public int getLease() {
        return lease;
    }

    public void setLease(int lease) {
        this.lease = lease;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }


    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public double getTakeLon() {
        return takeLon;
    }

    public void setTakeLon(double takeLon) {
        this.takeLon = takeLon;
    }

    public double getTakeLat() {
        return takeLat;
    }

    public void setTakeLat(double takeLat) {
        this.takeLat = takeLat;
    }

    public double getAlsoLon() {
        return alsoLon;
    }

    public void setAlsoLon(double alsoLon) {
        this.alsoLon = alsoLon;
    }

    public double getAlsoLat() {
        return alsoLat;
    }

    public void setAlsoLat(double alsoLat) {
        this.alsoLat = alsoLat;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Nested model for this order. It stays null until setOrderIllegalDto runs, and the getter
     * returns it as it is.
     */
    private OrderIllegalDtoModel orderIllegalDto;

    public OrderIllegalDtoModel getOrderIllegalDto() {
        return orderIllegalDto;
    }

    public void setOrderIllegalDto(OrderIllegalDtoModel orderIllegalDto) {
        this.orderIllegalDto = orderIllegalDto;
    }

    public String getRentPayType() {
        return rentPayType;
    }

    public void setRentPayType(String rentPayType) {
        this.rentPayType = rentPayType;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    /**
     * 获取需要支付的费用
     */
    public double getMoney() {
        // Example: with rentPayType "1", payStatus 0, orderAmount 500 and downPayment 100, the
        // result is 100. The same order with payStatus 1, or with rentPayType "0", gives 500.
        return ("0".equals(rentPayType) || payStatus == 1) ? orderAmount : downPayment;
    }
}
