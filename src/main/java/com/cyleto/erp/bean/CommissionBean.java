/*
 * Private-field bean for one commission record, with a getter and a setter for every field. It
 * holds status text, a nested deal, money amounts, ratio and ticket flags, and two lists. Every
 * amount and every has-flag is a String, so no arithmetic or parsing happens here, and checking
 * number formats falls to the code that reads them. Fields start null or false until a setter or a
 * mapper fills them.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CommissionBean {

    /**
     * Status appears three ways, as status, statusStr and statusLabel, and each one is set on its
     * own.
     */
    private String id;
    private String status;
    private String statusStr;
    private String statusLabel;
    /**
     * These are the only boolean fields. Their getters are named isIsCompanyQuery and
     * isIsNewRecord because the field names already begin with is.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String createDate;
    /**
     * The deal is held by reference. getDeal returns the same object, so edits made through it
     * change this record.
     */
    private ResultDealBean deal;
    /**
     * Amounts are kept as strings, for example "1200.50", so comparing or adding them needs
     * parsing first, and the reader must handle a null value.
     */
    private String discountMoney;
    private String realDiscountMoney;
    private String receiveRatio;
    private String basicMoney;
    private String addMoney;
    private String deduct;
    private String addPoint;
    private String dealPremium;
    private String preDealPremium;
    private String receiveMoney;
    private String commissionMoneyValue;
    private String premiumMoneyValue;
    private String serveMoneyValue;
    private String totalPremium;
    private String realPremium;
    private String shoutReceiveMoney;
    /**
     * The has-prefixed fields are strings rather than booleans, so their allowed values are set by
     * whoever fills them, not by this class.
     */
    private String hasCommissionTicket;
    private String hasPremiumTicket;
    private String hasServeTicket;
    private String invalidPremium;
    private String hasInvalidPremium;
    private String validDctMoney;
    private String invalidDctMoney;
    private String hasValidDctMoney;
    private String hasInvalidDctMoney;
    private String validRecMoney;
    private String hasHouseMoney;
    private String notBackDct;
    private String totalPrice;
    private String customerName;
    private String distributorName;
    private String hasDealPremium;
    /**
     * Wildcard element type: the class does not know what the lists hold, so readers must cast
     * each element, and a wrong cast fails only at runtime.
     */
    private List<?> ticketList;
    private List<?> ticketProccList;

    /**
     * These four totals pair with their has-prefixed flags. Accessor names follow the field
     * spellings letter for letter, including totalInvalidDetMoney and hasTotalInvalieDctMoney, so
     * renaming a field means renaming its getter and setter too.
     */
    private String totalInvalidDetMoney;
    private String hasTotalInvalieDctMoney;
    private String totalValidDctMoney;
    private String hasTotalValidDctMoney;
    /**
     * Accessors store and return the field as it is, with no copying, trimming or validation.
     */
    public String getRealDiscountMoney() {
        return realDiscountMoney;
    }

    public void setRealDiscountMoney(String realDiscountMoney) {
        this.realDiscountMoney = realDiscountMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    /**
     * Returns the stored deal, or null if setDeal was never called.
     */
    public ResultDealBean getDeal() {
        return deal;
    }

    public void setDeal(ResultDealBean deal) {
        this.deal = deal;
    }

    /**
     * receiveMoney and receiveRatio are independent strings, and no method here derives one from
     * the other.
     */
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

    /**
     * basicMoney, addMoney, deduct and addPoint are stored separately, and this class computes no
     * total from them.
     */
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

    /**
     * dealPremium and preDealPremium have separate accessors, so setting one never touches the
     * other.
     */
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


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The commission, premium and serve ticket flags are each read and written on their own.
     */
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

    public String getDeduct() {
        return deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getHasDealPremium() {
        return hasDealPremium;
    }

    public void setHasDealPremium(String hasDealPremium) {
        this.hasDealPremium = hasDealPremium;
    }


    /**
     * invalidPremium holds the amount and hasInvalidPremium is a separate string, so setting the
     * amount does not update the flag.
     */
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

    /**
     * The valid and invalid Dct amounts and their has-flags are four independent fields, and no
     * method ties a flag to its amount.
     */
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

    /**
     * statusLabel is returned exactly as set, and no label is derived from status here.
     */
    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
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


    /**
     * The getters for the four total fields return null until set, even when the per-item valid
     * and invalid amounts are filled.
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


    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Returns the list reference passed to setTicketList, so changes made through it affect this
     * bean.
     */
    public List<?> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<?> ticketList) {
        this.ticketList = ticketList;
    }

    public List<?> getTicketProccList() {
        return ticketProccList;
    }

    /**
     * Stores the given list itself, not a copy, and passing null clears it.
     */
    public void setTicketProccList(List<?> ticketProccList) {
        this.ticketProccList = ticketProccList;
    }


    /**
     * The three money-value strings are stored as given, and this class does not derive them from
     * the other amounts.
     */
    public String getCommissionMoneyValue() {
        return commissionMoneyValue;
    }

    public void setCommissionMoneyValue(String commissionMoneyValue) {
        this.commissionMoneyValue = commissionMoneyValue;
    }

    public String getPremiumMoneyValue() {
        return premiumMoneyValue;
    }

    public void setPremiumMoneyValue(String premiumMoneyValue) {
        this.premiumMoneyValue = premiumMoneyValue;
    }

    public String getServeMoneyValue() {
        return serveMoneyValue;
    }

    public void setServeMoneyValue(String serveMoneyValue) {
        this.serveMoneyValue = serveMoneyValue;
    }

}
