package com.gallelia.travel.app.model;

/**
 * A travel guide: title, introduction and the full image address.
 */
public class TraveGuidesModel {

    private String title;//标题
    private String introduce;//简介
    private String url;//图片地址
    private String linkUrl;//攻略页面地址
    private String sharePicUrl;//分享图片

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }
}
