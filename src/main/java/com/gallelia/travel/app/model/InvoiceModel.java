/*
 * Serves both ends of invoicing. The getters expose a finished order's rows for the selectable
 * list. The setters fill in the application that is sent. The two groups share no field, so one
 * instance can be a list row or an application but need not be both.
 */
package com.gallelia.travel.app.model;

/**
 * A finished order that can be invoiced. The times are epoch milliseconds as text, or empty.
 * checked is kept by the list only; the rest is the application that applyInvoice sends.
 */
public class InvoiceModel {

    private String orderNo;//订单号
    private String payableAmount;//金额
    private String actualTakeTime;//取车时间
    private String actualReturnTime;//还车时间
    private String actualTakeParkName;//取车门店
    private String actualTerminalParkName;//还车门店
    /**
     * Starts false for every row and is changed only through setChecked, so selection lives on the
     * row object itself.
     */
    private boolean checked;
    private String memberNo;//会员编号
    /**
     * Built from the checked rows, e.g. rows "A1" and "A2" give "A1,A2"; a single row gives its
     * number with no comma.
     */
    private String orderNos;//开票订单号，逗号分隔
    /**
     * Text, like payableAmount. Nothing here adds up the checked rows, so the caller must put in a
     * total that matches orderNos.
     */
    private String invoiceAmount;//开票金额
    private String invoiceType;//1电子发票 2纸质发票
    private String riseType;//1企业 2个人
    private String invoiceTitle;//发票抬头
    /**
     * The company fields (taxNo and those from companyAddress to accountNo) belong with riseType
     * "1"; nothing in this class clears or checks them for a personal title.
     */
    private String taxNo;//税号
    private String memberName;//联系人
    private String memberPhone;//联系电话
    private String memberEmail;//邮箱
    private String companyAddress;//公司地址
    private String companyTel;//公司电话
    private String accountBank;//开户行
    private String accountNo;//银行账号

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getActualTakeTime() {
        return actualTakeTime;
    }

    public String getActualReturnTime() {
        return actualReturnTime;
    }

    public String getActualTakeParkName() {
        return actualTakeParkName;
    }

    public String getActualTerminalParkName() {
        return actualTerminalParkName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Only setters exist for the application fields; reading them back requires serialising the
     * object.
     */
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRiseType(String riseType) {
        this.riseType = riseType;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
