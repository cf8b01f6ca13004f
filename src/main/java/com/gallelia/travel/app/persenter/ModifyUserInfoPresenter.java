package com.gallelia.travel.app.persenter;

public interface ModifyUserInfoPresenter {
    /**
     * Name and image URL change together in one call.
     */
    void updateMemberBasic(int what, String memberNo, String name, String imgUrl);
}
