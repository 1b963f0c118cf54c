/*
 * Plain holder of eighteen public String fields with no accessors, checks or defaults: each starts
 * null and is read and written directly.
 */
package com.cyleto.erp.bean;

public class DingjinDaiLiBean {
    public String dealDate;
    public String customerName;
    public String customerPhone;
    public String conPhoto;
    public String idNumber;
    public String dealType;
    public String reType;
    public String expPrice;
    public String earnest;
    public String beginEntrustDate;
    public String endEntrustDate;
    public String houseName;
    public String earnestReturnPhoto;
    public String serCharge;
    public String id;
    public String sn;
    public String processInstanceId;
    public String taxesType;
}
