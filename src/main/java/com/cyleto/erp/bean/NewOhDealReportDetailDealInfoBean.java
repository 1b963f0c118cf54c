/*
 * Carries the pre-deal information of one deal report as plain text properties shown as a list
 * item. Every value, including prices, areas and dates, is a private String with a getter and
 * setter that store and return it unchanged, with no parsing, checks or defaults. create() returns
 * an empty instance, and getItemViewType, declared by SimpleBaseListBean, returns the fixed type
 * 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

/**
 * 预成交信息
 */

public class NewOhDealReportDetailDealInfoBean implements SimpleBaseListBean {

    /**
     * Amounts and dates are kept as the text they were given. Nothing here computes totalPrice
     * from unitPrice and area, or checks discountTotalPrice against discountUnitPrice, so any
     * relation between these values rests on whoever sets them.
     */
    private String sn;//房源sn
    private String typeLabel;//物业类型
    private String officeName;//物业
    private String unitName;//楼栋
    private String houseNo;//房号
    private String dealDate;//预成交日期
    private String area;//建面
    private String unitPrice;//单价
    private String totalPrice;//总价
    private String payTypeLabel;//付款方式
    private String discountMoney;//特殊折扣
    private String discountUnitPrice;//成交单价
    private String discountTotalPrice;//成交总价
    private String subscription;//认购
    private String dealPremium;//认购溢价
    private String preDealPremium;//预认购溢价
    private String customerTypeLabel;//客户分类
    private String other;//备注
    private String raiseMoney;//涨价金额
    /**
     * raiseDate and raiseFlag have no built-in link to raiseMoney. raiseFlag is text rather than a
     * boolean, so any flag value is kept exactly as given.
     */
    private String raiseDate;
    private String raiseFlag;

    /**
     * Same as calling the no-argument constructor: every field of the result is null until set.
     */
    public static NewOhDealReportDetailDealInfoBean create() {
        return new NewOhDealReportDetailDealInfoBean();
    }

    /**
     * Returns 1 for every instance whatever its fields hold, so all instances report the same item
     * view type.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * statusLabel, refuseNote and returnNote are independent fields. Nothing clears a note or
     * requires one when the status text changes.
     */
    private String statusLabel;
    private String refuseNote;//拒绝原因
    private String returnNote;//撤回原因

    public String getPreDealBack() {
        return preDealBack;
    }

    public void setPreDealBack(String preDealBack) {
        this.preDealBack = preDealBack;
    }

    /**
     * Stored as text like the other money fields; the getter returns null until the setter is
     * called.
     */
    private String preDealBack;//预成交返还佣金

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    /**
     * Holds its own status text separately from statusLabel; nothing here derives one from the
     * other or keeps them in step.
     */
    private String dealStatus;//成交状态

    public String getRefuseNote() {
        return refuseNote;
    }

    public void setRefuseNote(String refuseNote) {
        this.refuseNote = refuseNote;
    }

    public String getReturnNote() {
        return returnNote;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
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

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRaiseFlag() {
        return raiseFlag;
    }

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseMoney() {
        return raiseMoney;
    }

    public void setRaiseMoney(String raiseMoney) {
        this.raiseMoney = raiseMoney;
    }

    public String getRaiseDate() {
        return raiseDate;
    }

    public void setRaiseDate(String raiseDate) {
        this.raiseDate = raiseDate;
    }
}
