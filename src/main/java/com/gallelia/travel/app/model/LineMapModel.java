/*
 * Holds one line map entry as five strings: image url, text, price, map value and title. Each is
 * read and written through plain accessors with no conversion. The price is a String, so callers
 * must parse it before doing arithmetic.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

public class LineMapModel implements Serializable {
    private String imageUrl;
    private String lineMapText;
    /**
     * Stored as text, null until set, and never parsed here.
     */
    private String lineMapPrice;
    private String lineMap;
    private String lineMapTitle;

    public String getLineMapTitle() {
        return lineMapTitle;
    }

    public void setLineMapTitle(String lineMapTitle) {
        this.lineMapTitle = lineMapTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLineMapText() {
        return lineMapText;
    }

    public void setLineMapText(String lineMapText) {
        this.lineMapText = lineMapText;
    }

    public String getLineMapPrice() {
        return lineMapPrice;
    }

    public void setLineMapPrice(String lineMapPrice) {
        this.lineMapPrice = lineMapPrice;
    }

    public String getLineMap() {
        return lineMap;
    }

    public void setLineMap(String lineMap) {
        this.lineMap = lineMap;
    }
}
