/*
 * Carries the bill and photo data for a deal report, plus remarks, as a list row of view type 10.
 * Every value is a String stored as set and null until then.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailReportDealPicBean implements SimpleBaseListBean {
    private String dealBillDetail; // 成交票据
    /**
     * A String rather than a boolean; this bean does not check it against dealBillDetail, so a
     * bill detail may be set whether or not this says one is needed.
     */
    private String isDealBill; // 是否要填写票据
    private String dealPhoto; // 成交照片
    private String otherPhoto; // 其他照片
    private String remarks; // 备注

    public static ViewOhDealDetailReportDealPicBean create() {
        return new ViewOhDealDetailReportDealPicBean();
    }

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
