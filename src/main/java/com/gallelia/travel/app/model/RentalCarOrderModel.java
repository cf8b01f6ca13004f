package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * Public fields with no accessors. rentalCarType is a String, so its 1 and 2 must be compared as
 * text.
 */
public class RentalCarOrderModel implements Serializable {

    public String cityId;//		用车城市ID	String	Y
    public String cityName;//	用车城市名称	String	Y
    public String endTime;//	用车截止时间	String	Y
    public int intentionLease;//	是否长租 0: 短租 1: 长租	Integer	Y
    public String modelId;//		想租车型ID	String	Y
    public String modelName;//	想租车型名称	String	Y
    public String rentalCarType;//	是否用车：1用车，2租车	Y
    public String estimatedDate;//	商用车租车日期
    public String contactsPhone;//	商用车租车联系电话
    public String contacts;//	商用车租车联系人
    public String memberNo;
    public String companyName;
}
