/*
 * Holds the deal facts for one deal report, covering project type, developer, property, prices
 * with discounts, subscription, applied points and rebates, status and related flags, as a list
 * row of view type 1. All values are Strings stored as set, every field starts null, and nothing
 * is computed between fields. It shares many fields and its view type with
 * ViewOhDealDetailRecordDealInfoBean, but adds discount prices, subscription, type and office
 * fields and has none of the pre-receive, basic, add or paybacker fields.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailReportDealInfoBean implements SimpleBaseListBean {
    private String sn; // sn
    private String typeLabel; // 项目类型
    private String officeName; // 开发商名称
    /**
     * Has no comment and no logic; it is filled and read only through its getter and setter.
     */
    private String unitName;
    private String houseNo; // 房号
    private String dealDate; // 成交时间
    private String area; // 房屋面积
    private String unitPrice; // 成交单价
    private String totalPrice; // 成交总价
    private String discountMoney; // 政策折点
    /**
     * discountUnitPrice and discountTotalPrice are not derived from unitPrice, totalPrice or
     * discountMoney; all five are set one by one.
     */
    private String discountUnitPrice; // 折扣单价
    private String discountTotalPrice; // 折扣总价
    /**
     * A String rather than a boolean, so it holds whatever text the caller stores, and null when
     * never set.
     */
    private String subscription; // 认购书是否已签

    private String customerTypeLabel; // 成交客户分类
    private String payTypeLabel; // 付佣方式

    private String dealPremium; // 申请 成交点数
    private String preDealPremium; // 申请 预收点数

    /**
     * Kept apart from typeLabel; setting one never changes the other.
     */
    private String type; // 类型

    /**
     * Independent of refuseNote; each holds whatever text was last set on it.
     */
    private String returnNote; // 【已撤销， 值为： 撤销原因】 ; 【已驳回， 值为： 驳回原因】
    private String refuseNote; // 驳回原因
    /**
     * The status code and statusLabel are separate, so both must be set for them to agree.
     */
    private String dealStatus; // 状态码
    private String statusLabel; // 状态


    /**
     * dealBack and preDealBack are stored separately, and no sum is formed here.
     */
    private String dealBack; // 申请-成交返点
    private String preDealBack; // 申请-预收返点

    /**
     * Three independent Strings under one shared comment; raiseMoney and raiseDate are neither
     * cleared nor checked against raiseFlag.
     */
    private String raiseFlag; // 消费宝
    private String raiseMoney; // 消费宝
    private String raiseDate; // 消费宝

    /**
     * Returns an instance with every field null.
     */
    public static ViewOhDealDetailReportDealInfoBean create() {
        return new ViewOhDealDetailReportDealInfoBean();
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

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

    /**
     * Constant 1, the same as ViewOhDealDetailRecordDealInfoBean, so code keyed only on this
     * number cannot tell the two apart.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getDealBack() {
        return dealBack;
    }

    public void setDealBack(String dealBack) {
        this.dealBack = dealBack;
    }

    public String getPreDealBack() {
        return preDealBack;
    }

    public void setPreDealBack(String preDealBack) {
        this.preDealBack = preDealBack;
    }

    public String getRaiseFlag() {
        return raiseFlag;
    }

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseDate() {
        return raiseDate;
    }

    public void setRaiseDate(String raiseDate) {
        this.raiseDate = raiseDate;
    }

    public String getRaiseMoney() {
        return raiseMoney;
    }

    public void setRaiseMoney(String raiseMoney) {
        this.raiseMoney = raiseMoney;
    }
}
