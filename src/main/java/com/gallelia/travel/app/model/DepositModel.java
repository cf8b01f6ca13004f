package com.gallelia.travel.app.model;

/**
 * One deposit record of the member. No screen reads it yet: it holds what a list row would
 * show.
 */
public class DepositModel {

    private String orderNo;//订单号
    private String amount;//金额
    private String remark;//说明
    private String createTime;//时间

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
