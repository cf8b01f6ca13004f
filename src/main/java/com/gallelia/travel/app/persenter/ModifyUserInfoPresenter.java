package com.gallelia.travel.app.persenter;

public interface ModifyUserInfoPresenter {
    /**
     * info is the new value; type says which field it is, "1" the name and "2" the picture.
     */
    void updateMemberBasic(int what, String memberNo, String info, String type);
}
