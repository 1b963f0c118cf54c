/*
 * Models a nested report result in which the outer object holds one DataBean, and that DataBean
 * pairs a StatisticsBean with a list of ListBean rows. Each row can in turn point to a
 * CompanyEntityBean and an UpdateUserTemporaryBean. Every type is a passive holder with one getter
 * and one setter per field, so values enter only through setters or direct field writes and come
 * back unchanged through getters. No method checks, converts or copies anything, and no call order
 * is required. Apart from primitive flags, lists and nested objects, values are Strings, so
 * callers parse them before doing arithmetic or numeric comparison.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds only the data field to what BaseListBean provides. Rows are reached through
 * getData().getList(), which throws NullPointerException when data was never set, so check
 * getData() for null first.
 */
public class ManagerOhDealReportListBean extends BaseListBean {



    /**
     * Single reference to the whole payload. setData replaces it outright rather than merging, so
     * calling it a second time discards the earlier DataBean's statistics and rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so its implicit no-argument constructor works without an enclosing
     * ManagerOhDealReportListBean, which reflection-based builders need. It keeps the summary and
     * the rows side by side with no link between them, and nothing here recomputes statistics when
     * the list changes.
     */
    public static class DataBean {

        private StatisticsBean statistics;
        /**
         * Typed as List<ListBean>, unlike the wildcard lists elsewhere, so elements come back as
         * ListBean without a cast. A null list and an empty list are different states, so code
         * that iterates directly must guard against null.
         */
        private List<ListBean> list;

        /**
         * Returns null when no summary was set, whatever the list holds.
         */
        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list object itself, not a copy. Adding or removing rows through the
         * original reference afterwards changes what getList returns.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * Summary block that shares most of its field names with ListBean: every field except
     * setNumber has a same-named counterpart there. It lacks ListBean's id, sn and status fields,
     * so a summary cannot be matched back to one particular row.
     */
    public static class StatisticsBean {

        /**
         * Primitive booleans default to false, so a payload that omits these reads exactly like
         * one that sends false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private ActBean act;
        /**
         * setNumber is the only field here with no counterpart in ListBean. Its accessors
         * getSetNumber and setSetNumber give the JavaBeans property setNumber.
         */
        private String setNumber;
        private String preDealPremium;
        private String isSame;
        private String distriBackPrice;
        private String totalPrice;
        private String discountMoney;
        private String saveFlag;
        private String area;
        /**
         * Declared as List<?>, so elements can be read only as Object and nothing but null can be
         * added through these references. Callers cast each element to whatever type they know it
         * holds.
         */
        private List<?> phoneList;
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> allocationModels;
        private List<?> otherAllocationModels;
        private List<?> saleDealCustomerList;
        private List<?> saleDealDistributorList;
        private List<?> otherSaleRoles;
        private List<?> taskList;
        private String weakFullName;
        private String customerMobileHide;
        private String buyerPhoneHide;
        private String groupCustomerIds;

        /**
         * The field name already begins with is, so the boolean getter becomes isIsCompanyQuery.
         * Under JavaBeans rules the pair isIsCompanyQuery/setIsCompanyQuery still names the
         * property isCompanyQuery, matching the field. Renaming the getter to isCompanyQuery would
         * change the derived property to companyQuery.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        /**
         * Returns the stored String as is. Converting it with new BigDecimal throws
         * NumberFormatException on an empty or non-numeric value and NullPointerException on null.
         */
        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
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


        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        /**
         * isSame is a String, not a boolean, so its accessor uses get and can hold any text or
         * null. Boolean.parseBoolean on it gives true only for "true" in any letter case, so "1"
         * or "yes" would give false.
         */
        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }



        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }



        public String getSetNumber() {
            return setNumber;
        }

        public void setSetNumber(String setNumber) {
            this.setNumber = setNumber;
        }

        public String getSaveFlag() {
            return saveFlag;
        }

        public void setSaveFlag(String saveFlag) {
            this.saveFlag = saveFlag;
        }




        public String getWeakFullName() {
            return weakFullName;
        }

        public void setWeakFullName(String weakFullName) {
            this.weakFullName = weakFullName;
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

        public String getGroupCustomerIds() {
            return groupCustomerIds;
        }

        public void setGroupCustomerIds(String groupCustomerIds) {
            this.groupCustomerIds = groupCustomerIds;
        }


        /**
         * Returns the stored reference, not a copy, so calling remove or clear on the result
         * changes this bean's contents as well.
         */
        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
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

        public List<?> getOtherSaleRoles() {
            return otherSaleRoles;
        }

        public void setOtherSaleRoles(List<?> otherSaleRoles) {
            this.otherSaleRoles = otherSaleRoles;
        }

        public List<?> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<?> taskList) {
            this.taskList = taskList;
        }

    }

    /**
     * One report row, and the widest type here, mixing nested objects, Strings and lists. Several
     * Strings come in value/label pairs, such as customerType/customerTypeLabel, type/typeLabel,
     * payType/payTypeLabel and status/statusLabel. Each field has its own independent setter, so
     * setting one member of a pair leaves the other unchanged and the two can disagree.
     */
    public static class ListBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String remarks;
        private CreateByBean createBy;
        private ActBean act;
        private String sn;
        private String company;
        /**
         * company holds a String while companyEntity holds a CompanyEntityBean. Each is set
         * separately, and nothing keeps the two consistent with each other.
         */
        private CompanyEntityBean companyEntity;
        private OfficeBean office;
        private String id;
        private String customerName;
        private String customerMobileHide;
        private String customerType;
        private String customerTypeLabel;
        private String type;
        private String typeLabel;
        private UnitBean unit;
        /**
         * unitPrice is a String like the other scalar values here. Comparing two such Strings with
         * compareTo orders them by characters, so "100" sorts before "99"; parse them first to get
         * numeric order.
         */
        private String unitPrice;
        private String payType;
        private String payTypeLabel;
        private String status;
        private String statusLabel;
        private String isSame;
        /**
         * Dates are Strings too, so this class does no parsing or time-zone handling. Ordering
         * them with compareTo is chronological only if every value uses one fixed-width format.
         */
        private String submitDate;
        private String dealDate;
        private String fullName;
        private String weakFullName;
        private String distriBackPrice;
        private String preDealPremium;
        private String buyerName;
        /**
         * buyerPhone and buyerPhoneHide are separate fields with independent setters, and neither
         * is filled from the other here.
         */
        private String buyerPhone;
        private String buyerPhoneHide;
        private String isDealBill;
        private String dealPremium;
        private String subscription;
        private String houseNo;
        private String cancelFlag;
        private String saveFlag;
        private String dealBillDetail;
        private String dealPhoto;
        private String otherPhoto;
        private String discountUnitPrice;
        private String discountTotalPrice;
        private String totalPrice;
        private String discountMoney;
        private String procInsId;
        private String area;
        private String createDate;
        private String updateDate;
        private String groupCustomerIds;
        /**
         * Nested object reference that stays null unless set, so reading its fields needs a null
         * check first.
         */
        private UpdateUserTemporaryBean updateUserTemporary;
        private List<?> phoneList;
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> allocationModels;
        private List<?> otherAllocationModels;
        private List<?> saleDealCustomerList;
        private List<?> saleDealDistributorList;
        private List<?> otherSaleRoles;
        private List<?> taskList;
        /**
         * The only list in ListBean with a concrete element type. List<String> returns elements as
         * String without casting, while the List<?> fields above return Object.
         */
        private List<String> officeList;

        /**
         * Neither distributor field has a counterpart in StatisticsBean.
         */
        private String distributorName;
        private String distributorCode;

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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public CompanyEntityBean getCompanyEntity() {
            return companyEntity;
        }

        public void setCompanyEntity(CompanyEntityBean companyEntity) {
            this.companyEntity = companyEntity;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getCustomerMobileHide() {
            return customerMobileHide;
        }

        public void setCustomerMobileHide(String customerMobileHide) {
            this.customerMobileHide = customerMobileHide;
        }

        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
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


        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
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

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public void setBuyerPhoneHide(String buyerPhoneHide) {
            this.buyerPhoneHide = buyerPhoneHide;
        }

        /**
         * Like isSame, isDealBill is a String, so its accessor is getIsDealBill and the JavaBeans
         * property is isDealBill. Null here means unset, a state a primitive boolean could not
         * hold.
         */
        public String getIsDealBill() {
            return isDealBill;
        }

        public void setIsDealBill(String isDealBill) {
            this.isDealBill = isDealBill;
        }

        public String getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(String dealPremium) {
            this.dealPremium = dealPremium;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getSaveFlag() {
            return saveFlag;
        }

        public void setSaveFlag(String saveFlag) {
            this.saveFlag = saveFlag;
        }

        public String getDealBillDetail() {
            return dealBillDetail;
        }

        public void setDealBillDetail(String dealBillDetail) {
            this.dealBillDetail = dealBillDetail;
        }

        public String getDealPhoto() {
            return dealPhoto;
        }

        public void setDealPhoto(String dealPhoto) {
            this.dealPhoto = dealPhoto;
        }

        public String getOtherPhoto() {
            return otherPhoto;
        }

        public void setOtherPhoto(String otherPhoto) {
            this.otherPhoto = otherPhoto;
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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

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

        public String getGroupCustomerIds() {
            return groupCustomerIds;
        }

        public void setGroupCustomerIds(String groupCustomerIds) {
            this.groupCustomerIds = groupCustomerIds;
        }

        /**
         * Returns the nested object itself, so setting a field on the result changes this row too.
         */
        public UpdateUserTemporaryBean getUpdateUserTemporary() {
            return updateUserTemporary;
        }

        public void setUpdateUserTemporary(UpdateUserTemporaryBean updateUserTemporary) {
            this.updateUserTemporary = updateUserTemporary;
        }


        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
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

        public List<?> getOtherSaleRoles() {
            return otherSaleRoles;
        }

        public void setOtherSaleRoles(List<?> otherSaleRoles) {
            this.otherSaleRoles = otherSaleRoles;
        }

        public List<?> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<?> taskList) {
            this.taskList = taskList;
        }

        /**
         * Returns the stored List<String> itself, so adding an office through the result changes
         * the row's own list. If no list was set, the result is null rather than empty.
         */
        public List<String> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<String> officeList) {
            this.officeList = officeList;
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

    }

    /**
     * Has the same fields, types and accessors as ManagerInChargeBean, minus showName, but the two
     * types are unrelated. Neither extends the other, so a value of one cannot be assigned to the
     * other, and copying between them takes field-by-field setter calls. Unlike
     * ManagerInChargeBean, it is not declared Serializable.
     */
    public static class UpdateUserTemporaryBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String loginFlag;
        private String age;
        private String tips;
        private String roleNames;
        /**
         * Three independent primitive flags. Nothing stops admin and companyAdmin from both being
         * true, and all three read false until set.
         */
        private boolean admin;
        private boolean companyAdmin;
        private boolean leaveStatus;
        private List<?> userList;
        private List<?> roleIdsValue;
        private List<?> roleIdsObj;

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

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public List<?> getUserList() {
            return userList;
        }

        /**
         * Accepts a list of any element type because of the wildcard, for example a List<String>
         * or a List<Integer>. The element type is not recorded, so getUserList cannot tell callers
         * which kind was stored.
         */
        public void setUserList(List<?> userList) {
            this.userList = userList;
        }

        public List<?> getRoleIdsValue() {
            return roleIdsValue;
        }

        public void setRoleIdsValue(List<?> roleIdsValue) {
            this.roleIdsValue = roleIdsValue;
        }

        public List<?> getRoleIdsObj() {
            return roleIdsObj;
        }

        public void setRoleIdsObj(List<?> roleIdsObj) {
            this.roleIdsObj = roleIdsObj;
        }
    }

    /**
     * Company record that each ListBean row holds through companyEntity. parentId and orgPid are
     * separate Strings with their own setters, so any parent relation between entries is only what
     * callers store there, and this class follows no link itself.
     */
    public static class CompanyEntityBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String name;
        /**
         * sort is a String, so ordering entries by it with compareTo puts "10" before "2". Parse
         * it to a number first for numeric order.
         */
        private String sort;
        private String type;
        /**
         * isView and isViewLabel form a value/label pair like those in ListBean, set independently
         * and not kept in step.
         */
        private String isView;
        private String isViewLabel;
        private String simpleName;
        private String parentId;
        private String orgPid;
        /**
         * A wildcard list like the others: its elements read as Object, and only null can be added
         * through this reference.
         */
        private List<?> officeOrgList;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * A String accessor using get, which gives the JavaBeans property isView. Compare the
         * boolean isIsCompanyQuery above, which uses is.
         */
        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getIsViewLabel() {
            return isViewLabel;
        }

        public void setIsViewLabel(String isViewLabel) {
            this.isViewLabel = isViewLabel;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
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

        /**
         * Returns null until setOfficeOrgList is called, so a missing list and an empty list are
         * distinct states for callers.
         */
        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }

}
