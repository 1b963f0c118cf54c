/*
 * Holds a deal report's remarks, deal-bill flag and detail, and photo values as strings for a list
 * row; create() makes it empty, and getItemViewType reports it as row kind 10.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewNewOhDealReportDetailDealPicBean implements SimpleBaseListBean {
    private String remarks;

    /**
     * This flag is kept as a String rather than a boolean, so whatever text the caller sets is
     * stored unchanged and nothing here interprets it.
     */
    private String isDealBill;

    private String dealBillDetail;
    private String dealPhoto;

    private String otherPhoto;

    public static ViewNewOhDealReportDetailDealPicBean create(){
        return new ViewNewOhDealReportDetailDealPicBean();
    }

    /**
     * Always returns 10, independent of the photo and bill fields.
     */
    @Override
    public int getItemViewType() {
        return 10;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsDealBill() {
        return isDealBill;
    }

    public void setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
    }

    public String getDealBillDetail() {
        return dealBillDetail;
    }

    public void setDealBillDetail(String dealBillDetail) {
        this.dealBillDetail = dealBillDetail;
    }

    public String getDealPhoto() {
        return dealPhoto;
    }

    public void setDealPhoto(String dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }
}
