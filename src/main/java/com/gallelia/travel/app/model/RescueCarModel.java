package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * A car of the member's ongoing order that can ask for rescue.
 */
public class RescueCarModel implements Serializable {

    private String carPlateNo;//车牌号
    private String modelName;//车型
    private String carNo;//订单号
    private String carModelNo;//车型编号

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarModelNo() {
        return carModelNo;
    }
}
