package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * Deposit and violation part of an order. Status values 1 mean paid or returned;
 * illegalPaymentMethod 1 支付宝, 2 微信, 3 零钱, 4 现金, 5 刷卡, 6 预授权; illegalPayType "1" is offline.
 */
public class OrderIllegalDtoModel implements Serializable {

    private String illegalPayType;//违章押金支付类型
    private double illegalDeposit;//违章押金
    private double deposit;//租车押金
    private double carRentalAmount;//租金
    private int illegalPayStatus;//违章押金支付状态
    private int depositStatus;//租车押金退回状态
    private int illegalDepositStatus;//违章押金退回状态
    private int illegalPaymentMethod;//违章押金支付方式

    public String getIllegalPayType() {
        return illegalPayType;
    }

    public double getIllegalDeposit() {
        return illegalDeposit;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getCarRentalAmount() {
        return carRentalAmount;
    }

    public int getIllegalPayStatus() {
        return illegalPayStatus;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public int getIllegalDepositStatus() {
        return illegalDepositStatus;
    }

    public int getIllegalPaymentMethod() {
        return illegalPaymentMethod;
    }
}
