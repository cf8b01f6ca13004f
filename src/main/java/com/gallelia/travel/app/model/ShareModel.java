package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * What the share button sends: title, text and address.
 */
public class ShareModel implements Serializable {

    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
