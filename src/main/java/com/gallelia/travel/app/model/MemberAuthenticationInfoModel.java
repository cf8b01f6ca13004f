package com.gallelia.travel.app.model;

/**
 * The member's identity and licence data. Image fields are paths relative to the image
 * server.
 */
public class MemberAuthenticationInfoModel {

    private String realname;//姓名
    private String phone;//手机号
    private String idCard;//身份证号
    private String validDate;//身份证有效期
    private String driverType;//准驾车型
    private String drivingNo;//驾驶证号
    private String timeDrivinglicence;//驾驶证有效期
    private String imgIdcardFront;//身份证正面
    private String imgIdcardBack;//身份证反面
    private String imgDrivingOriginals;//驾驶证正本
    private String imgDrivingCopies;//驾驶证副本

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getDrivingNo() {
        return drivingNo;
    }

    public String getTimeDrivinglicence() {
        return timeDrivinglicence;
    }

    public String getImgIdcardFront() {
        return imgIdcardFront;
    }

    public String getImgIdcardBack() {
        return imgIdcardBack;
    }

    public String getImgDrivingOriginals() {
        return imgDrivingOriginals;
    }

    public String getImgDrivingCopies() {
        return imgDrivingCopies;
    }
}
