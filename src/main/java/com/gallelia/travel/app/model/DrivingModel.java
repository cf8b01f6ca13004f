package com.gallelia.travel.app.model;

/**
 * Result of the driving licence check. censorStatus 1 means verified.
 */
public class DrivingModel {

    private String driverNo;//驾驶证号
    private int censorStatus;//审核状态

    public String getDriverNo() {
        return driverNo;
    }

    public int getCensorStatus() {
        return censorStatus;
    }
}
