package com.gallelia.travel.app.persenter;

/**
 * day, the renewal days, is passed as a String even though the list above says Integer.
 */
public interface RenewPresenter {
    /**
     * companyId	String	承租公司标识	Y
     forRenewalDays	Integer	续租天数	Y
     memberNo	String	客户会员号	Y
     orderNo	String	续租基础订单编号	Y
     *
     * @param day
     */
    void forRenewal(int what, String orderNo, String day, String dateTime);
}
