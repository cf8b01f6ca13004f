package com.gallelia.travel.app.persenter;

public interface OrderPresenter {
    /**
     * page and size are Strings, so callers must format the numbers themselves.
     */
    void getOrderList(int what, String memberNo, String page, String size, String orderStatus);
    void getLongOrderList(int what, String memberNo, String page, String size, String orderStatus);
    void getOrderDetail(int what, String orderNo);
    /**
     * isDely is the only non-String flag; anonymous is still passed as text.
     */
    void orderComments(int what, String orderNo, String content, String score, String labels, String picUrl, String anonymous,boolean isDely);
    void cancelOrderDaypPrompt(int what, String orderNo);
    void cancelOrderDay(int what, String reason, String orderNo);
}
