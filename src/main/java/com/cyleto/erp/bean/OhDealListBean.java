/*
 * Holds a deal list as a tree of plain mutable beans. The outer object wraps one DataBean, which
 * carries a StatisticsBean, an office id, access flags and a list of ListBean rows, and each row
 * can link to one UnitBean and one CompanyBean. No method computes anything: each getter returns
 * its stored field and each setter stores the given reference, so the tree keeps no invariants
 * beyond what its builder puts in. Amounts, ratios, dates and ids are Strings, so callers must
 * parse them before any numeric or date work. Unset reference fields stay null and unset booleans
 * stay false.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 类描述：成交
 */
public class OhDealListBean extends BaseListBean {

    /**
     * The only state this class adds on top of BaseListBean. It is null until setData is called,
     * so a chain such as getData().getList() needs a null check at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying it, so later changes to that DataBean show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the statistics block, the office id, three flags and the row list. These fields are
     * independent, so nothing keeps statistics in step with the rows in list.
     */
    public static class DataBean {

        private StatisticsBean statistics;
        private String officeId;
        /**
         * A String, unlike the two boolean flags below. A missing value is therefore null rather
         * than false, and checks must compare its text.
         */
        private String isAreaManagerCanAudit;
        /**
         * Primitive boolean, so it reads as false whenever it was never set, just like an explicit
         * false.
         */
        private boolean isAreaManager;
        private boolean hasUnitDataScope;
        /**
         * Rows are kept in the order they were set. Nothing here sorts, deduplicates or caps them,
         * so duplicate rows stay as given.
         */
        private List<ListBean> list;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getIsAreaManagerCanAudit() {
            return isAreaManagerCanAudit;
        }

        public void setIsAreaManagerCanAudit(String isAreaManagerCanAudit) {
            this.isAreaManagerCanAudit = isAreaManagerCanAudit;
        }

        /**
         * Under JavaBeans naming rules, isAreaManager() and setAreaManager form a property named
         * areaManager, not isAreaManager. Code that matches by accessor and code that matches by
         * field therefore see different names for the same value.
         */
        public boolean isAreaManager() {
            return isAreaManager;
        }

        public void setAreaManager(boolean areaManager) {
            isAreaManager = areaManager;
        }

        /**
         * The accessor suffix HasUnitDataScope gives the property name hasUnitDataScope, which
         * matches the field name, unlike the areaManager pair above.
         */
        public boolean isHasUnitDataScope() {
            return hasUnitDataScope;
        }

        public void setHasUnitDataScope(boolean hasUnitDataScope) {
            this.hasUnitDataScope = hasUnitDataScope;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this bean.
         * It returns null if the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * A class separate from ListBean, although many field names are the same. A field added or
     * retyped in one class is not reflected in the other, and none of these values is derived from
     * the rows in DataBean.list.
     */
    public static class StatisticsBean {

        private String isLowPoString;
        private String invalidPremium;
        /**
         * Stored, not computed. With totalPrice "200" and receiveMoney "50", nothing here yields
         * 0.25; whatever string was set is returned unchanged.
         */
        private String receiveRatio;
        private String receiveMoney;
        /**
         * Money values are Strings, so comparing them as text misorders them. For example,
         * "999".compareTo("1000") is positive, which puts 999 after 1000. Parse them before
         * comparing or summing.
         */
        private String totalPrice;
        private String area;
        /**
         * A wildcard list yields elements only as Object and accepts only null through add.
         * Readers must cast each element to whatever type was actually stored.
         */
        private List<?> reportList;
        private List<?> allocationModels;
        private List<?> allocationList;
        private List<?> saleRolesModel;
        /**
         * Unlike the wildcard lists around it, this list is typed, so its elements read as String
         * without a cast.
         */
        private List<String> billsListStatus;
        private String role;
        /**
         * Only the Hide variants exist in this class. ListBean has these as well as separate plain
         * buyerPhone and customerMobile fields.
         */
        private String buyerPhoneHide;
        private String customerMobileHide;
        private String actReceiveMoney;
        private String addMoney;
        private String addPoString;
        private String customerTypeLabel;
        private String dealPremium;
        private String distriBackPrice;
        private String distributorPayMoney;
        private String distributorReward;
        private String distributorTotalMoney;
        private String hasHouseMoney;
        private String hasRegisterMoney;
        private String invalidDctMoney;
        /**
         * Primitive, so an absent value reads as false. It is paired with isIsNewRecord and
         * setIsNewRecord further down.
         */
        private boolean isNewRecord;
        private String payTypeLabel;
        private String preDealPremium;
        private String preMoney;
        private String putOutMoney;
        private String returnedNotNotify;
        private String returnedNotputOut;
        private String statusLabel;
        private String validDctMoney;
        private String waitNotifyMoney;

        /**
         * Returns the held list itself, so a caller's mutations change this bean's state.
         */
        public List<?> getReportList() {
            return reportList;
        }

        /**
         * Keeps the caller's reference. Later changes the caller makes to that list appear here.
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

        public List<?> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
        }

        public List<?> getSaleRolesModel() {
            return saleRolesModel;
        }

        public void setSaleRolesModel(List<?> saleRolesModel) {
            this.saleRolesModel = saleRolesModel;
        }

        /**
         * Returns the stored List<String> directly and may be null when never set.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public void setBuyerPhoneHide(String buyerPhoneHide) {
            this.buyerPhoneHide = buyerPhoneHide;
        }

        public String getCustomerMobileHide() {
            return customerMobileHide;
        }

        public void setCustomerMobileHide(String customerMobileHide) {
            this.customerMobileHide = customerMobileHide;
        }

        public String getIsLowPoString() {
            return isLowPoString;
        }

        public void setIsLowPoString(String isLowPoString) {
            this.isLowPoString = isLowPoString;
        }

        public String getInvalidPremium() {
            return invalidPremium;
        }

        public void setInvalidPremium(String invalidPremium) {
            this.invalidPremium = invalidPremium;
        }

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * The doubled Is prefix keeps the derived bean property name equal to the field name
         * isNewRecord. A getter named isNewRecord() would instead yield the property newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        /**
         * Returns the text as stored. Nothing ties it to receiveMoney or totalPrice.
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

        public String getAddPoString() {
            return addPoString;
        }

        public void setAddPoString(String addPoString) {
            this.addPoString = addPoString;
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

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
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

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }
    }

    /**
     * One row of the list. Most values are Strings, and unit and company point to nested beans
     * that stay null unless set.
     */
    public static class ListBean {

        /**
         * Each money field in a row is an independent String. None is recomputed when another
         * changes, so totals and their parts can disagree if set inconsistently.
         */
        private String distributorTotalMoney;
        private String id;
        /**
         * The nested unit bean. It is null when absent, so getUnit().getName() needs a guard.
         */
        private UnitBean unit;
        private String actReceiveMoney;
        private String customerName;
        /**
         * buyerPhone and buyerPhoneHide are independent fields. Setting one never updates the
         * other, so a caller must set each separately.
         */
        private String buyerPhoneHide;
        private String distributorPayPoString;
        private String customerSource;
        private String distributorPayMoney;
        private String isDealBill;
        /**
         * payType and payTypeLabel are separate fields with no link between them. Changing one
         * leaves the other holding its old text.
         */
        private String payType;
        private String customerType;
        private String area;
        /**
         * totalPrice, unitPrice and area are unrelated Strings here. Nothing checks that the price
         * per unit of area times the area matches the total, so each keeps whatever value was
         * stored.
         */
        private String totalPrice;
        private String houseNo;
        private String remarks;
        private String customerMobileHide;
        /**
         * Stored as text, so sorting rows by it orders "9" after "10". Parse it to a number for
         * numeric order.
         */
        private String customerAge;
        private String totalReturnHousePrice;
        private String customerCity;
        private String isSame;
        private String role;
        private String customerIdNumber;
        private String buyerName;
        private String sn;
        /**
         * An untyped list, so elements come back as Object. Appending through the getter only
         * compiles with null.
         */
        private List<?> reportList;
        /**
         * The only typed list in this row. Its elements are Strings that need no cast.
         */
        private List<String> billsListStatus;
        private String addMoney;
        private String addPoString;
        private List<?> allocationList;
        private List<?> allocationModels;
        private String basicPoString;
        private String buyerPhone;
        private String canCommission;
        private String commissionId;
        /**
         * The nested company bean. Like unit, it is null unless set, and the two nested beans are
         * unrelated.
         */
        private CompanyBean company;
        /**
         * customerMobile and customerMobileHide are kept separately with no syncing between them.
         */
        private String customerMobile;
        private String customerSex;
        private String customerTypeLabel;
        /**
         * Stored as text with no format enforced here. Any parsing or date format is up to the
         * caller.
         */
        private String dealDate;
        private String dealPremium;
        private String discountMoney;
        private String distriBackPrice;
        private String distributorCode;
        private String distributorName;
        private String distributorReward;
        private String fullName;
        private String hasHouseMoney;
        private String hasNotifyMoney;
        private String hasRegisterMoney;
        private String invalidDctMoney;
        private String invalidPremium;
        private String isLowPoString;
        /**
         * Primitive boolean, so it is false for a row where it was never set.
         */
        private boolean isNewRecord;
        private String name;
        private String payTypeLabel;
        private String preDealPremium;
        private String preMoney;
        private String preReceiveMoney;
        private String preReceivePoString;
        private String proName;
        private String putOutMoney;
        private String receiveMoney;
        private String receiveRatio;
        private String returnedNotNotify;
        private String returnedNotputOut;
        private List<?> saleRolesModel;
        /**
         * status and statusLabel are two independent Strings. Both must be set for them to agree,
         * since setting one does not derive the other.
         */
        private String status;
        private String statusLabel;
        private String unitPrice;
        private String validDctMoney;
        private String waitNotifyMoney;

        /**
         * Returns the stored text unchanged, which may be null.
         */
        public String getDistributorTotalMoney() {
            return distributorTotalMoney;
        }

        public void setDistributorTotalMoney(String distributorTotalMoney) {
            this.distributorTotalMoney = distributorTotalMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UnitBean getUnit() {
            return unit;
        }

        /**
         * Stores the given reference. Mutating that UnitBean later also changes what this row
         * shows.
         */
        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public void setBuyerPhoneHide(String buyerPhoneHide) {
            this.buyerPhoneHide = buyerPhoneHide;
        }

        public String getDistributorPayPoString() {
            return distributorPayPoString;
        }

        public void setDistributorPayPoString(String distributorPayPoString) {
            this.distributorPayPoString = distributorPayPoString;
        }

        public String getCustomerSource() {
            return customerSource;
        }

        public void setCustomerSource(String customerSource) {
            this.customerSource = customerSource;
        }

        public String getDistributorPayMoney() {
            return distributorPayMoney;
        }

        public void setDistributorPayMoney(String distributorPayMoney) {
            this.distributorPayMoney = distributorPayMoney;
        }

        public String getIsDealBill() {
            return isDealBill;
        }

        public void setIsDealBill(String isDealBill) {
            this.isDealBill = isDealBill;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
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

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCustomerMobileHide() {
            return customerMobileHide;
        }

        public void setCustomerMobileHide(String customerMobileHide) {
            this.customerMobileHide = customerMobileHide;
        }

        public String getCustomerAge() {
            return customerAge;
        }

        public void setCustomerAge(String customerAge) {
            this.customerAge = customerAge;
        }

        public String getTotalReturnHousePrice() {
            return totalReturnHousePrice;
        }

        public void setTotalReturnHousePrice(String totalReturnHousePrice) {
            this.totalReturnHousePrice = totalReturnHousePrice;
        }

        public String getCustomerCity() {
            return customerCity;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
        }

        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getCustomerIdNumber() {
            return customerIdNumber;
        }

        public void setCustomerIdNumber(String customerIdNumber) {
            this.customerIdNumber = customerIdNumber;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public List<?> getReportList() {
            return reportList;
        }

        public void setReportList(List<?> reportList) {
            this.reportList = reportList;
        }

        /**
         * Returns the live list, so edits through it affect this row.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * Keeps the property name isNewRecord, matching the field, because the getter carries a
         * doubled Is prefix.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public CompanyBean getCompany() {
            return company;
        }

        /**
         * Stores the reference as given, with no copy or null check.
         */
        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getCustomerSex() {
            return customerSex;
        }

        public void setCustomerSex(String customerSex) {
            this.customerSex = customerSex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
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

        public String getHasNotifyMoney() {
            return hasNotifyMoney;
        }

        public void setHasNotifyMoney(String hasNotifyMoney) {
            this.hasNotifyMoney = hasNotifyMoney;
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

        public String getCommissionId() {
            return commissionId;
        }

        public void setCommissionId(String commissionId) {
            this.commissionId = commissionId;
        }

        public String getBasicPoString() {
            return basicPoString;
        }

        public void setBasicPoString(String basicPoString) {
            this.basicPoString = basicPoString;
        }

        public String getAddPoString() {
            return addPoString;
        }

        public void setAddPoString(String addPoString) {
            this.addPoString = addPoString;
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

        /**
         * dealPremium and preDealPremium are separate stored Strings. Neither is computed from the
         * other.
         */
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

        public String getIsLowPoString() {
            return isLowPoString;
        }

        public void setIsLowPoString(String isLowPoString) {
            this.isLowPoString = isLowPoString;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
        }

        /**
         * Stored text only. A ratio is not derived here from receiveMoney and totalPrice.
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

        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        /**
         * customerTypeLabel is independent of customerType. Updating customerType leaves this
         * label untouched.
         */
        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        public String getPreReceivePoString() {
            return preReceivePoString;
        }

        public void setPreReceivePoString(String preReceivePoString) {
            this.preReceivePoString = preReceivePoString;
        }

        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(String preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public List<?> getAllocationModels() {
            return allocationModels;
        }

        /**
         * Accepts a list of any element type and keeps the caller's reference, so the caller's
         * later changes to that list show up here.
         */
        public void setAllocationModels(List<?> allocationModels) {
            this.allocationModels = allocationModels;
        }

        public List<?> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
        }

        public List<?> getSaleRolesModel() {
            return saleRolesModel;
        }

        public void setSaleRolesModel(List<?> saleRolesModel) {
            this.saleRolesModel = saleRolesModel;
        }
    }

    /**
     * Nested under a row through ListBean.company. It holds an id, parentId and orgPid as Strings,
     * with no check that they refer to one another consistently.
     */
    public static class CompanyBean {
        private String id;
        /**
         * Primitive boolean, so it defaults to false, while isView beside it is a String that
         * defaults to null.
         */
        private boolean isNewRecord;
        private String isView;
        /**
         * A wildcard list, so its elements are read as Object and must be cast by the reader.
         */
        private List<?> officeOrgList;
        private String orgPid;
        /**
         * parentId and orgPid are separate Strings. Nothing here keeps them equal or checks either
         * one against id.
         */
        private String parentId;
        /**
         * A String, so ordering by it is textual: "10" sorts before "2" because '1' is less than
         * '2'. Convert it to a number first for numeric order.
         */
        private String sort;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The doubled Is prefix keeps the bean property name isNewRecord, the same as in the other
         * nested classes.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOrgPid() {
            return orgPid;
        }

        public void setOrgPid(String orgPid) {
            this.orgPid = orgPid;
        }

        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        /**
         * Keeps the caller's list reference without copying, so later edits to it are shared.
         */
        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }

    /**
     * Nested under a row through ListBean.unit and unrelated to CompanyBean. All five of its lists
     * are wildcard-typed, so their elements come back as Object.
     */
    public static class UnitBean {

        private String timeLabel;
        private String name;
        private String id;
        private boolean isNewRecord;
        /**
         * Held as text, so it must be parsed before any arithmetic.
         */
        private String selectNum;
        /**
         * A String rather than a long, so numeric use needs parsing. Long.parseLong throws
         * NumberFormatException for null or non-numeric text.
         */
        private String cooperationEndMillis;
        /**
         * A String field. A missing value is null, not a default text.
         */
        private String waitAssignment;
        private List<?> foreignPoStringList;
        private List<?> bindSaleUnitTypeList;
        private List<?> bindRoleAndPoStringList;
        private List<?> basicPoStringList;
        /**
         * The field name starts with a capital letter, but JavaBeans lowercases the first letter
         * of the accessor suffix, so the property seen through getStringernalPoStringList is
         * stringernalPoStringList. Code that matches by field name and code that matches by
         * property name therefore see different spellings.
         */
        private List<?> StringernalPoStringList;

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Primitive, so it returns false for a unit where the flag was never set.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
        }

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        public List<?> getForeignPoStringList() {
            return foreignPoStringList;
        }

        /**
         * Stores the given list itself. A caller that keeps the reference shares it with this
         * bean.
         */
        public void setForeignPoStringList(List<?> foreignPoStringList) {
            this.foreignPoStringList = foreignPoStringList;
        }

        public List<?> getBindSaleUnitTypeList() {
            return bindSaleUnitTypeList;
        }

        public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
            this.bindSaleUnitTypeList = bindSaleUnitTypeList;
        }

        public List<?> getBindRoleAndPoStringList() {
            return bindRoleAndPoStringList;
        }

        public void setBindRoleAndPoStringList(List<?> bindRoleAndPoStringList) {
            this.bindRoleAndPoStringList = bindRoleAndPoStringList;
        }

        public List<?> getBasicPoStringList() {
            return basicPoStringList;
        }

        public void setBasicPoStringList(List<?> basicPoStringList) {
            this.basicPoStringList = basicPoStringList;
        }

        public List<?> getStringernalPoStringList() {
            return StringernalPoStringList;
        }

        /**
         * The parameter name repeats the capitalised field name, so this.StringernalPoStringList
         * is needed to tell them apart.
         */
        public void setStringernalPoStringList(List<?> StringernalPoStringList) {
            this.StringernalPoStringList = StringernalPoStringList;
        }
    }
}
