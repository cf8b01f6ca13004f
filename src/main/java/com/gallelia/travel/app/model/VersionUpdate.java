package com.gallelia.travel.app.model;

/**
 * The latest app version: Ac_TravelMain offers the update when it is newer, and downloads url.
 */
public class VersionUpdate {

    private int versionCode;//版本号
    private String versionName;//版本名称
    private String content;//更新内容
    private String url;//安装包地址

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
