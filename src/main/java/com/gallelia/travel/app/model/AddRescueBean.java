/*
 * Public mutable fields for a rescue: car identifiers and model, latitude and longitude, address,
 * description, and the user's name, number and phone.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

public class AddRescueBean implements Serializable {

    public String rescueUrl;
    public String carPlateNo;
    public String carNo;
    public String carModelNo;
    public double lat;
    public double lon;
    public String carModelName;
    public String address;
    public String userName;
    public String rescueDescribe;
    public String userNo;
    public String userPhone;


}
