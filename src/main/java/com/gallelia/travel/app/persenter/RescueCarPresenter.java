package com.gallelia.travel.app.persenter;

import com.gallelia.travel.app.model.AddRescueBean;

public interface RescueCarPresenter {
    void getOngoingOrder(int what, String memberNo, String pageNo);
    void getOngoingRescue(int what, String rescueNo);
    void addRescue(int what, AddRescueBean addRescueBean);
    /**
     * The three ratings come before the text and the picture address, all as Strings.
     */
    void rescueComments(int what, String rescueNo, String serviceAttitude, String rescueAttitude, String faultAttitude, String content, String commentsUrlOne);
    void getRescueList(int what,String memberNo);
}
