/*
 * Plain data holders that carry one list-style result: an outer object holds a single DataBean,
 * which holds a list of ListBean records, and each record can point to a nested DealBean. The
 * classes hold fields and simple getters and setters and run no logic of their own, so nothing
 * here computes, checks or converts values. Almost every amount, date and flag-like field is kept
 * as a String, so any arithmetic, comparison or date handling is left to the code that reads these
 * objects. Any reference field that has not been set stays null, so chained getters such as
 * getData().getList() need null checks at each step.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds only the data field to what BaseListBean already carries; the inherited members are not
 * shown here and nothing in this class reads or changes them.
 */
public class ResultOhRebateRecordListBean extends BaseListBean {

    /**
     * Stays null until setData is called, so readers must check it before they descend into the
     * nested list.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself rather than a copy, so changes made through the
     * returned object are seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the list of records with two summary-style text fields; no code in this class ties
     * countMoney to the amounts in the list, so the two can disagree if they are set separately.
     */
    public static class DataBean {
        /**
         * Kept as raw text with no allowed set of values enforced here; callers that branch on it
         * must compare strings and handle null.
         */
        private String dataType;
        /**
         * Stored as a String, so a reader that needs a number must parse it and decide for itself
         * what to do with null, empty or non-numeric text.
         */
        private String countMoney;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * Declared after the accessors above it; field order has no effect in Java, so moving it
         * changes nothing at runtime.
         */
        private List<ListBean> list;

        public String getCountMoney() {
            return countMoney;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }

        /**
         * Hands back the same list object that was stored, not a copy; adding or removing elements
         * through it changes this bean's contents, and it returns null if setList was never
         * called.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list also show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * Describes one deal nested inside a ListBean record; it only stores values, and none of its
     * many money fields are derived from one another in this code.
     */
    public static class DealBean {
        private String id;
        /**
         * Unlike the String fields, these two primitive booleans default to false rather than
         * null, so a bean that was never filled reads as false for both.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String sn;
        private String name;
        /**
         * The only nested object field in this class; it is null until setUnit is called.
         */
        private UnitBean unit;
        private String houseNo;
        private String customerName;
        /**
         * Each of these amount fields is held as text, so summing or comparing them, for example
         * "100.50" against "99", needs parsing first, since string comparison would put "100.50"
         * before "99".
         */
        private String actReceiveMoney;
        private String distributorPayMoney;
        private String distributorReward;
        private String waitNotifyMoney;
        private String distributorTotalMoney;
        private String putOutMoney;
        private String hasRegisterMoney;
        private String receiveMoney;
        private String hasHouseMoney;
        private String distriBackPrice;
        private String shoutReceiveMoney;
        private String preMoney;
        private String returnedNotNotify;
        private String returnedNotputOut;
        private String statusLabel;
        private String payTypeLabel;
        private String customerTypeLabel;
        private String proName;
        private String customerMobileHide;
        private String receiveRatio;
        private String fullName;
        private String weakFullName;
        private String billsStatusLabel;
        private String buyerPhoneHide;
        private String preDealPremium;
        private String dealPremium;
        private String invalidPremium;
        /**
         * Despite the boolean-looking name this is a String, not a boolean, so callers must
         * compare its text instead of testing it directly, and null is possible.
         */
        private String isLowPoint;
        private String validDctMoney;
        private String invalidDctMoney;
        private String addPoint;
        private String addMoney;
        private String role;
        private String ticketMoney;
        /**
         * The element type of these wildcard lists is not fixed, so elements come back only as
         * Object and must be cast by the reader; the setters accept a list of any element type.
         */
        private List<?> saleRolesModel;

        /**
         * The accessor comes before its field declaration; this is legal Java and does not change
         * behaviour.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        /**
         * The only list in this class with a concrete element type, so its entries can be read as
         * String without a cast.
         */
        private List<String> billsListStatus;
        private List<?> otherSaleRolesModel;
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> unitAscriptionAreaList;
        private List<?> saleUnitBasicPointList;
        private List<?> saleUnitInternalPointList;
        private List<?> saleUnitForeignPointList;
        private List<?> saleDealDistributorList;
        private List<?> saleDealCustomerList;
        private List<?> reportList;

        /**
         * This field and allocationList are two separate references with no link between them;
         * setting one leaves the other untouched.
         */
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

        /**
         * These two fields are declared after their accessors; that order is legal and has no
         * runtime effect.
         */
        private List<?> allocationModels;
        private List<?> otherAllocationModels;

        public List<?> getReportList() {
            return reportList;
        }

        public void setReportList(List<?> reportList) {
            this.reportList = reportList;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Because the field itself starts with "is", JavaBeans-style naming turns it into
         * isIsCompanyQuery and setIsCompanyQuery, and property introspection then reports the
         * property as "isCompanyQuery"; renaming either method changes that derived property name.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Follows the same doubled "isIs" pattern as isIsCompanyQuery, giving the property name
         * "isNewRecord".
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
         * Returns null when no unit was set, so code that reads fields of the unit has to guard
         * for that.
         */
        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Returns the stored text unchanged; no parsing, rounding or default is applied here.
         */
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

        /**
         * Returns the raw String; an empty string, null and any other text are all passed through
         * as they are.
         */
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

        public String getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(String ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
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

        public String getProName() {
            return proName;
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
         * Returns the stored wildcard list as it is; its elements can only be read as Object
         * without a cast.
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
    }

    /**
     * One record in DataBean's list; it carries its own identifiers, amounts and dates and may
     * reference a full DealBean through the deal field.
     */
    public static class ListBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * The creator and the updater use two different types, CreateByBean and UserBean, so code
         * that handles both must treat them separately.
         */
        private CreateByBean createBy;
        /**
         * Dates in this record are plain strings with no format enforced here; sorting them as
         * text gives chronological order only if they share one fixed-width format.
         */
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private String companyId;
        private String ticketId;
        private String commissionId;
        private String money;
        private String revTime;
        private String type;
        /**
         * Holds a whole nested DealBean, so one record can carry many more amounts than its own
         * fields show; it is null when no deal was set.
         */
        private DealBean deal;
        private String num;
        private String openMoney;
        private String receiveTime;
        private String remarksTemp;
        private String typeLabel;
        private String fullName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Uses the same doubled "isIs" naming as in DealBean, so the derived bean property is
         * "isCompanyQuery".
         */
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

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public String getCommissionId() {
            return commissionId;
        }

        public void setCommissionId(String commissionId) {
            this.commissionId = commissionId;
        }

        /**
         * Returns the amount as stored text; callers that total records must parse each one and
         * decide how to treat null or malformed values.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRevTime() {
            return revTime;
        }

        public void setRevTime(String revTime) {
            this.revTime = revTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the nested deal reference directly, so edits made through it change this
         * record's deal.
         */
        public DealBean getDeal() {
            return deal;
        }

        public void setDeal(DealBean deal) {
            this.deal = deal;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOpenMoney() {
            return openMoney;
        }

        public void setOpenMoney(String openMoney) {
            this.openMoney = openMoney;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getRemarksTemp() {
            return remarksTemp;
        }

        public void setRemarksTemp(String remarksTemp) {
            this.remarksTemp = remarksTemp;
        }

        /**
         * This label and the type field are stored independently; setting type does not update
         * typeLabel, and the two can disagree.
         */
        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        /**
         * This fullName belongs to the record and is separate from the fullName inside its
         * DealBean; the code keeps no link between the two.
         */
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }
}
