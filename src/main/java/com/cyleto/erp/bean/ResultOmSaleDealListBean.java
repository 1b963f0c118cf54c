/*
 * Stores a nested result as plain data objects: the outer class keeps one DataBean, which groups a
 * SaleDealBean, a CollectBean, a UserBean, a list of OfficeBean and a list of ListBean rows. Each
 * class here only stores values in private fields behind public get and set pairs. None of them
 * computes, validates or converts anything, so amounts stay the exact text that was set. Reference
 * fields start as null and primitive boolean fields start as false until a setter runs. Setters
 * keep the object passed in, so a list handed to one is shared with the caller afterward.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one field, data, to what BaseListBean provides. No constructor is declared, so the implicit
 * no-argument one leaves data null. On such a fresh instance getData().getList() throws
 * NullPointerException, so readers must check each level before going deeper.
 */
public class ResultOmSaleDealListBean extends BaseListBean {

    /**
     * Root of all nested content. setData replaces it whole and never merges, so a second call
     * drops every value the first DataBean held.
     */
    private DataBean data;

    /**
     * Hands back the stored instance itself, not a copy, so changes made through the returned
     * DataBean show up when this object is read again.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument without checks. Passing null clears the root, and every nested getter
     * chain then starts from null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the result's parts: two text fields, one user, one SaleDealBean, one CollectBean and
     * two lists. As a static nested class it holds no hidden reference to an outer
     * ResultOmSaleDealListBean, so it can be created alone with new
     * ResultOmSaleDealListBean.DataBean().
     */
    public static class DataBean {

        /**
         * Free text. No set of allowed values is checked here, so any string, null included, is
         * stored as given.
         */
        private String dataScope;
        /**
         * A String despite its is-prefix. Null means it was never set, not false, and callers must
         * compare text instead of testing a boolean.
         */
        private String isAccountModel;
        /**
         * Holds a UserBean reference shared with whoever set it. It stays null until
         * setCurrentUser runs.
         */
        private UserBean currentUser;
        /**
         * The single deal object of this result, kept apart from the rows in list. Editing it
         * changes no ListBean, and editing a row leaves it unchanged.
         */
        private SaleDealBean saleDeal;
        /**
         * Totals object. No code here fills it from list, so its values match the rows only if the
         * code that set them made them match.
         */
        private CollectBean collect;
        /**
         * Kept exactly as given: null, an empty list and duplicate entries are all stored
         * unchanged.
         */
        private List<OfficeBean> officeList;
        /**
         * Rows of the result, one ListBean each, in the order the setter received them. Nothing
         * here sorts, filters or removes duplicates.
         */
        private List<ListBean> list;


        public String getDataScope() {
            return dataScope;
        }

        public void setDataScope(String dataScope) {
            this.dataScope = dataScope;
        }

        /**
         * Returns the raw text. A test written as someConstant.equals(getIsAccountModel()) gives
         * false for null instead of throwing NullPointerException.
         */
        public String getIsAccountModel() {
            return isAccountModel;
        }

        public void setIsAccountModel(String isAccountModel) {
            this.isAccountModel = isAccountModel;
        }

        /**
         * Returns the stored UserBean reference, which is null if no user was set.
         */
        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public SaleDealBean getSaleDeal() {
            return saleDeal;
        }

        /**
         * Keeps the passed SaleDealBean by reference, so later edits the caller makes to that
         * object are visible through getSaleDeal.
         */
        public void setSaleDeal(SaleDealBean saleDeal) {
            this.saleDeal = saleDeal;
        }

        public CollectBean getCollect() {
            return collect;
        }

        public void setCollect(CollectBean collect) {
            this.collect = collect;
        }

        /**
         * Returns the stored list object itself. Adding to it or removing from it changes this
         * DataBean's contents directly.
         */
        public List<OfficeBean> getOfficeList() {
            return officeList;
        }

        /**
         * No defensive copy is made: the caller and this bean share one list after the call, and
         * null is accepted.
         */
        public void setOfficeList(List<OfficeBean> officeList) {
            this.officeList = officeList;
        }

        /**
         * Follows the same sharing rule as getOfficeList. The returned List<ListBean> is the
         * field's own object, and it is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Carries one deal's figures, labels and related lists. Its only primitive booleans are
     * isCompanyQuery, isNewRecord and isContainsChildOrg. It repeats many field names from
     * ListBean but inherits from neither, so a field added to one class appears in the other only
     * if it is added there as well.
     */
    public static class SaleDealBean {

        /**
         * Amounts are kept as Strings, so nothing is rounded or parsed here. "0.00" and "0" stay
         * distinct texts, and new BigDecimal on them gives scale 2 and scale 0. That difference
         * matters when comparing with equals rather than compareTo.
         */
        private String actReceiveMoney;
        /**
         * A CompanyBean reference held as given. It is null when no setter was called.
         */
        private CompanyBean company;
        private String dealPremium;
        private String distriBackPrice;
        private String distributorPayMoney;
        private String distributorReward;
        private String distributorTotalMoney;
        private String hasHouseMoney;
        private String hasRegisterMoney;
        /**
         * A separate text field from dealPremium. Nothing here derives one from the other, so each
         * must be set on its own.
         */
        private String preDealPremium;
        private String preMoney;
        private String putOutMoney;
        private String realDiscountMoney;
        private String receiveMoney;
        private String returnedNotNotify;
        private String returnedNotputOut;
        private String shoutReceiveMoney;
        /**
         * This class holds label texts, namely billsStatusLabel, statusLabel, payTypeLabel and
         * customerTypeLabel, without the matching code fields that ListBean declares. Those codes
         * cannot be read from this object.
         */
        private String billsStatusLabel;
        /**
         * Stored as given. No method here derives this value or customerMobileHide from any other
         * field.
         */
        private String buyerPhoneHide;
        private String customerMobileHide;
        private String customerTypeLabel;
        private String groupDealType;
        private String invalidDctMoney;
        private String invalidPremium;
        /**
         * Primitive boolean, so an object built without calling the setter reports false, which
         * cannot be told apart from an explicit false.
         */
        private boolean isCompanyQuery;
        /**
         * Unlike the booleans beside it, this is a String, so null and any text are possible
         * values.
         */
        private String isLowPoint;
        private boolean isNewRecord;
        private String payTypeLabel;
        /**
         * Kept as text with no range enforced. The stored value need not lie in any fixed interval
         * and may be null.
         */
        private String receiveRatio;
        private String role;
        private String showName;
        private String statusLabel;
        private String ticketMoney;
        private String validDctMoney;
        private String waitNotifyMoney;
        private String weakFullName;
        private String addMoney;
        private String addPoint;
        /**
         * Declared List<?>: elements can be read only as Object, and nothing but null can be added
         * through this type. Callers that need typed items must cast each element.
         */
        private List<?> allocationList;
        private List<?> allocationModels;
        /**
         * The only list in this class with a stated element type, so its items can be read as
         * String without a cast.
         */
        private List<String> billsListStatus;

        /**
         * Each other-prefixed list is a separate field from its plain counterpart. Setting
         * otherAllocationList leaves allocationList untouched, and the two may differ in size.
         */
        private List<?> otherAllocationList;
        private List<?> otherAllocationModels;
        private List<?> otherSaleRolesModel;
        private List<?> reportList;
        private List<?> saleDealCustomerList;
        private List<?> saleDealDistributorList;
        private List<?> saleRolesModel;
        private List<?> saleUnitBasicPointList;
        private List<?> saleUnitForeignPointList;
        private List<?> saleUnitInternalPointList;
        private List<?> unitAscriptionAreaList;

        /**
         * Getters in this class return fields as stored. An unset String comes back as null, not
         * as an empty string or a zero amount.
         */
        public String getDistributorReward() {
            return distributorReward;
        }

        /**
         * Setters in this class accept any text, null included, and overwrite the previous value
         * without keeping it.
         */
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

        public String getRealDiscountMoney() {
            return realDiscountMoney;
        }

        public void setRealDiscountMoney(String realDiscountMoney) {
            this.realDiscountMoney = realDiscountMoney;
        }

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        public String getDistributorPayMoney() {
            return distributorPayMoney;
        }

        public void setDistributorPayMoney(String distributorPayMoney) {
            this.distributorPayMoney = distributorPayMoney;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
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

        public String getInvalidDctMoney() {
            return invalidDctMoney;
        }

        public void setInvalidDctMoney(String invalidDctMoney) {
            this.invalidDctMoney = invalidDctMoney;
        }

        public String getValidDctMoney() {
            return validDctMoney;
        }

        public void setValidDctMoney(String validDctMoney) {
            this.validDctMoney = validDctMoney;
        }

        /**
         * Returns the shared CompanyBean reference, so edits through it change this deal's
         * company.
         */
        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(String dealPremium) {
            this.dealPremium = dealPremium;
        }

        public String getHasRegisterMoney() {
            return hasRegisterMoney;
        }

        public void setHasRegisterMoney(String hasRegisterMoney) {
            this.hasRegisterMoney = hasRegisterMoney;
        }

        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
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

        public String getGroupDealType() {
            return groupDealType;
        }

        public void setGroupDealType(String groupDealType) {
            this.groupDealType = groupDealType;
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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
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

        /**
         * Returns the stored list typed as List<?>. Because the element type is unknown, a call
         * such as add(x) with a non-null x does not compile on the result.
         */
        public List<?> getAllocationList() {
            return allocationList;
        }

        /**
         * Accepts a list of any element type, such as a List<String> or a List<Object>, because
         * List<?> matches both. The reference is kept, not copied.
         */
        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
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

        public List<?> getReportList() {
            return reportList;
        }

        public void setReportList(List<?> reportList) {
            this.reportList = reportList;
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
         * Returns the field's own List<String>, so changes the caller makes to it affect this
         * bean.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        /**
         * The getter keeps the field's is-prefix, so JavaBeans introspection derives a property
         * named isNewRecord from isIsNewRecord, which matches the field name.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        /**
         * Reads a field declared further down the class. Java allows this because a method can use
         * any instance field of its class, whatever the declaration order.
         */
        public boolean isIsContainsChildOrg() {
            return isContainsChildOrg;
        }

        public void setIsContainsChildOrg(boolean isContainsChildOrg) {
            this.isContainsChildOrg = isContainsChildOrg;
        }

        /**
         * Paging values are held as unchecked text, so zero, negative or non-numeric values are
         * stored as given. Integer.parseInt on a value like "2.5" throws NumberFormatException.
         */
        private String pageNo;

        private String pageSize;

        /**
         * Primitive like isNewRecord, so it reads false until setIsContainsChildOrg(true) is
         * called.
         */
        private boolean isContainsChildOrg;


        /**
         * Follows the same doubled-prefix naming as isIsNewRecord, so the introspected property
         * name is isCompanyQuery.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public String getIsLowPoint() {
            return isLowPoint;
        }

        public void setIsLowPoint(String isLowPoint) {
            this.isLowPoint = isLowPoint;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getInvalidPremium() {
            return invalidPremium;
        }

        public void setInvalidPremium(String invalidPremium) {
            this.invalidPremium = invalidPremium;
        }
    }

    /**
     * Holds only an id, a show name and two booleans, with none of the amounts the other classes
     * carry. Its accessors follow the same pattern, including the doubled is-prefix on the boolean
     * getters.
     */
    public static class BusinessBean {

        private String showName;
        private String id;

        /**
         * Both booleans default to false on a freshly built object.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;

        /**
         * The id is unchecked text. Two BusinessBean objects with the same id are still unequal,
         * because equals is not overridden and falls back to identity.
         */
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

    }

    /**
     * Holds totals as Strings. No code here adds up ListBean rows into it, so its values agree
     * with the rows only if whoever set them made them agree.
     */
    public static class CollectBean {
        /**
         * totalPrice :
         * totalArea :
         * dctMoney : 0.00
         * recMoney : 0.00
         * hasRecMoney : 0.00
         * setNumber : 7
         * distributorTotalMoney :
         * putOutMoney :
         * dealPremium :
         * basicMoney :
         * preDealPremium :
         */

        private String totalPrice;
        private String totalArea;
        private String dctMoney;
        private String recMoney;
        private String hasRecMoney;
        /**
         * A count stored as text. Integer.parseInt turns "12" into 12, while "12.0" makes it throw
         * NumberFormatException, so callers parsing it must be ready for that.
         */
        private String setNumber;
        /**
         * Has the same name as fields in SaleDealBean and ListBean but is a separate value.
         * Setting one never updates the others.
         */
        private String distributorTotalMoney;
        private String putOutMoney;
        private String dealPremium;
        private String basicMoney;
        private String preDealPremium;

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        public String getBasicMoney() {
            return basicMoney;
        }

        public void setBasicMoney(String basicMoney) {
            this.basicMoney = basicMoney;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalArea() {
            return totalArea;
        }

        public void setTotalArea(String totalArea) {
            this.totalArea = totalArea;
        }

        public String getDctMoney() {
            return dctMoney;
        }

        public void setDctMoney(String dctMoney) {
            this.dctMoney = dctMoney;
        }

        public String getRecMoney() {
            return recMoney;
        }

        public void setRecMoney(String recMoney) {
            this.recMoney = recMoney;
        }

        public String getHasRecMoney() {
            return hasRecMoney;
        }

        public void setHasRecMoney(String hasRecMoney) {
            this.hasRecMoney = hasRecMoney;
        }

        public String getSetNumber() {
            return setNumber;
        }

        public void setSetNumber(String setNumber) {
            this.setNumber = setNumber;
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

        public String getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(String dealPremium) {
            this.dealPremium = dealPremium;
        }
    }

    /**
     * One row of the list. It repeats many SaleDealBean fields and adds row details such as id,
     * name, unit, area, prices, deal date and buyer fields. Every one of them is an independent
     * stored value; none is computed.
     */
    public static class ListBean {

        private String actReceiveMoney;
        private String addMoney;
        private String addPoint;
        /**
         * Area, unitPrice and totalPrice are separate strings. Nothing here multiplies one by
         * another, so totalPrice need not equal area times unitPrice.
         */
        private String area;
        private String basicMoney;
        private String basicPoint;
        /**
         * A code and its label are two independent fields, as are status, payType, customerType
         * and paybacker with their labels. Setting the code does not change the label, so both
         * must be set to stay consistent.
         */
        private String billsStatus;
        private String billsStatusLabel;
        private String buildName;
        private String buyerName;
        /**
         * buyerPhone and buyerPhoneHide are separate fields, and no method here derives one from
         * the other.
         */
        private String buyerPhone;
        private String buyerPhoneHide;
        private String canCommission;
        private String commissionId;
        /**
         * company, createBy and unit hold object references that start as null. Reads such as
         * getUnit() therefore need a null check before going deeper.
         */
        private CompanyBean company;
        private CreateByBean createBy;
        private String customerMobileHide;
        private String customerName;
        private String customerType;
        private String customerTypeLabel;
        private String danYuanName;
        /**
         * Kept as text, so comparing two rows with compareTo orders them by characters. That
         * matches time order only if every value uses the same fixed-width layout.
         */
        private String dealDate;
        private String dealPremium;
        private String discountMoney;
        private String distriBackPrice;
        private String distributorName;
        private String distributorPayMoney;
        private String distributorReward;
        private String distributorTotalMoney;
        /**
         * Floor is text, so "10".compareTo("9") is negative because '1' sorts before '9'. Sorting
         * rows on this field puts floor 10 ahead of floor 9 unless the caller parses it first.
         */
        private String floor;
        private String fullName;
        private String hasHouseMoney;
        private String hasRegisterMoney;
        private String houseNo;
        /**
         * equals and hashCode are not overridden in this class, so two rows with the same id are
         * still unequal objects, and a HashSet keeps both.
         */
        private String id;
        private String invalidDctMoney;
        private String invalidPremium;
        /**
         * Both primitive flags in this class read false until their setters run with true.
         */
        private boolean isCompanyQuery;
        /**
         * A String flag, not a boolean. Any text or null may be stored.
         */
        private String isDealBill;
        private String isLowPoint;
        private boolean isNewRecord;
        private String isSame;
        private String name;
        private String payType;
        private String payTypeLabel;
        private String paybacker;
        private String paybackerLabel;
        private String preDealPremium;
        private String preMoney;
        private String preReceivePoint;
        private String preReceiveMoney;
        private String proName;
        private String putOutMoney;
        private String realDiscountMoney;
        private String receiveMoney;
        private String receiveRatio;
        private String remarks;
        private String returnedNotNotify;
        private String returnedNotputOut;
        private String role;
        private String shouldPutMoney;
        private String shoutReceiveMoney;
        private String showName;
        private String sn;
        private String status;
        private String statusLabel;
        private String ticketMoney;
        private String totalPrice;
        private String totalReturnHousePrice;
        private UnitBean unit;
        private String unitPrice;
        private String validDctMoney;
        private String waitNotifyMoney;
        private String weakFullName;

        /**
         * Like the matching SaleDealBean fields, these lists use a wildcard, so items come out
         * only as Object and need a cast.
         */
        private List<?> allocationList;
        private List<?> allocationModels;

        private List<?> otherAllocationList;
        private List<?> otherAllocationModels;

        private List<?> saleRolesModel;
        private List<?> otherSaleRolesModel;
        private List<?> saleDealCustomerList;
        private List<?> reportList;
        private List<?> saleDealDistributorList;
        private List<?> unitAscriptionAreaList;
        private List<?> saleUnitBasicPointList;
        private List<?> saleUnitInternalPointList;
        private List<?> saleUnitForeignPointList;
        /**
         * The only typed list in the row; its items are Strings.
         */
        private List<String> billsListStatus;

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

        /**
         * Returns the shared CreateByBean reference, which is null until setCreateBy runs.
         */
        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * May return null, since unit is only ever filled by setUnit.
         */
        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        /**
         * Returns the raw code. The matching text lives in payTypeLabel and must be fetched
         * separately with getPayTypeLabel.
         */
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

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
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

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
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

        public String getTotalReturnHousePrice() {
            return totalReturnHousePrice;
        }

        public void setTotalReturnHousePrice(String totalReturnHousePrice) {
            this.totalReturnHousePrice = totalReturnHousePrice;
        }

        /**
         * An amount kept as text like the others. It is not derived from receiveMoney or any other
         * field of the row.
         */
        public String getShouldPutMoney() {
            return shouldPutMoney;
        }

        public void setShouldPutMoney(String shouldPutMoney) {
            this.shouldPutMoney = shouldPutMoney;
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
         * Returns the code only; getBillsStatusLabel reads the label, which may be out of step if
         * only one of the two was set.
         */
        public String getBillsStatus() {
            return billsStatus;
        }

        public void setBillsStatus(String billsStatus) {
            this.billsStatus = billsStatus;
        }

        public String getPaybackerLabel() {
            return paybackerLabel;
        }

        public void setPaybackerLabel(String paybackerLabel) {
            this.paybackerLabel = paybackerLabel;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getCommissionId() {
            return commissionId;
        }

        public void setCommissionId(String commissionId) {
            this.commissionId = commissionId;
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
         * Another String flag with no boolean conversion, so callers must compare its text.
         */
        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }

        public String getIsDealBill() {
            return isDealBill;
        }

        public void setIsDealBill(String isDealBill) {
            this.isDealBill = isDealBill;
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

        public String getPaybacker() {
            return paybacker;
        }

        public void setPaybacker(String paybacker) {
            this.paybacker = paybacker;
        }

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
         * Returns the stored list itself, typed List<String>, so unlike the List<?> getters its
         * items need no cast. It is null until setBillsListStatus runs.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        /**
         * Keeps the given list by reference, so later changes the caller makes to that list show
         * through this row.
         */
        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }
    }
}
