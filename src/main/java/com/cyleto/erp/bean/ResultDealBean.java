/*
 * Holds one deal record as plain mutable data: identifiers, customer and unit details, many money
 * and point amounts, display labels, masked contact strings and a set of loosely typed lists.
 * Every method either stores its argument in a field or returns a field unchanged. No amount is
 * calculated, converted or validated, and a returned list is the same object that was set. Each
 * boolean flag has two getters and two setters, and they all read and write one shared field, so a
 * value written through either setter is seen through both getters. Unset String and List fields
 * read as null and the booleans as false.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 签约单
 */

public class ResultDealBean {

    /**
     * isCompanyQuery and isNewRecord are primitives that start as false. Each is reachable through
     * two getter names and two setter names declared below.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String id;
    private String remarks;
    /**
     * Like id, sn is kept as a plain String, with no format or uniqueness check in this class.
     */
    private String sn;

    private String name;
    /**
     * The only nested object on a deal, null until setUnit is called.
     */
    private UnitBean unit;
    private String payType;
    private String area;
    /**
     * Money amounts, ratios and points from here down are stored as text, not numbers. A caller
     * that adds or compares them must parse each one itself and decide how to treat null, empty or
     * non-numeric values, because this class does none of that.
     */
    private String totalPrice;
    private String customerName;
    private String customerMobile;
    private String discountMoney;
    private String realDiscountMoney;
    private String totalReturnHousePrice;
    /**
     * fullName, proName, buildName, danYuanName, floor and houseNo are independent strings.
     * fullName is not built from the others here, so updating one part leaves it unchanged, and
     * weakFullName is another separate field.
     */
    private String fullName;
    private String proName;
    private String buildName;
    private String danYuanName;
    private String floor;

    private String showName;
    private String houseNo;
    /**
     * dealDate is raw text, and no date parsing or range check happens here.
     */
    private String dealDate;
    private String actReceiveMoney;
    private String distributorPayMoney;
    private String distributorReward;
    private String waitNotifyMoney;
    private String distributorTotalMoney;
    private String putOutMoney;
    private String hasRegisterMoney;
    private String role;
    private String addPoint;
    private String addMoney;
    private String validDctMoney;
    private String invalidDctMoney;
    private String dealPremium;
    private String invalidPremium;
    private String preDealPremium;
    /**
     * isLowPoint is a String rather than a boolean, so its accessors are getIsLowPoint and
     * setIsLowPoint and any text, including null, is accepted.
     */
    private String isLowPoint;
    private String receiveMoney;
    private String receiveRatio;
    private String hasHouseMoney;
    private String distriBackPrice;
    private String shoutReceiveMoney;
    private String preMoney;
    private String returnedNotNotify;
    private String returnedNotputOut;
    private String ticketMoney;
    private String weakFullName;
    /**
     * Each label is stored separately from the value it sits beside. For example, setPayType does
     * not change payTypeLabel, so both must be set if they are to match.
     */
    private String billsStatusLabel;
    private String statusLabel;
    private String payTypeLabel;
    private String customerTypeLabel;
    /**
     * Masked forms of contact numbers are separate fields. Setting customerMobile does not produce
     * customerMobileHide, and no masking is done in this class.
     */
    private String customerMobileHide;
    private String buyerPhoneHide;
    /**
     * These wildcard lists fix no element type. Elements come out as Object and must be cast by
     * the caller, and through a List<?> reference nothing but null can be added.
     */
    private List<?> reportList;
    private List<?> allocationModels;
    private List<?> otherAllocationModels;
    private List<?> allocationList;
    private List<?> otherAllocationList;
    private List<?> saleRolesModel;
    private List<?> otherSaleRolesModel;
    private List<?> saleDealCustomerList;
    private List<?> saleDealDistributorList;
    private List<?> unitAscriptionAreaList;
    private List<?> saleUnitBasicPointList;
    private List<?> saleUnitInternalPointList;
    private List<?> saleUnitForeignPointList;
    /**
     * The only list here with a fixed element type, so its elements come out as String without a
     * cast.
     */
    private List<String> billsListStatus;


    /**
     * Reads the same field as isIsCompanyQuery below, so the two getters always return the same
     * value.
     */
    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * Writes the same field as setIsCompanyQuery, so whichever of the two setters runs last
     * decides the value.
     */
    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    /**
     * Shares its field with isIsNewRecord, so the two getters never disagree.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * Writes the same field as setIsNewRecord, and the later of the two calls wins.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored UnitBean itself, so changing it through this reference changes the deal's
     * unit too.
     */
    public UnitBean getUnit() {
        return unit;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Accepts any text unchanged. For example, "abc" or an empty string is stored as is and only
     * fails later, if a caller parses it as a number.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    /**
     * Stores the number as given and leaves customerMobileHide untouched, so a caller that shows
     * the masked form has to set it separately.
     */
    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getRealDiscountMoney() {
        return realDiscountMoney;
    }

    public void setRealDiscountMoney(String realDiscountMoney) {
        this.realDiscountMoney = realDiscountMoney;
    }

    public String getTotalReturnHousePrice() {
        return totalReturnHousePrice;
    }

    public void setTotalReturnHousePrice(String totalReturnHousePrice) {
        this.totalReturnHousePrice = totalReturnHousePrice;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getDanYuanName() {
        return danYuanName;
    }

    public void setDanYuanName(String danYuanName) {
        this.danYuanName = danYuanName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * A second getter for isCompanyQuery, named with the field's own "is" prefix, which returns
     * exactly what isCompanyQuery() returns.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * A second setter for the same flag. For example, setCompanyQuery(true) followed by
     * setIsCompanyQuery(false) leaves both getters returning false.
     */
    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    /**
     * Writes the same field as setNewRecord. For example, setNewRecord(false) after
     * setIsNewRecord(true) makes isNewRecord() and isIsNewRecord() both return false.
     */
    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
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

    public String getActReceiveMoney() {
        return actReceiveMoney;
    }

    public void setActReceiveMoney(String actReceiveMoney) {
        this.actReceiveMoney = actReceiveMoney;
    }

    public String getDistributorPayMoney() {
        return distributorPayMoney;
    }

    public void setDistributorPayMoney(String distributorPayMoney) {
        this.distributorPayMoney = distributorPayMoney;
    }

    public String getDistributorReward() {
        return distributorReward;
    }

    public void setDistributorReward(String distributorReward) {
        this.distributorReward = distributorReward;
    }

    public String getWaitNotifyMoney() {
        return waitNotifyMoney;
    }

    public void setWaitNotifyMoney(String waitNotifyMoney) {
        this.waitNotifyMoney = waitNotifyMoney;
    }

    public String getDistributorTotalMoney() {
        return distributorTotalMoney;
    }

    public void setDistributorTotalMoney(String distributorTotalMoney) {
        this.distributorTotalMoney = distributorTotalMoney;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public void setPutOutMoney(String putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getHasRegisterMoney() {
        return hasRegisterMoney;
    }

    public void setHasRegisterMoney(String hasRegisterMoney) {
        this.hasRegisterMoney = hasRegisterMoney;
    }

    /**
     * role is a single free-text value on the deal; the saleRolesModel lists are stored apart from
     * it and are not consulted here.
     */
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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

    public String getDealPremium() {
        return dealPremium;
    }

    public void setDealPremium(String dealPremium) {
        this.dealPremium = dealPremium;
    }

    public String getInvalidPremium() {
        return invalidPremium;
    }

    public void setInvalidPremium(String invalidPremium) {
        this.invalidPremium = invalidPremium;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }

    public String getIsLowPoint() {
        return isLowPoint;
    }

    public void setIsLowPoint(String isLowPoint) {
        this.isLowPoint = isLowPoint;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    /**
     * receiveRatio is text like the money fields, and this class does not fix whether it holds a
     * fraction or a percentage.
     */
    public String getReceiveRatio() {
        return receiveRatio;
    }

    public void setReceiveRatio(String receiveRatio) {
        this.receiveRatio = receiveRatio;
    }

    public String getHasHouseMoney() {
        return hasHouseMoney;
    }

    public void setHasHouseMoney(String hasHouseMoney) {
        this.hasHouseMoney = hasHouseMoney;
    }

    public String getDistriBackPrice() {
        return distriBackPrice;
    }

    public void setDistriBackPrice(String distriBackPrice) {
        this.distriBackPrice = distriBackPrice;
    }

    public String getShoutReceiveMoney() {
        return shoutReceiveMoney;
    }

    public void setShoutReceiveMoney(String shoutReceiveMoney) {
        this.shoutReceiveMoney = shoutReceiveMoney;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    public String getReturnedNotNotify() {
        return returnedNotNotify;
    }

    public void setReturnedNotNotify(String returnedNotNotify) {
        this.returnedNotNotify = returnedNotNotify;
    }

    public String getReturnedNotputOut() {
        return returnedNotputOut;
    }

    public void setReturnedNotputOut(String returnedNotputOut) {
        this.returnedNotputOut = returnedNotputOut;
    }

    /**
     * ticketMoney is one more text amount. No total in this class is recomputed when it changes,
     * so totalPrice and the other amounts stay as last set.
     */
    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getWeakFullName() {
        return weakFullName;
    }

    public void setWeakFullName(String weakFullName) {
        this.weakFullName = weakFullName;
    }

    public String getBillsStatusLabel() {
        return billsStatusLabel;
    }

    public void setBillsStatusLabel(String billsStatusLabel) {
        this.billsStatusLabel = billsStatusLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public String getCustomerMobileHide() {
        return customerMobileHide;
    }

    public void setCustomerMobileHide(String customerMobileHide) {
        this.customerMobileHide = customerMobileHide;
    }

    public String getBuyerPhoneHide() {
        return buyerPhoneHide;
    }

    public void setBuyerPhoneHide(String buyerPhoneHide) {
        this.buyerPhoneHide = buyerPhoneHide;
    }

    /**
     * Returns the stored list itself, not a copy. Code that still holds a typed reference to the
     * list it passed in can change what this getter returns.
     */
    public List<?> getReportList() {
        return reportList;
    }

    public void setReportList(List<?> reportList) {
        this.reportList = reportList;
    }

    public List<?> getAllocationModels() {
        return allocationModels;
    }

    public void setAllocationModels(List<?> allocationModels) {
        this.allocationModels = allocationModels;
    }

    public List<?> getOtherAllocationModels() {
        return otherAllocationModels;
    }

    public void setOtherAllocationModels(List<?> otherAllocationModels) {
        this.otherAllocationModels = otherAllocationModels;
    }

    public List<?> getAllocationList() {
        return allocationList;
    }

    public void setAllocationList(List<?> allocationList) {
        this.allocationList = allocationList;
    }

    public List<?> getOtherAllocationList() {
        return otherAllocationList;
    }

    public void setOtherAllocationList(List<?> otherAllocationList) {
        this.otherAllocationList = otherAllocationList;
    }

    /**
     * Returns the model list exactly as set. It has no link to otherSaleRolesModel, so the two can
     * be filled or left null independently.
     */
    public List<?> getSaleRolesModel() {
        return saleRolesModel;
    }

    public void setSaleRolesModel(List<?> saleRolesModel) {
        this.saleRolesModel = saleRolesModel;
    }

    public List<?> getOtherSaleRolesModel() {
        return otherSaleRolesModel;
    }

    public void setOtherSaleRolesModel(List<?> otherSaleRolesModel) {
        this.otherSaleRolesModel = otherSaleRolesModel;
    }

    public List<?> getSaleDealCustomerList() {
        return saleDealCustomerList;
    }

    public void setSaleDealCustomerList(List<?> saleDealCustomerList) {
        this.saleDealCustomerList = saleDealCustomerList;
    }

    public List<?> getSaleDealDistributorList() {
        return saleDealDistributorList;
    }

    public void setSaleDealDistributorList(List<?> saleDealDistributorList) {
        this.saleDealDistributorList = saleDealDistributorList;
    }

    public List<?> getUnitAscriptionAreaList() {
        return unitAscriptionAreaList;
    }

    public void setUnitAscriptionAreaList(List<?> unitAscriptionAreaList) {
        this.unitAscriptionAreaList = unitAscriptionAreaList;
    }

    /**
     * The basic, internal and foreign point lists are three separate fields. Setting one leaves
     * the others as they were, null if never set.
     */
    public List<?> getSaleUnitBasicPointList() {
        return saleUnitBasicPointList;
    }

    public void setSaleUnitBasicPointList(List<?> saleUnitBasicPointList) {
        this.saleUnitBasicPointList = saleUnitBasicPointList;
    }

    public List<?> getSaleUnitInternalPointList() {
        return saleUnitInternalPointList;
    }

    public void setSaleUnitInternalPointList(List<?> saleUnitInternalPointList) {
        this.saleUnitInternalPointList = saleUnitInternalPointList;
    }

    public List<?> getSaleUnitForeignPointList() {
        return saleUnitForeignPointList;
    }

    public void setSaleUnitForeignPointList(List<?> saleUnitForeignPointList) {
        this.saleUnitForeignPointList = saleUnitForeignPointList;
    }

    /**
     * Returns the same list reference that was set, or null if setBillsListStatus was never
     * called.
     */
    public List<String> getBillsListStatus() {
        return billsListStatus;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes to that list
     * show up through getBillsListStatus.
     */
    public void setBillsListStatus(List<String> billsListStatus) {
        this.billsListStatus = billsListStatus;
    }


}
