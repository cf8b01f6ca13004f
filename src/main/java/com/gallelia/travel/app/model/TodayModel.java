package com.gallelia.travel.app.model;

/**
 * An entry of the today list: a name and a local image resource.
 */
public class TodayModel {

    private String name;
    private int imgId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
