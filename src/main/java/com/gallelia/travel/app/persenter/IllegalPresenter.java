package com.gallelia.travel.app.persenter;

/**
 * All three calls take memberNo, then pageNo, both as Strings.
 */
public interface IllegalPresenter {
    void queryMemberCarIllegalData(int what, String memberNo, String pageNo);
    void queryMemberCouponData(int what, String memberNo, String pageNo);
    void getMemberDepositList(int what, String memberNo, String pageNo);
}
