/*
 * Carries identity verification data: ID number, name, status code, validity date and an untyped
 * result list, all through plain getters and setters.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

public class IdentityModel implements Serializable {
    private String idCard;//身份证号码
    private String memberName;//姓名
    /**
     * An int code defaulting to 0 until set; no meaning for its values is defined here.
     */
    private int censorStatus;//认证状态
    private String validDate;//有效日期
    /**
     * Typed as Object, so callers must check and cast whatever was stored; it is null until set.
     */
    private Object result_list;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getCensorStatus() {
        return censorStatus;
    }

    public void setCensorStatus(int censorStatus) {
        this.censorStatus = censorStatus;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public Object getResult_list() {
        return result_list;
    }

    public void setResult_list(Object result_list) {
        this.result_list = result_list;
    }
}
