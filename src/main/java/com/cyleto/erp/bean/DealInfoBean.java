/*
 * Holds the data entered for a signed deal: the house, the dealing and signing agents, lease and
 * payment terms, the business type and commission figures, plus flags for which selections have
 * been made. All values are private and are exposed by plain getters and setters that store and
 * return them unchanged. Code and label pairs such as payType and payTypeLabel must therefore be
 * kept in step by the caller. Amounts, dates and yes/no values are kept as strings with no parsing
 * or validation.
 */
package com.cyleto.erp.bean;

public class DealInfoBean extends BaseBean {
    /**
     * 成交房源(签约房源信息)
     */
    private String houseId;
    /**
     * The three house fields have separate setters, so choosing another house means calling all
     * three. Nothing here clears the old name or number.
     */
    private String houseName;
    private String houseNum;
    /**
     * 经纪人信息
     */
    private String dealUserId;
    /**
     * dealUserName is stored apart from dealUserId, as signUserName is from signUserId, so setting
     * an id leaves the matching name untouched.
     */
    private String dealUserName;
    private String signUserId;
    private String signUserName;
    /**
     * 房屋租赁等信息（合同基本信息）
     */
    private String leaseCycle;
    /**
     * leaseCycle holds the code and leaseCycleLabel its display text. They are stored apart, so
     * updating one does not change the other.
     */
    private String leaseCycleLabel;
    private String payTypeLabel;//付款周期(1年付)
    private String payType;//付款周期
    private String taxPayLabel;//租赁承租人缴纳税费（出租方）
    private String taxPay;
    /**
     * 服务费分成
     */
    private String businessType;
    /**
     * businessTypeLabel is not derived from businessType anywhere in this class.
     */
    private String businessTypeLabel;
    /**
     * 佣金拆分（按businessType变化）
     */
    private String commission;
    /**
     * Commission figures are plain strings. No setter recalculates them when businessType,
     * dealAmount or serChargeRatio changes, so the caller must recompute and set them.
     */
    private String desireCommission;
    /**
     * isAuthentication is a String rather than a boolean, so its accessors are getIsAuthentication
     * and setIsAuthentication, and any text value can be stored.
     */
    private String isAuthentication;
    private String contractNum;
    private String contractSignDate;
    /**
     * Amount and size fields are stored as text, so a value such as "12,000" is kept exactly as
     * given. Any arithmetic needs parsing by the caller.
     */
    private String dealAmount;
    private String houseSize;
    private String taxAmount;
    private String leaseEndDate;
    private String taxPayAmount;
    /**
     * hasStaging and hasRedemption are strings, not booleans, and the code puts no limit on their
     * values.
     */
    private String hasStaging;
    private String hasRedemption;
    private String addressDetail;
    private String serChargeRatio;
    private String dealReportId;

    /**
     * 是否选择房源
     */
    private boolean hasSelectHouse = true;
    /**
     * 是否选择业务类型
     */
    private boolean hasSelectBusinessType = true;

    /**
     * The four selection flags start true, so a fresh bean reports the house, business type, deal
     * user and sign user as chosen until a setter clears a flag.
     */
    private boolean hasSelectDealUser = true;
    private boolean hasSelectSignUser = true;

    /**
     * requestTimes starts at 0, and the setter stores any int, including negatives. Nothing in
     * this class increments it.
     */
    private int requestTimes;

    public int getRequestTimes() {
        return requestTimes;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserId() {
        return dealUserId;
    }

    public String getLeaseCycle() {
        return leaseCycle;
    }

    public void setSignUserId(String signUserId) {
        this.signUserId = signUserId;
    }

    public String getSignUserId() {
        return signUserId;
    }

    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;

    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setTaxPayLabel(String taxPayLabel) {
        this.taxPayLabel = taxPayLabel;
    }

    public String getTaxPayLabel() {
        return taxPayLabel;
    }

    public void setTaxPay(String taxPay) {
        this.taxPay = taxPay;
    }

    public String getTaxPay() {
        return taxPay;
    }

    /**
     * setBusinessType does not reset commission or desireCommission.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessTypeLabel(String businessTypeLabel) {
        this.businessTypeLabel = businessTypeLabel;
    }

    public String getBusinessTypeLabel() {
        return businessTypeLabel;
    }

    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }

    public void setLeaseCycleLabel(String leaseCycleLabel) {
        this.leaseCycleLabel = leaseCycleLabel;
    }

    public String getLeaseCycleLabel() {
        return leaseCycleLabel;
    }

    public void setLeaseCycle(String leaseCycle) {
        this.leaseCycle = leaseCycle;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealAmount() {
        return dealAmount;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setLeaseEndDate(String leaseEndDate) {
        this.leaseEndDate = leaseEndDate;
    }

    public String getLeaseEndDate() {
        return leaseEndDate;
    }

    public void setTaxPayAmount(String taxPayAmount) {
        this.taxPayAmount = taxPayAmount;
    }

    public String getTaxPayAmount() {
        return taxPayAmount;
    }

    public void setHasStaging(String hasStaging) {
        this.hasStaging = hasStaging;
    }

    public String getHasStaging() {
        return hasStaging;
    }

    public void setHasRedemption(String hasRedemption) {
        this.hasRedemption = hasRedemption;
    }

    public String getHasRedemption() {
        return hasRedemption;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission() {
        return commission;
    }

    public void setDesireCommission(String desireCommission) {
        this.desireCommission = desireCommission;
    }

    public String getDesireCommission() {
        return desireCommission;
    }

    /**
     * isHasSelectHouse only reports the flag and does not check whether houseId is set, so the
     * flag and the house fields can disagree.
     */
    public boolean isHasSelectHouse() {
        return hasSelectHouse;
    }

    public void setHasSelectHouse(boolean hasSelectHouse) {
        this.hasSelectHouse = hasSelectHouse;
    }

    public boolean isHasSelectBusinessType() {
        return hasSelectBusinessType;
    }

    public void setHasSelectBusinessType(boolean hasSelectBusinessType) {
        this.hasSelectBusinessType = hasSelectBusinessType;
    }

    public void setSerChargeRatio(String serChargeRatio) {
        this.serChargeRatio = serChargeRatio;
    }

    public String getSerChargeRatio() {
        return serChargeRatio;
    }

    public void setDealReportId(String dealReportId) {
        this.dealReportId = dealReportId;
    }

    public String getDealReportId() {
        return dealReportId;
    }

    public void setHasSelectDealUser(boolean hasSelectDealUser) {
        this.hasSelectDealUser = hasSelectDealUser;
    }

    public boolean isHasSelectDealUser() {
        return hasSelectDealUser;
    }

    public boolean isHasSelectSignUser() {
        return hasSelectSignUser;
    }

    public void setHasSelectSignUser(boolean hasSelectSignUser) {
        this.hasSelectSignUser = hasSelectSignUser;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }
}
