/*
 * Keeps six private strings, each behind a plain getter and setter with no checks or conversion.
 */
package com.cyleto.erp.bean;

/**
 * 带看页面展开基本信息
 */
public class CustomerShowLookBean {

    private String id;//id
    private String lookDate;//带看日期
    private String lookRemarks;//备注
    private String lookConfirmBill;//带看确认书
    private String statusLabel;//审核状态
    private String customerGenderLabel;//性别

    /**
     * Getters return the stored value unchanged, so every field is null until its setter runs.
     * There is no "--" substitute here, unlike CustomerNeedBean.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters accept null and empty strings and simply overwrite the previous value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLookDate() {
        return lookDate;
    }

    public void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    public String getLookRemarks() {
        return lookRemarks;
    }

    public void setLookRemarks(String lookRemarks) {
        this.lookRemarks = lookRemarks;
    }

    public String getLookConfirmBill() {
        return lookConfirmBill;
    }

    public void setLookConfirmBill(String lookConfirmBill) {
        this.lookConfirmBill = lookConfirmBill;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getCustomerGenderLabel() {
        return customerGenderLabel;
    }

    public void setCustomerGenderLabel(String customerGenderLabel) {
        this.customerGenderLabel = customerGenderLabel;
    }
}
