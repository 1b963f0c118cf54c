/*
 * Mutable holder for a deal report: scalar text fields for house, price, discount, premium, buyer
 * and status data, and references to nested beans for office, unit, creator and report link. It
 * also holds four lists: distributors, customers, and two commission-split lists. create() is the
 * intended entry point. It gives every list field an empty ArrayList and every nested-bean field a
 * fresh instance, so callers can call, for example, getAllocationList().add(...) or
 * getOffice().setX(...) without a null check. All plain String fields, id and type included, start
 * null. Getters return the stored objects themselves, so changing a returned list or nested bean
 * changes this report directly.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestSaveOhDealReportBean {
    private String id;
    private String type;
    private RequestOfficeBean office;
    private String payType;
    private RequestSaleDealReportLinkBean saleDealReportLink;
    private String houseNo;
    private String area;
    private String dealDate;
    /**
     * Prices, discounts and premiums are all stored as strings. Nothing in this class derives one
     * from another, so discountTotalPrice is not recomputed when unitPrice or area changes; a
     * caller that edits one must update the related fields itself.
     */
    private String unitPrice;
    private String totalPrice;
    private String payTypeLabel;
    private String discountMoney;
    private String discountUnitPrice;
    private String discountTotalPrice;
    private String dealPremium;
    private String preDealPremium;
    private String subscription;
    private String remarks;
    /**
     * The bean stores whatever list it is given. After create() this is a mutable ArrayList, but a
     * caller passing an unmodifiable list through the setter would make later add calls fail.
     */
    private List<RequestDealDistributorBean> saleDealDistributorList;
    private String dealPhoto;
    private String dealBillDetail;
    private String otherPhoto;
    private String customerType;
    private List<RequestCustomerBean> saleDealCustomerList;
    private String buyerName;
    private String buyerPhone;
    /**
     * Declared as List, while otherAllocationList below is declared as ArrayList. Both hold
     * RequestOhCommissionSplitBean entries, but they differ in what their setters accept.
     */
    private List<RequestOhCommissionSplitBean> allocationList;

    private String isSame;
    private String saveFlag;
    private String statusLabel;
    private String isDealBill;
    private RequestUnitBean unit;
    private String userId;
    /**
     * Typed as ArrayList rather than List, so setOtherAllocationList only accepts an ArrayList; a
     * List from another source must be copied into an ArrayList first.
     */
    private ArrayList<RequestOhCommissionSplitBean> otherAllocationList;
    private RequestUserBean createBy;

    /**
     * preDealBack and the three raise fields are independent strings. None of them is touched by
     * create(), so they start null.
     */
    private String preDealBack;
    private String raiseDate;
    private String raiseMoney;
    private String raiseFlag;

    public String getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    public String getIsSame() {
        return isSame;
    }

    public void setIsSame(String isSame) {
        this.isSame = isSame;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscountUnitPrice() {
        return discountUnitPrice;
    }

    public void setDiscountUnitPrice(String discountUnitPrice) {
        this.discountUnitPrice = discountUnitPrice;
    }

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public String getDealPremium() {
        return dealPremium;
    }

    public void setDealPremium(String dealPremium) {
        this.dealPremium = dealPremium;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<RequestDealDistributorBean> getSaleDealDistributorList() {
        return saleDealDistributorList;
    }

    public void setSaleDealDistributorList(List<RequestDealDistributorBean> saleDealDistributorList) {
        this.saleDealDistributorList = saleDealDistributorList;
    }

    public String getIsDealBill() {
        return isDealBill;
    }

    public void setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
    }

    public String getDealPhoto() {
        return dealPhoto;
    }

    public void setDealPhoto(String dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public String getDealBillDetail() {
        return dealBillDetail;
    }

    public void setDealBillDetail(String dealBillDetail) {
        this.dealBillDetail = dealBillDetail;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public List<RequestCustomerBean> getSaleDealCustomerList() {
        return saleDealCustomerList;
    }

    public void setSaleDealCustomerList(List<RequestCustomerBean> saleDealCustomerList) {
        this.saleDealCustomerList = saleDealCustomerList;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    /**
     * Returns the stored list itself, not a copy; entries added through the returned reference
     * become part of this report.
     */
    public List<RequestOhCommissionSplitBean> getAllocationList() {
        return allocationList;
    }

    public void setAllocationList(List<RequestOhCommissionSplitBean> allocationList) {
        this.allocationList = allocationList;
    }

    /**
     * Each call allocates new lists and nested beans, so two reports built here never share a list
     * or nested object. The scalar fields, the flags and userId stay null until set.
     */
    public static RequestSaveOhDealReportBean create(){
        RequestSaveOhDealReportBean result = new RequestSaveOhDealReportBean();
        result.setAllocationList(new ArrayList<>());
        result.setOffice(new RequestOfficeBean());
        result.setUnit(new RequestUnitBean());
        result.setSaleDealCustomerList(new ArrayList<>());
        result.setSaleDealDistributorList(new ArrayList<>());

        // The report link is built through its own create() factory rather than its constructor,
        // so it gets whatever that factory sets up. The office, unit and createBy beans use plain
        // constructors.
        result.setSaleDealReportLink(RequestSaleDealReportLinkBean.create());
        result.setOtherAllocationList(new ArrayList<>());

        result.setCreateBy(new RequestUserBean());
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public RequestOfficeBean getOffice() {
        return office;
    }

    public void setOffice(RequestOfficeBean office) {
        this.office = office;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public RequestSaleDealReportLinkBean getSaleDealReportLink() {
        return saleDealReportLink;
    }

    public void setSaleDealReportLink(RequestSaleDealReportLinkBean saleDealReportLink) {
        this.saleDealReportLink = saleDealReportLink;
    }

    /**
     * Like the other getters, this hands out the live ArrayList held by the bean.
     */
    public ArrayList<RequestOhCommissionSplitBean> getOtherAllocationList() {
        return otherAllocationList;
    }

    public void setOtherAllocationList(ArrayList<RequestOhCommissionSplitBean> otherAllocationList) {
        this.otherAllocationList = otherAllocationList;
    }

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public void setPreDealBack(String preDealBack) {
        this.preDealBack = preDealBack;
    }

    public String getPreDealBack() {
        return preDealBack;
    }

    public void setRaiseDate(String raiseDate) {
        this.raiseDate = raiseDate;
    }

    public String getRaiseDate() {
        return raiseDate;
    }

    public void setRaiseMoney(String raiseMoney) {
        this.raiseMoney = raiseMoney;
    }

    public String getRaiseMoney() {
        return raiseMoney;
    }

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseFlag() {
        return raiseFlag;
    }
}
