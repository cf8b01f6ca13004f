package com.gallelia.travel.app.model;

/**
 * A tab: shown name, the id the page is opened with, and whether it is selected.
 */
public class TabModel {

    private String name;
    private String id;
    private boolean select;

    public TabModel(String name, String id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
