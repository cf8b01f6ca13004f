package com.gallelia.travel.app.model;

/**
 * A menu entry: name, one line of introduction and whether it is the selected one.
 */
public class MenuModel {

    private String name;
    private String introduce;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isSelect() {
        return select;
    }
}
