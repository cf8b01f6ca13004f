package com.gallelia.travel.app.model;

/**
 * One traffic violation of the member. All values are shown as text; processingStatus is
 * "0", "1" or "2" and must not be null.
 */
public class IllegalModel {

    private String illegalId;
    private String carPlateNo;//车牌号
    private String illegalLocation;//违章地点
    private String illegalTime;//违章时间
    private String illegalFines;//罚款
    private String pointsDeduction;//扣分
    private String processingStatus;//处理状态
    private String illegalDetail;//违章详情

    public String getIllegalId() {
        return illegalId;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getIllegalLocation() {
        return illegalLocation;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public String getIllegalFines() {
        return illegalFines;
    }

    public String getPointsDeduction() {
        return pointsDeduction;
    }

    public String getProcessingStatus() {
        return processingStatus;
    }

    public String getIllegalDetail() {
        return illegalDetail;
    }
}
