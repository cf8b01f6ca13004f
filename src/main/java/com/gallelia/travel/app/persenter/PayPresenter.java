package com.gallelia.travel.app.persenter;

/**
 * fundAuthOrderAppFreeze here takes only the int tag. ConfirmOrderPresenter's method of the same
 * name also takes orderNo and requestNo.
 */
public interface PayPresenter {
    void illegalOrder(int what, String illegalOrderNo, String payCode, String payType, String platform);
    void getRecharge(int what, String memberPayNo, String payCode, String rechargeType);
    /**
     * 免押下单申请接口
     * @param GET_ORDER_STR
     */
    void getOrderStr(final int GET_ORDER_STR,String orderNo, String orderType, String appId);

    /**
     * 查询免押订单
     */
    void fundAuthOrderAppFreeze(int FREEZE_STATUS);
}
