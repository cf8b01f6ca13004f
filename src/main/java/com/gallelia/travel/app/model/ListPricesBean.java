package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * One day of the price calendar. times is yyyy-MM-dd; the padding cells before the first day
 * hold empty texts.
 */
public class ListPricesBean implements Serializable {

    private String times;//日期
    private String price;//价格
    private String isSelect;

    public String getTimes() {
        return times;
    }

    public String getPrice() {
        return price;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
