package com.gallelia.travel.app.persenter;

public interface OrderPresenter {
    /**
     * pageNo and pageSize are Strings, so callers must format the numbers themselves.
     */
    void getOrderList(int what, String memberNo, String orderStatus, String pageNo, String pageSize);
    void getLongOrderList(int what, String memberNo, String orderStatus, String pageNo, String pageSize);
    void getOrderDetail(int what, String orderNo);
    /**
     * isStars is the only non-String flag; score is still passed as text.
     */
    void orderComments(int what, String memberNo, String bizType, String bizNo, String score, String content, String imgUrl,boolean isStars);
    void cancelOrderDaypPrompt(int what, String orderNo);
    void cancelOrderDay(int what, String memberNo, String orderNo);
}
