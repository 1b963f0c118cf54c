/*
 * Holds a nested read-and-write data model: the outer result carries one DataBean, which pairs a
 * SaleCommissionBean with three amounts, and that record in turn links a DealBean, a creator, an
 * updater and two lists of TicketListBean. Amounts, points, ratios, dates, labels and statuses are
 * kept as String, so no arithmetic, validation or formatting happens here; each accessor only
 * reads or writes one field. Values with the same name at different levels are separate fields
 * that nothing keeps in step. State lives only in per-instance fields, and calls may come in any
 * order.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one nested DataBean to what BaseBean declares; the field has no initializer and no
 * constructor sets it, so getData() returns null until setData has run and callers must check
 * before drilling into getSaleCommission() and deeper.
 */
public class ResultOhRebateRecordDetailBean extends BaseBean {

    /**
     * Root of the whole nested model for this result; replacing it through setData detaches this
     * object from the previous DataBean graph but leaves other holders of that graph untouched.
     */
    private DataBean data;

    /**
     * Returns the live DataBean, not a copy, so a setter called on the returned object changes
     * what every later getData() call sees.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new ResultOhRebateRecordDetailBean.DataBean()
     * without an outer instance; it pairs one SaleCommissionBean with three string amounts kept at
     * this top level.
     */
    public static class DataBean {

        private SaleCommissionBean saleCommission;
        /**
         * The three amounts are plain strings with no parsing or checks; a value such as "1200.50"
         * is stored and returned character for character, and an unset field stays null.
         */
        private String money;
        private String hasReceiveMoney;
        private String shoutReceiveMoney;

        /**
         * Returns this level's value only; SaleCommissionBean and DealBean each declare their own
         * shoutReceiveMoney field, and nothing in these classes copies one into another, so the
         * three can differ.
         */
        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Null until setSaleCommission runs; the deal, ticket and user objects are reached only
         * through this record, so a null here cuts off the whole lower part of the tree.
         */
        public SaleCommissionBean getSaleCommission() {
            return saleCommission;
        }

        public void setSaleCommission(SaleCommissionBean saleCommission) {
            this.saleCommission = saleCommission;
        }


        public String getHasReceiveMoney() {
            return hasReceiveMoney;
        }

        public void setHasReceiveMoney(String hasReceiveMoney) {
            this.hasReceiveMoney = hasReceiveMoney;
        }


    }

    /**
     * Static nested class holding the record itself: two boolean flags, many string-valued
     * amounts, points and statuses, the creating and updating users, the linked DealBean and two
     * ticket lists; it computes nothing and each getter returns exactly what its setter last
     * stored.
     */
    public static class SaleCommissionBean {

        private String id;
        /**
         * Primitive booleans default to false, so an instance whose setters were never called
         * reports false for both flags; a stored false cannot be told apart from a value never
         * set, unlike the String fields, which stay null when unset.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String createDate;
        private String updateDate;
        private String companyId;
        private String status;
        private String unitName;
        /**
         * Points, amounts and ratios are held as text; comparing them as strings goes by
         * characters, so "1200.50".compareTo("980") is negative even though 1200.50 is larger, and
         * any ordering or arithmetic needs parsing first, for example with new BigDecimal, which
         * throws NullPointerException when handed an unset field.
         */
        private String basicPoint;
        private String basicMoney;
        private String receiveMoney;
        private String receiveRatio;
        private String isLowPoint;
        private String shoutReceiveMoney;
        private String dealPremium;
        private String preDealPremium;
        private String deduct;
        private String deductRemarks;
        private String discountNote;
        private String notBackDct;
        private String validDctMoney;
        private String invalidDctMoney;
        private String validRecMoney;
        private String hasRecPremium;
        private String hasDealPremium;
        private String hasValidDctMoney;
        private String hasInvalidDctMoney;
        private String invalidPremium;
        private String hasInvalidPremium;
        /**
         * Creator and updater use different declared types, CreateByBean and UserBean, so code
         * that reads both handles two separate types rather than one shared one.
         */
        private CreateByBean createBy;
        private UserBean updateBy;
        private DealBean deal;
        /**
         * Both ticket lists share the element type TicketListBean but are separate fields; they
         * stay independent unless the same List object is passed to both setters, in which case a
         * change made through one getter shows up through the other.
         */
        private List<TicketListBean> ticketList;
        private List<TicketListBean> ticketProccList;
        private String addMoney;
        private String addPoint;
        private String hasHouseMoney;
        private String discountMoney;
        private String hasTotalValidDctMoney;
        private String hasTotalInvalieDctMoney;
        private String totalInvalidDetMoney;
        private String totalValidDctMoney;
        /**
         * Four status-related strings sit on this class, status, ostatus, statusStr and
         * statusLabel, and none is derived from another here; whoever fills the bean decides how
         * they relate, so updating one leaves the rest as they were.
         */
        private String ostatus;
        private String hasCommissionTicket;
        private String hasPremiumTicket;
        private String hasServeTicket;
        private String totalPremium;
        private String realPremium;
        private String statusStr;
        private String statusLabel;
        private String realDiscountMoney;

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

        /**
         * The has-prefixed fields are free-form strings rather than booleans or numbers; the class
         * places no restriction on what text they hold, so callers must parse or compare them as
         * text.
         */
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

        public String getHasDealPremium() {
            return hasDealPremium;
        }

        public void setHasDealPremium(String hasDealPremium) {
            this.hasDealPremium = hasDealPremium;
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

        public String getHasInvalidPremium() {
            return hasInvalidPremium;
        }

        public void setHasInvalidPremium(String hasInvalidPremium) {
            this.hasInvalidPremium = hasInvalidPremium;
        }

        /**
         * Valid and invalid amounts are stored in separate fields with no check that they add up
         * to any total; a caller that shows their sum must parse both and decide itself what a
         * null one means.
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
        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        public String getNotBackDct() {
            return notBackDct;
        }

        public void setNotBackDct(String notBackDct) {
            this.notBackDct = notBackDct;
        }
        public String getValidRecMoney() {
            return validRecMoney;
        }

        public void setValidRecMoney(String validRecMoney) {
            this.validRecMoney = validRecMoney;
        }
        public String getHasHouseMoney() {
            return hasHouseMoney;
        }

        public void setHasHouseMoney(String hasHouseMoney) {
            this.hasHouseMoney = hasHouseMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }


        /**
         * The total fields are not derived here from the per-record fields beside them;
         * totalValidDctMoney, for instance, is whatever string was last set, regardless of
         * validDctMoney or hasValidDctMoney.
         */
        public String getHasTotalValidDctMoney() {
            return hasTotalValidDctMoney;
        }

        public void setHasTotalValidDctMoney(String hasTotalValidDctMoney) {
            this.hasTotalValidDctMoney = hasTotalValidDctMoney;
        }
        public String getHasTotalInvalieDctMoney() {
            return hasTotalInvalieDctMoney;
        }

        public void setHasTotalInvalieDctMoney(String hasTotalInvalieDctMoney) {
            this.hasTotalInvalieDctMoney = hasTotalInvalieDctMoney;
        }

        public String getTotalInvalidDetMoney() {
            return totalInvalidDetMoney;
        }

        public void setTotalInvalidDetMoney(String totalInvalidDetMoney) {
            this.totalInvalidDetMoney = totalInvalidDetMoney;
        }
        public String getTotalValidDctMoney() {
            return totalValidDctMoney;
        }

        public void setTotalValidDctMoney(String totalValidDctMoney) {
            this.totalValidDctMoney = totalValidDctMoney;
        }
        /**
         * totalPremium and realPremium are two independent strings; any difference between them is
         * the caller's to compute, e.g. "500" and "420" give 80 only after both are converted to
         * numbers.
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
        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }
        /**
         * Second of three shoutReceiveMoney fields in this model; this one belongs to the record,
         * while DataBean and DealBean carry their own.
         */
        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }
        public String getAddMoney() {
            return addMoney;
        }

        public void setAddMoney(String addMoney) {
            this.addMoney = addMoney;
        }
        public String getRealDiscountMoney() {
            return realDiscountMoney;
        }

        public void setRealDiscountMoney(String realDiscountMoney) {
            this.realDiscountMoney = realDiscountMoney;
        }
        /**
         * isLowPoint is a String, not a boolean, so it uses the plain get prefix; callers test its
         * text, and an unset value is null rather than false. DealBean declares its own isLowPoint
         * as well.
         */
        public String getIsLowPoint() {
            return isLowPoint;
        }

        public void setIsLowPoint(String isLowPoint) {
            this.isLowPoint = isLowPoint;
        }
        public String getAddPoint() {
            return addPoint;
        }

        public void setAddPoint(String addPoint) {
            this.addPoint = addPoint;
        }

        public String getDiscountNote() {
            return discountNote;
        }

        public void setDiscountNote(String discountNote) {
            this.discountNote = discountNote;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
        /**
         * Returns the stored list itself, so adding or removing TicketListBean entries through the
         * result changes this bean; returns null if setTicketProccList was never called, so check
         * before iterating.
         */
        public List<TicketListBean> getTicketProccList() {
            return ticketProccList;
        }
        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list are seen through getTicketList.
         */
        public void setTicketList(List<TicketListBean> ticketList) {
            this.ticketList = ticketList;
        }
        public void setTicketProccList(List<TicketListBean> ticketProccList) {
            this.ticketProccList = ticketProccList;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Getter named isIsCompanyQuery to pair with setIsCompanyQuery; under JavaBeans
         * introspection, which uses the is prefix for boolean getters, both resolve to one
         * property named isCompanyQuery.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same pattern as the flag above: isIsNewRecord and setIsNewRecord form the boolean
         * property isNewRecord, false by default.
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

        /**
         * Dates are stored as text with no parsing or format rule here, so createDate and
         * updateDate hold whatever format the filler chose and must be parsed before being
         * compared as times.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
        }

        /**
         * receiveRatio is text with no range check; both "0.3" and "30" would be accepted, so code
         * that uses it in arithmetic with receiveMoney or basicMoney must know which scale the
         * source uses.
         */
        public String getReceiveRatio() {
            return receiveRatio;
        }

        public void setReceiveRatio(String receiveRatio) {
            this.receiveRatio = receiveRatio;
        }

        /**
         * Returns the stored creator object directly, or null if never set; its contents are
         * defined by CreateByBean, not here.
         */
        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Link from the record down to its DealBean; null until setDeal runs, and a change made
         * through the returned DealBean is seen by every holder of this SaleCommissionBean.
         */
        public DealBean getDeal() {
            return deal;
        }

        public void setDeal(DealBean deal) {
            this.deal = deal;
        }

    }

    /**
     * Static nested class for the deal side of the model: identifying strings, one UnitBean, many
     * lists of unspecified element type, one typed list of strings and a large set of amount,
     * label and contact strings; like the other beans it only stores and returns values.
     */
    public static class DealBean {

        private String id;
        /**
         * Same two boolean flags as SaleCommissionBean, again false by default and not linked to
         * the record's flags; setting isNewRecord on the deal leaves the record's value unchanged.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        private String sn;
        private String name;
        /**
         * Only nested bean reference in DealBean; null until setUnit runs.
         */
        private UnitBean unit;
        private String isLowPoint;
        /**
         * These wildcard lists accept a List of any element type; through a List<?> reference
         * elements can be read only as Object and nothing except null can be added, so code that
         * needs typed entries has to cast and will get a ClassCastException when an element of
         * another type is used.
         */
        private List<?>  reportList;
        private List<?>  allocationModels;
        private List<?>  otherAllocationModels;
        private List<?>  allocationList;
        private List<?>  otherAllocationList;
        private List<?>  saleRolesModel;
        private List<?>  otherSaleRolesModel;
        private List<?>  saleDealCustomerList;
        private List<?>  saleDealDistributorList;
        private List<?>  unitAscriptionAreaList;
        private List<?>  saleUnitBasicPointList;
        private List<?>  saleUnitInternalPointList;
        private List<?>  saleUnitForeignPointList;
        /**
         * Unlike the wildcard lists, billsListStatus is declared with String elements, so its
         * entries can be read as strings without a cast.
         */
        private List<String> billsListStatus;
        private String proName;
        private String customerMobileHide;
        /**
         * The contact strings are stored and returned unchanged; this class does no masking or
         * formatting, so whatever text the filler sets is what callers get back.
         */
        private String buyerPhoneHide;
        private String distributorTotalMoney;
        private String distributorReward;
        private String distributorPayMoney;
        /**
         * discountMoney, addMoney, addPoint, receiveMoney, receiveRatio and the premium fields
         * below also exist on SaleCommissionBean under the same names; the two copies are
         * unrelated fields, so reading the deal's value does not give the record's.
         */
        private String discountMoney;
        private String payType;
        private String area;
        private String houseNo;
        /**
         * dealDate is text like the record's dates, with no parsing or format check.
         */
        private String dealDate;
        private String customerName;
        private String totalPrice;
        private String actReceiveMoney;
        private String hasRegisterMoney;
        private String putOutMoney;
        /**
         * The label fields sit beside raw values such as payType but are not derived from them
         * here; payTypeLabel, for example, keeps whatever was set even if setPayType later changes
         * payType.
         */
        private String customerTypeLabel;
        private String statusLabel;
        private String payTypeLabel;
        private String billsStatusLabel;
        private String weakFullName;
        private String fullName;
        private String ticketMoney;
        private String addMoney;
        private String addPoint;
        private String preMoney;
        private String returnedNotputOut;
        private String returnedNotNotify;
        private String shoutReceiveMoney;
        private String distriBackPrice;
        private String hasHouseMoney;
        private String receiveRatio;
        private String receiveMoney;
        private String validDctMoney;
        private String invalidDctMoney;
        private String dealPremium;
        private String invalidPremium;
        private String preDealPremium;
        private String totalReturnHousePrice;
        /**
         * role is a free-form string; the class does not restrict it to any set of values.
         */
        private String role;
        private String waitNotifyMoney;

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
         * Returns the stored UnitBean or null; changes made through it affect this deal's unit.
         */
        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        /**
         * The getter and setter for proName are not adjacent in the class, but they still form one
         * read-write property, since member order has no effect in Java.
         */
        public String getProName() {
            return proName;
        }

        public String getIsLowPoint() {
            return isLowPoint;
        }

        public void setIsLowPoint(String isLowPoint) {
            this.isLowPoint = isLowPoint;
        }


        public void setProName(String proName) {
            this.proName = proName;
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
         * Returns the stored wildcard list as is, or null if never set; iterate it with Object
         * elements.
         */
        public List<?> getReportList() {
            return reportList;
        }

        /**
         * Accepts a list of any element type and keeps that reference, so the caller's later edits
         * to it show through getReportList.
         */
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
         * Returns the stored list itself or null; a caller who adds a status string through it
         * changes this deal's list.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        public String getDistributorTotalMoney() {
            return distributorTotalMoney;
        }

        public void setDistributorTotalMoney(String distributorTotalMoney) {
            this.distributorTotalMoney = distributorTotalMoney;
        }

        public String getDistributorReward() {
            return distributorReward;
        }

        public void setDistributorReward(String distributorReward) {
            this.distributorReward = distributorReward;
        }

        public String getDistributorPayMoney() {
            return distributorPayMoney;
        }

        public void setDistributorPayMoney(String distributorPayMoney) {
            this.distributorPayMoney = distributorPayMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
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

        /**
         * totalPrice is text, so a figure such as totalPrice minus actReceiveMoney needs both
         * parsed: with "300000" and "120000" the difference is 180000 only after conversion, and
         * an unset field is null and must be handled before parsing.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
        }

        public String getHasRegisterMoney() {
            return hasRegisterMoney;
        }

        public void setHasRegisterMoney(String hasRegisterMoney) {
            this.hasRegisterMoney = hasRegisterMoney;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }
        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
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
        public String getBillsStatusLabel() {
            return billsStatusLabel;
        }

        public void setBillsStatusLabel(String billsStatusLabel) {
            this.billsStatusLabel = billsStatusLabel;
        }

        public String getWeakFullName() {
            return weakFullName;
        }

        public void setWeakFullName(String weakFullName) {
            this.weakFullName = weakFullName;
        }
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(String ticketMoney) {
            this.ticketMoney = ticketMoney;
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
        public String getPreMoney() {
            return preMoney;
        }

        public void setPreMoney(String preMoney) {
            this.preMoney = preMoney;
        }
        public String getReturnedNotputOut() {
            return returnedNotputOut;
        }

        public void setReturnedNotputOut(String returnedNotputOut) {
            this.returnedNotputOut = returnedNotputOut;
        }

        public String getReturnedNotNotify() {
            return returnedNotNotify;
        }

        public void setReturnedNotNotify(String returnedNotNotify) {
            this.returnedNotNotify = returnedNotNotify;
        }

        /**
         * Third shoutReceiveMoney in the model, independent of the ones on DataBean and
         * SaleCommissionBean.
         */
        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }

        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getHasHouseMoney() {
            return hasHouseMoney;
        }

        public void setHasHouseMoney(String hasHouseMoney) {
            this.hasHouseMoney = hasHouseMoney;
        }

        /**
         * Deal-level ratio, separate from SaleCommissionBean's receiveRatio; both are unchecked
         * text and can disagree.
         */
        public String getReceiveRatio() {
            return receiveRatio;
        }

        public void setReceiveRatio(String receiveRatio) {
            this.receiveRatio = receiveRatio;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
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

        /**
         * totalReturnHousePrice is stored as given; this class does not compute it from
         * hasHouseMoney or distriBackPrice.
         */
        public String getTotalReturnHousePrice() {
            return totalReturnHousePrice;
        }

        public void setTotalReturnHousePrice(String totalReturnHousePrice) {
            this.totalReturnHousePrice = totalReturnHousePrice;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        /**
         * Like every accessor in this file, this getter has no side effects, so calling getters in
         * any order or repeatedly returns the same value until the matching setter runs.
         */
        public String getWaitNotifyMoney() {
            return waitNotifyMoney;
        }

        public void setWaitNotifyMoney(String waitNotifyMoney) {
            this.waitNotifyMoney = waitNotifyMoney;
        }

    }
}
