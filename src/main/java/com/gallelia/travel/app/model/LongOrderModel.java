/*
 * Holds a long rental consultation as read-only data: every field has a getter and none has a
 * setter, so an instance only changes when it is built again from new data.
 */
package com.gallelia.travel.app.model;

/**
 * Long rental consultation. processingState 1 待处理, 2 处理中, 3 已处理.
 */
public class LongOrderModel {

    private String rentalCarNo;//咨询单号
    private String estimatedDate;//用车日期 yyyy-MM-dd HH:mm:ss
    private String intentionLease;//意向租期
    private String modelName;//车型
    private String cityName;//城市
    private String contacts;//联系人
    private String contactsPhone;//联系电话
    /**
     * An int, so a record built without this value holds 0, which is none of the three listed
     * states; any display mapping needs a fallback for it.
     */
    private int processingState;//处理状态

    public String getRentalCarNo() {
        return rentalCarNo;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public String getIntentionLease() {
        return intentionLease;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public int getProcessingState() {
        return processingState;
    }
}
