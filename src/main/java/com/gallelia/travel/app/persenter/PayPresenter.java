package com.gallelia.travel.app.persenter;

/**
 * fundAuthOrderAppFreeze here takes only the int tag. ConfirmOrderPresenter's method of the same
 * name also takes memberNo and amount.
 */
public interface PayPresenter {
    void illegalOrder(int what, String memberNo, String orderNo, String illegalAmount, String paymentMethod);
    void getRecharge(int what, String memberNo, String trnasactionAmount, String paymentMethod);
    /**
     * 免押下单申请接口
     * @param what
     */
    void getOrderStr(final int what,String orderNo, String memberNo, String paymentMethod);

    /**
     * 查询免押订单
     */
    void fundAuthOrderAppFreeze(int what);
}
