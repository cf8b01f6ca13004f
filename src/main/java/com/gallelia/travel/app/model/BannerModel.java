package com.gallelia.travel.app.model;

/**
 * 首页广告: one page of the main screen's banner (Ac_TravelMain shows its picture).
 */
public class BannerModel {

    private String title;//标题
    private String url;//图片相对路径
    private String linkUrl;//点击打开的网址

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
