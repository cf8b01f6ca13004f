package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * A store where cars are taken and returned. Travels in Intents and inside CreateOrderBean.
 */
public class ShopModel implements Serializable {

    private String storeId;//门店编号
    private String storeName;//门店名称
    private String addrDetail;//地址
    private double longitude;//经度
    private double latitude;//纬度

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
