package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * One cell of the configuration and service grids on the car details screen: a name and
 * an icon path relative to the image server.
 */
public class ConfigBean implements Serializable {

    private String name;//配置名称
    private String url;//图标相对路径

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
