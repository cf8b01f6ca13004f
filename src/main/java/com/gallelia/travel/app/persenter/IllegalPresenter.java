package com.gallelia.travel.app.persenter;

/**
 * All three calls take memberNo, then orderNo, both as Strings.
 */
public interface IllegalPresenter {
    void queryMemberCarIllegalData(int what, String memberNo, String orderNo);
    void queryMemberCouponData(int what, String memberNo, String orderNo);
    void getMemberDepositList(int what, String memberNo, String orderNo);
}
