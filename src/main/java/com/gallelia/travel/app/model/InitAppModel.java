/*
 * Holds app start-up settings: a share configuration, a city, several integer time settings, a
 * contact value, a city list and two dictionary lists. Getters and setters only pass fields
 * through, so any list may come back null. Fields have package access and are declared in
 * scattered places, which does not change how they behave.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class InitAppModel implements Serializable {
    ShareModel shareVo;
    CityModel cityListVo;
    /**
     * Five ints, all defaulting to 0 until set. The m-prefixed pair has accessors named
     * getmStartTimeMinutes, setmStartTimeMinutes and the matching End pair.
     */
    int dayTime, appointmentTime, appointmentDay, mStartTimeMinutes, mEndTimeMinutes;
    String callCommissioner;

    /**
     * Returns the stored list itself, so edits made by callers change this model.
     */
    public ArrayList<SysDictModel> getListSysDictTour() {
        return listSysDictTour;
    }

    public int getmStartTimeMinutes() {
        return mStartTimeMinutes;
    }

    public void setmStartTimeMinutes(int mStartTimeMinutes) {
        this.mStartTimeMinutes = mStartTimeMinutes;
    }

    public int getmEndTimeMinutes() {
        return mEndTimeMinutes;
    }

    public void setmEndTimeMinutes(int mEndTimeMinutes) {
        this.mEndTimeMinutes = mEndTimeMinutes;
    }

    public void setListSysDictTour(ArrayList<SysDictModel> listSysDictTour) {
        this.listSysDictTour = listSysDictTour;
    }

    /**
     * Separate from listSysDict below; the two are set and read independently.
     */
    ArrayList<SysDictModel> listSysDictTour;
    /**
     * Distinct from cityListVo, which holds a single CityModel rather than a list.
     */
    ArrayList<CityModel> listCitys;

    public ArrayList<CityModel> getListCitys() {
        return listCitys;
    }

    public void setListCitys(ArrayList<CityModel> listCitys) {
        this.listCitys = listCitys;
    }

    public ArrayList<SysDictModel> getListSysDict() {
        return listSysDict;
    }

    public void setListSysDict(ArrayList<SysDictModel> listSysDict) {
        this.listSysDict = listSysDict;
    }

    ArrayList<SysDictModel> listSysDict;

    public String getCallCommissioner() {
        return callCommissioner;
    }

    public void setCallCommissioner(String callCommissioner) {
        this.callCommissioner = callCommissioner;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public int getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(int appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getAppointmentDay() {
        return appointmentDay;
    }

    public void setAppointmentDay(int appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public ShareModel getShareVo() {
        return shareVo;
    }

    public void setShareVo(ShareModel shareVo) {
        this.shareVo = shareVo;
    }

    public CityModel getCityListVo() {
        return cityListVo;
    }

    public void setCityListVo(CityModel cityListVo) {
        this.cityListVo = cityListVo;
    }
}
