package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * City of the rental area. Travels inside CreateOrderBean and as an Intent extra, so it is
 * Serializable. Coordinates read 0 when the server sends none.
 */
public class CityModel implements Serializable {

    private String cityCode;//城市编码
    private String cityName;//城市名称
    private double longitude;//经度
    private double latitude;//纬度

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
