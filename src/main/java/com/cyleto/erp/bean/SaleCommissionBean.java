/*
 * Holds the money figures, status labels, flags and ticket lists of one commission record, with
 * the deal, creator and updater as nested beans. Every amount, ratio and flag other than two
 * booleans is kept as a String, and each accessor just stores or returns its field, so no total is
 * derived or cross-checked here. Unlike the reply wrappers beside it, this class extends nothing
 * and does not implement Serializable.
 */
package com.cyleto.erp.bean;

import java.util.List;

//成交管理详情实体类
public class SaleCommissionBean {

    private String remarks;
    private String id;
    /**
     * The two primitive booleans default to false, so an unset value and an explicit false look
     * the same; every other field defaults to null.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    /**
     * Creator and updater use different types, CreateByBean and UserBean, so one cannot be
     * assigned to the other without conversion.
     */
    private CreateByBean createBy;
    private String createDate;
    private UserBean updateBy;
    private String updateDate;
    private String companyId;
    /**
     * The full deal travels inside this record, so readers reach deal fields through getDeal() and
     * must null-check it first.
     */
    private ResultDealBean deal;
    /**
     * Amounts are Strings; new BigDecimal turns "1200.50" into an exact 1200.50 but throws
     * NumberFormatException on an empty string and NullPointerException on null.
     */
    private String receiveMoney;
    /**
     * receiveRatio, basicPoint and addPoint are Strings too, so the same parsing rules apply
     * before any rate arithmetic.
     */
    private String receiveRatio;
    private String basicPoint;
    private String basicMoney;
    private String addMoney;
    private String addPoint;
    private String dealPremium;
    private String preDealPremium;
    private String discountNote;
    private String status;
    /**
     * A String despite the is prefix, so its getter is getIsLowPoint and its property isLowPoint,
     * unlike the boolean fields above.
     */
    private String isLowPoint;
    private String ostatus;
    /**
     * The has-prefixed fields are Strings as well, so any test of them is a string comparison, not
     * a boolean check.
     */
    private String hasCommissionTicket;
    private String hasPremiumTicket;
    private String hasServeTicket;
    private String validRecMoney;
    private String hasRecPremium;
    private String invalidPremium;
    private String hasInvalidPremium;
    private String validDctMoney;
    private String invalidDctMoney;
    private String hasValidDctMoney;
    private String hasInvalidDctMoney;
    private String totalValidDctMoney;
    private String hasTotalValidDctMoney;
    private String totalInvalidDetMoney;
    private String hasTotalInvalieDctMoney;
    private String notBackDct;
    private String hasHouseMoney;
    private String deduct;
    private String deductRemarks;
    private String realDiscountMoney;
    private String hasDealPremium;
    private String statusLabel;
    private String unitName;
    private String shoutReceiveMoney;
    private String discountMoney;
    private String statusStr;
    private String totalPremium;
    private String realPremium;
    /**
     * Stored and returned by reference: the getter and setter make no copy, so edits through
     * either side are shared.
     */
    private List<TicketListBean> ticketList;
    /**
     * Declared with a wildcard, so callers can read its elements only as Object and cannot add
     * anything except null.
     */
    private List<?> ticketProccList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * For a boolean field named isCompanyQuery the getter becomes isIsCompanyQuery; by the
     * JavaBeans rules both it and setIsCompanyQuery describe a property named isCompanyQuery,
     * matching the field.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    /**
     * Same pattern as isIsCompanyQuery, giving the property isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the nested deal itself, so changes to it show in this record too.
     */
    public ResultDealBean getDeal() {
        return deal;
    }

    public void setDeal(ResultDealBean deal) {
        this.deal = deal;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getReceiveRatio() {
        return receiveRatio;
    }

    public void setReceiveRatio(String receiveRatio) {
        this.receiveRatio = receiveRatio;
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

    public String getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public String getAddPoint() {
        return addPoint;
    }

    public void setAddPoint(String addPoint) {
        this.addPoint = addPoint;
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

    public String getDiscountNote() {
        return discountNote;
    }

    public void setDiscountNote(String discountNote) {
        this.discountNote = discountNote;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get prefix rather than is, because the field is a String and the JavaBeans is form applies
     * only to boolean.
     */
    public String getIsLowPoint() {
        return isLowPoint;
    }

    public void setIsLowPoint(String isLowPoint) {
        this.isLowPoint = isLowPoint;
    }

    public String getOstatus() {
        return ostatus;
    }

    public void setOstatus(String ostatus) {
        this.ostatus = ostatus;
    }

    public String getHasCommissionTicket() {
        return hasCommissionTicket;
    }

    public void setHasCommissionTicket(String hasCommissionTicket) {
        this.hasCommissionTicket = hasCommissionTicket;
    }

    public String getHasPremiumTicket() {
        return hasPremiumTicket;
    }

    public void setHasPremiumTicket(String hasPremiumTicket) {
        this.hasPremiumTicket = hasPremiumTicket;
    }

    public String getHasServeTicket() {
        return hasServeTicket;
    }

    public void setHasServeTicket(String hasServeTicket) {
        this.hasServeTicket = hasServeTicket;
    }

    public String getHasRecPremium() {
        return hasRecPremium;
    }

    public void setHasRecPremium(String hasRecPremium) {
        this.hasRecPremium = hasRecPremium;
    }

    public String getDeduct() {
        return deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public String getDeductRemarks() {
        return deductRemarks;
    }

    public void setDeductRemarks(String deductRemarks) {
        this.deductRemarks = deductRemarks;
    }

    public String getRealDiscountMoney() {
        return realDiscountMoney;
    }

    public void setRealDiscountMoney(String realDiscountMoney) {
        this.realDiscountMoney = realDiscountMoney;
    }

    public String getHasDealPremium() {
        return hasDealPremium;
    }

    public void setHasDealPremium(String hasDealPremium) {
        this.hasDealPremium = hasDealPremium;
    }

    public String getInvalidPremium() {
        return invalidPremium;
    }

    public void setInvalidPremium(String invalidPremium) {
        this.invalidPremium = invalidPremium;
    }

    public String getHasInvalidPremium() {
        return hasInvalidPremium;
    }

    public void setHasInvalidPremium(String hasInvalidPremium) {
        this.hasInvalidPremium = hasInvalidPremium;
    }

    public String getValidDctMoney() {
        return validDctMoney;
    }

    public void setValidDctMoney(String validDctMoney) {
        this.validDctMoney = validDctMoney;
    }

    public String getInvalidDctMoney() {
        return invalidDctMoney;
    }

    public void setInvalidDctMoney(String invalidDctMoney) {
        this.invalidDctMoney = invalidDctMoney;
    }

    public String getHasValidDctMoney() {
        return hasValidDctMoney;
    }

    public void setHasValidDctMoney(String hasValidDctMoney) {
        this.hasValidDctMoney = hasValidDctMoney;
    }

    public String getHasInvalidDctMoney() {
        return hasInvalidDctMoney;
    }

    public void setHasInvalidDctMoney(String hasInvalidDctMoney) {
        this.hasInvalidDctMoney = hasInvalidDctMoney;
    }

    public String getNotBackDct() {
        return notBackDct;
    }

    public void setNotBackDct(String notBackDct) {
        this.notBackDct = notBackDct;
    }

    public String getHasHouseMoney() {
        return hasHouseMoney;
    }

    public void setHasHouseMoney(String hasHouseMoney) {
        this.hasHouseMoney = hasHouseMoney;
    }

    public String getValidRecMoney() {
        return validRecMoney;
    }

    public void setValidRecMoney(String validRecMoney) {
        this.validRecMoney = validRecMoney;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShoutReceiveMoney() {
        return shoutReceiveMoney;
    }

    public void setShoutReceiveMoney(String shoutReceiveMoney) {
        this.shoutReceiveMoney = shoutReceiveMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Totals are stored as given: nothing here adds validDctMoney or invalidDctMoney into
     * totalValidDctMoney or totalInvalidDetMoney.
     */
    public String getTotalValidDctMoney() {
        return totalValidDctMoney;
    }

    public void setTotalValidDctMoney(String totalValidDctMoney) {
        this.totalValidDctMoney = totalValidDctMoney;
    }

    public String getHasTotalValidDctMoney() {
        return hasTotalValidDctMoney;
    }

    public void setHasTotalValidDctMoney(String hasTotalValidDctMoney) {
        this.hasTotalValidDctMoney = hasTotalValidDctMoney;
    }

    /**
     * The spelling of this name is part of the accessor and property name, so callers must match
     * it exactly.
     */
    public String getTotalInvalidDetMoney() {
        return totalInvalidDetMoney;
    }

    public void setTotalInvalidDetMoney(String totalInvalidDetMoney) {
        this.totalInvalidDetMoney = totalInvalidDetMoney;
    }

    public String getHasTotalInvalieDctMoney() {
        return hasTotalInvalieDctMoney;
    }

    public void setHasTotalInvalieDctMoney(String hasTotalInvalieDctMoney) {
        this.hasTotalInvalieDctMoney = hasTotalInvalieDctMoney;
    }

    /**
     * totalPremium and realPremium are independent fields; their difference is not computed here.
     */
    public String getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getRealPremium() {
        return realPremium;
    }

    public void setRealPremium(String realPremium) {
        this.realPremium = realPremium;
    }

    public List<TicketListBean> getTicketList() {
        return ticketList;
    }

    /**
     * Accepts null, which later readers of getTicketList see as null rather than an empty list.
     */
    public void setTicketList(List<TicketListBean> ticketList) {
        this.ticketList = ticketList;
    }

    /**
     * Returns the wildcard list as is; a caller needing typed elements must cast each element
     * itself.
     */
    public List<?> getTicketProccList() {
        return ticketProccList;
    }

    public void setTicketProccList(List<?> ticketProccList) {
        this.ticketProccList = ticketProccList;
    }

    /**
     * remarks is declared first but its accessors sit last; position in the class has no effect on
     * them.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
