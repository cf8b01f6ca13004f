package com.gallelia.travel.app.persenter;

import com.gallelia.travel.app.model.AddRescueBean;

public interface RescueCarPresenter {
    void getOngoingOrder(int what, String memberNo, String type);
    void getOngoingRescue(int what, String memberNo);
    void addRescue(int what, AddRescueBean addRescueBean);
    /**
     * Same argument order as orderComments, but without the isDely flag.
     */
    void rescueComments(int what, String rescueNo, String content, String score, String labels, String picUrl, String anonymous);
    void getRescueList(int what,String memberNo);
}
