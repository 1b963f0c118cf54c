/*
 * Holds the deal facts for one deal record, covering property, prices, commission points and
 * amounts, applied rebates, status and related flags, as a list row of view type 1. All values are
 * Strings stored as given, so no arithmetic happens here: figures such as totalPrice or basicMoney
 * are not derived from area, unitPrice or the point fields, and whoever fills the bean must keep
 * them consistent. Every field starts null and create() adds no defaults.
 * ViewOhDealDetailReportDealInfoBean returns the same view type 1, so code keyed only on that
 * number sees both as one kind of row.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordDealInfoBean implements SimpleBaseListBean {
    private String sn; // SN码
    private String projectName; // 成交房源：项目名称
    private String houseNo; // 成交房源：房号
    private String dealDate; // 成交时间
    private String area; // 面积
    private String unitPrice; // 成交单价
    /**
     * Not computed from area and unitPrice; an area of 100 and a unitPrice of 20000 still leave
     * totalPrice null until setTotalPrice is called.
     */
    private String totalPrice; // 成交总价
    private String payTypeLabel; // 付佣方式
    private String preReceivePoint; // 预收点位 首佣点位
    /**
     * Set on its own; this bean never derives it from preReceivePoint and totalPrice.
     */
    private String preReceiveMoney; // 预收金额 首佣金额
    private String discountMoney; // 政策折点

    /**
     * dealPremium and preDealPremium have no link to discountMoney or realDiscountMoney; none of
     * these is computed from another.
     */
    private String dealPremium; // 申请 成交点数
    private String preDealPremium; // 申请 预收点数

    /**
     * Independent of refuseNote; setting either leaves the other unchanged, so the two can hold
     * different text.
     */
    private String returnNote; // 【已撤销， 值为： 撤销原因】 ; 【已驳回， 值为： 驳回原因】
    private String realDiscountMoney; // 实际折点
    private String refuseNote; // 驳回原因

    /**
     * dealStatus and statusLabel are separate fields, so changing the code through setDealStatus
     * does not update statusLabel.
     */
    private String dealStatus; // 状态码
    private String statusLabel; // 状态

    /**
     * customerType and the basic and add point and money fields below carry no comments and no
     * logic here; they are plain values filled by the caller.
     */
    private String customerType;
    private String basicPoint;
    private String basicMoney;
    private String addPoint;
    private String addMoney;

    /**
     * paybackerLabel, preDealBack and dealBack are each set separately, and no total is formed
     * from them here.
     */
    private String paybackerLabel; // 申请-提佣人
    private String preDealBack; // 申请-预收返点
    private String dealBack; // 申请-成交返点


    private String lawsuitStatusLabel; // 涉案状态
    /**
     * raiseFlag, raiseMoney and raiseDate share one comment but are three independent Strings;
     * nothing ties a money or date value to the flag.
     */
    private String raiseFlag; // 消费宝
    private String raiseMoney;// 消费宝
    private String raiseDate; // 消费宝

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public String getPreReceivePoint() {
        return preReceivePoint;
    }

    public void setPreReceivePoint(String preReceivePoint) {
        this.preReceivePoint = preReceivePoint;
    }

    public String getPreReceiveMoney() {
        return preReceiveMoney;
    }

    public void setPreReceiveMoney(String preReceiveMoney) {
        this.preReceiveMoney = preReceiveMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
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

    /**
     * Returns an instance with every field null.
     */
    public static ViewOhDealDetailRecordDealInfoBean create() {
        return new ViewOhDealDetailRecordDealInfoBean();
    }

    /**
     * Constant 1 regardless of content or status.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    public String getReturnNote() {
        return returnNote;
    }

    public String getRealDiscountMoney() {
        return realDiscountMoney;
    }

    public void setRealDiscountMoney(String realDiscountMoney) {
        this.realDiscountMoney = realDiscountMoney;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getBasicPoint() {
        return basicPoint;
    }

    public void setBasicPoint(String basicPoint) {
        this.basicPoint = basicPoint;
    }

    public String getBasicMoney() {
        return basicMoney;
    }

    public void setBasicMoney(String basicMoney) {
        this.basicMoney = basicMoney;
    }

    public String getAddPoint() {
        return addPoint;
    }

    public void setAddPoint(String addPoint) {
        this.addPoint = addPoint;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public String getPaybackerLabel() {
        return paybackerLabel;
    }

    public void setPaybackerLabel(String paybackerLabel) {
        this.paybackerLabel = paybackerLabel;
    }

    public String getPreDealBack() {
        return preDealBack;
    }

    public void setPreDealBack(String preDealBack) {
        this.preDealBack = preDealBack;
    }

    public void setDealBack(String dealBack) {
        this.dealBack = dealBack;
    }

    public String getDealBack() {
        return dealBack;
    }

    public String getLawsuitStatusLabel() {
        return lawsuitStatusLabel;
    }

    public void setLawsuitStatusLabel(String lawsuitStatusLabel) {
        this.lawsuitStatusLabel = lawsuitStatusLabel;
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
