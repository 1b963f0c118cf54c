/*
 * Carries the fields of a deal report upload as Strings: a has-order flag, the deal photo, other
 * attachments and the filled-in bill detail. All fields are null until set, and create() returns
 * an empty instance.
 */
package com.cyleto.erp.bean;

public class ViewOhUpLoadDealReportBean {
    /*
    * “1”-有完整签约成交单
    * “0”-没有完整签约成交单
    * */
    private String hasDealOrder;

    /*
    * base64
    * */
    private String dealPhoto;

    /*
    * 其他附件
    * */
    private String otherPhoto;

    /*
    * 成交单填写
    * */
    private String dealBillDetail;

    public String getHasDealOrder() {
        return hasDealOrder;
    }

    /**
     * The flag is the text "1" or "0", not a boolean, so it must be compared with equals.
     */
    public void setHasDealOrder(String hasDealOrder) {
        this.hasDealOrder = hasDealOrder;
    }

    public String getDealPhoto() {
        return dealPhoto;
    }

    /**
     * Base64 turns every 3 bytes into 4 characters, so a 300 KB image becomes a String of about
     * 400 K characters.
     */
    public void setDealPhoto(String dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public String getDealBillDetail() {
        return dealBillDetail;
    }

    public void setDealBillDetail(String dealBillDetail) {
        this.dealBillDetail = dealBillDetail;
    }

    public static ViewOhUpLoadDealReportBean create(){
        return new ViewOhUpLoadDealReportBean();
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }
}
