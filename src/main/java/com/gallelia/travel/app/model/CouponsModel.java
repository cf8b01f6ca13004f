package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * Member coupon. couponType 0 is a voucher (isStandard 1 = spend standardReduction, take
 * fullAmountReduction off); any other type is a discount rate held in fullAmountReduction. The
 * coupon chooser returns it as an Intent extra.
 */
public class CouponsModel implements Serializable {

    private String couponId;
    private int couponType;//0 抵用券 其他 折扣券
    private int isStandard;//1 满减
    private String standardReduction;//满多少
    private double fullAmountReduction;//减多少/折扣

    public String getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public String getStandardReduction() {
        return standardReduction;
    }

    public double getFullAmountReduction() {
        return fullAmountReduction;
    }
}
