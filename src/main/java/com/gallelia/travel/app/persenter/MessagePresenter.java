package com.gallelia.travel.app.persenter;

public interface MessagePresenter {
    /**
     * param1 and param2 are plain Strings passed along with memberNo.
     */
    void getMessageList(int what, String memberNo, String param1, String param2);
    void getMessageDetails(int what, String messageId);
}
