package com.gallelia.travel.app.persenter;

public interface MessagePresenter {
    /**
     * pageNo and pageSize are plain Strings passed along with memberNo.
     */
    void getMessageList(int what, String memberNo, String pageNo, String pageSize);
    void getMessageDetails(int what, String messageId);
}
