package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * One fee of an order. All values are text: ruleType "0" flat, "1" per day, "2" per km;
 * isSelect "0" mandatory, "1" optional; isSelected "0"/"1"; isExplain "1" shows the
 * explanation. ruleType, isSelect and isSelected must not be null.
 */
public class OrderChargeModel implements Serializable {

    private String name;//费用名称
    private String ruleType;//计费方式
    private String amount;//金额
    private String isSelect;//是否可选
    private String isSelected;//是否选中
    private String isExplain;//是否有说明
    private String feeDescription;//费用说明
    private String[] feeDescriptionArr;//费用说明条目

    public String getName() {
        return name;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getAmount() {
        return amount;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getIsExplain() {
        return isExplain;
    }

    public String getFeeDescription() {
        return feeDescription;
    }

    public String[] getFeeDescriptionArr() {
        return feeDescriptionArr;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
