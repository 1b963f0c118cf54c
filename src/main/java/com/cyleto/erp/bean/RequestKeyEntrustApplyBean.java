/*
 * Holds a key entrust application: the house, the users who apply for and change the key, their
 * receipts, the key manager id, the key type and remarks. create() fills the house and both users
 * with empty objects, so nested fields can be set through the getters without null checks. The
 * String fields stay null until set.
 */
package com.cyleto.erp.bean;

public class RequestKeyEntrustApplyBean {


    /**
     * 若用于筛选 传楼盘名称
     * 楼盘选择
     * */
     private RequestHouseBean shHouse;
     /**
      * The user applying for the key; a separate user object is kept for the key change.
      */
     private RequestUserBean applyKeyUser;
     private RequestUserBean changeKeyUser;
     private String applyKeyReceipt;
     private String changeKeyReceipt;
     private String keyManagerId;
     private String keyType;
     private String keyRealRemarks;

    /**
     * The house comes from RequestHouseBean.create() and the users from plain constructors. A bean
     * made with new instead has all three nested objects null.
     */
    public static RequestKeyEntrustApplyBean create(){
        RequestKeyEntrustApplyBean bean = new RequestKeyEntrustApplyBean();
        bean.setShHouse(RequestHouseBean.create());
        bean.setApplyKeyUser(new RequestUserBean());
        bean.setChangeKeyUser(new RequestUserBean());
        return bean;
    }

    public RequestHouseBean getShHouse() {
        return shHouse;
    }

    public void setShHouse(RequestHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public RequestUserBean getApplyKeyUser() {
        return applyKeyUser;
    }

    public void setApplyKeyUser(RequestUserBean applyKeyUser) {
        this.applyKeyUser = applyKeyUser;
    }

    public RequestUserBean getChangeKeyUser() {
        return changeKeyUser;
    }

    public void setChangeKeyUser(RequestUserBean changeKeyUser) {
        this.changeKeyUser = changeKeyUser;
    }

    public String getApplyKeyReceipt() {
        return applyKeyReceipt;
    }

    public void setApplyKeyReceipt(String applyKeyReceipt) {
        this.applyKeyReceipt = applyKeyReceipt;
    }

    public String getChangeKeyReceipt() {
        return changeKeyReceipt;
    }

    public void setChangeKeyReceipt(String changeKeyReceipt) {
        this.changeKeyReceipt = changeKeyReceipt;
    }

    public String getKeyManagerId() {
        return keyManagerId;
    }

    public void setKeyManagerId(String keyManagerId) {
        this.keyManagerId = keyManagerId;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getKeyRealRemarks() {
        return keyRealRemarks;
    }

    public void setKeyRealRemarks(String keyRealRemarks) {
        this.keyRealRemarks = keyRealRemarks;
    }
}
