/*
 * Holds the project and price details of one deal, mostly as strings, with Label objects for
 * payment type, customer type, report type, the deal-order flag and the raise flag. Several values
 * come in pairs, either a display name with its id or a Label with a separate string label. The
 * setters never keep a pair in sync, so callers must set both halves. create() only wraps the
 * no-argument constructor and leaves every field null; the class does not implement Serializable.
 */
package com.cyleto.erp.bean;

/**
 * Every price, area and money field is a String, so arithmetic and formatting happen in callers,
 * and an empty or null value is stored untouched.
 */
public class ViewDealProjectInfoBean {


    /**
     * 所属团队名称
     */
    private String department;
    /**
     * Id for the department name above; it is set separately and never derived from the name, so
     * changing one leaves the other stale.
     */
    private String departmentId;
    /**
     * 项目名字
     */
    private String projectName;
    /**
     * Id matching projectName, set independently of it.
     */
    private String projectNameId;
    /**
     * 房号
     */
    private String houseNum;
    /**
     * Id matching houseNum, set independently of it.
     */
    private String houseNumId;

    /**
     * 房屋面积
     */
    private String houseSize;
    /**
     * 成交日期
     */
    private String dealDate;
    /**
     * 签约单价
     */
    private String contractUnitPrice;
    /**
     * 签约总价
     */
    private String contractTotalPrice;
    /**
     * 付款方式
     */
    private Label payType;
    /**
     * String label kept beside the payType Label; nothing here copies one into the other, so a
     * reader may find either one set alone.
     */
    private String payTypeLabel;

    /**
     * 预计优惠佣金
     */
    private String expectedDiscountCommission;
    /**
     * 客户类型
     */
    private Label customerType;
    /**
     * Same pairing as payTypeLabel, for customerType.
     */
    private String customerTypeLabel;
    /**
     * 优惠单价
     */
    private String discountUnitPrice;
    /**
     * 优惠总价
     *
     */
    private String discountTotalPrice;
    /**
     * 定金
     */
    private String deposit;


    /**
     * 报备或结佣
     */
    private Label reportType;
    /**
     * Same pairing as payTypeLabel, for reportType.
     */
    private String reportTypeLabel;
    /**
     * 成交奖励
     */
    private String dealReward;
    /**
     * 预计优惠成交奖励
     */
    private String expectedDiscountDealReward;

    /**
     * 其他
     */
    private String other;
    /**
     * Photo value kept beside the other field, stored as a string with no format check.
     */
    private String otherPhoto;
    /**
     * 是否有小订成交单
     */
    private Label hasDealOrder;
    /**
     * 成交照片
     */
    private String dealPhoto;

    /**
     * 成交单据照片备注
     */
    private String dealBillDetail;



    /**
     * 预计返佣
     */
    private String expectedReturnCommission;

    /**
     * A Label with no string counterpart, unlike payType, customerType and reportType.
     */
    private Label raiseFlag;

    /**
     * The raise money and the raise date below are plain strings, so no parsing or range check
     * happens when they are set.
     */
    private String raiseMoney;

    private String raiseDate;


    /**
     * Static factory equivalent to new ViewDealProjectInfoBean(); it sets no defaults, so every
     * field starts as null.
     */
    public static ViewDealProjectInfoBean create(){
        return new ViewDealProjectInfoBean();
    }

    public Label getReportType() {
        return reportType;
    }

    public void setReportType(Label reportType) {
        this.reportType = reportType;
    }

    public String getReportTypeLabel() {
        return reportTypeLabel;
    }

    public void setReportTypeLabel(String reportTypeLabel) {
        this.reportTypeLabel = reportTypeLabel;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNameId() {
        return projectNameId;
    }

    public void setProjectNameId(String projectNameId) {
        this.projectNameId = projectNameId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getContractUnitPrice() {
        return contractUnitPrice;
    }

    public void setContractUnitPrice(String contractUnitPrice) {
        this.contractUnitPrice = contractUnitPrice;
    }

    public String getContractTotalPrice() {
        return contractTotalPrice;
    }

    public void setContractTotalPrice(String contractTotalPrice) {
        this.contractTotalPrice = contractTotalPrice;
    }

    public Label getPayType() {
        return payType;
    }

    public void setPayType(Label payType) {
        this.payType = payType;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getExpectedDiscountCommission() {
        return expectedDiscountCommission;
    }

    public void setExpectedDiscountCommission(String expectedDiscountCommission) {
        this.expectedDiscountCommission = expectedDiscountCommission;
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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public Label getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Label customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public String getDealReward() {
        return dealReward;
    }

    public void setDealReward(String dealReward) {
        this.dealReward = dealReward;
    }

    public String getExpectedDiscountDealReward() {
        return expectedDiscountDealReward;
    }

    public void setExpectedDiscountDealReward(String expectedDiscountDealReward) {
        this.expectedDiscountDealReward = expectedDiscountDealReward;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public Label getHasDealOrder() {
        return hasDealOrder;
    }

    public void setHasDealOrder(Label hasDealOrder) {
        this.hasDealOrder = hasDealOrder;
    }

    public void setDealPhoto(String dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public String getDealPhoto() {
        return dealPhoto;
    }

    public void setDealBillDetail(String dealBillDetail) {
        this.dealBillDetail = dealBillDetail;
    }

    public String getDealBillDetail() {
        return dealBillDetail;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public String getHouseNumId() {
        return houseNumId;
    }

    public void setHouseNumId(String houseNumId) {
        this.houseNumId = houseNumId;
    }

    public void setExpectedReturnCommission(String expectedReturnCommission) {
        this.expectedReturnCommission = expectedReturnCommission;
    }

    public String getExpectedReturnCommission() {
        return expectedReturnCommission;
    }

    public Label getRaiseFlag() {
        return raiseFlag;
    }

    public void setRaiseFlag(Label raiseFlag) {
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
