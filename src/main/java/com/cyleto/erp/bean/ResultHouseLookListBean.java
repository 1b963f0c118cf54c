/*
 * Holds a paged list result as plain mutable objects. The outer class extends BaseListBean and
 * adds one data field, DataBean wraps a list of ListBean rows, and each row nests a ShCustomerBean
 * and a LookPeopleBean next to its own fields. Values only move in through setters and back out
 * through getters, with nothing computed, checked or copied, so unset references read as null and
 * unset primitive flags as false. Counts, page numbers and dates are all strings, and any
 * conversion is left to the code that reads them.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 *  房屋带看列表
 */
public class ResultHouseLookListBean extends BaseListBean {

    /**
     * Stays null until setData runs, so a reader must check both it and getList() before iterating
     * rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested wrapper whose only content is the row list; it adds no paging fields of its
     * own.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself, so rows added to it later are visible through getList,
         * and a null argument leaves the list null rather than empty.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * A row keeps shCustomerName, shCustomerIdCard and customerPhone as its own strings beside the
     * nested shCustomer object, whose name, idNumber and phone are set separately; nothing keeps
     * the two copies equal.
     */
    public static class ListBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String id;
        private String shCustomerName;
        private String sn;
        private String shCustomerIdCard;
        /**
         * A single string, while intentionList and houseLookintention hold structured objects; the
         * three are filled independently, so one being set does not imply the others are.
         */
        private String lookintentionIds;
        private ShCustomerBean shCustomer;
        private String lookStatus;
        private String lookintentionStatus;
        /**
         * Each status has a matching Label field, lookStatus with lookStatusLabel and
         * lookintentionStatus with lookintentionStatusLabel; the pairs are independent strings, so
         * setting a status never updates its label.
         */
        private String lookintentionStatusLabel;
        private String lookDate;
        /**
         * Null until setLookPeople runs, so a chain such as getLookPeople().getName() needs a null
         * check first.
         */
        private LookPeopleBean lookPeople;
        /**
         * photo and groupPhoto are separate strings whose content is never checked here, so either
         * may be null while the other is set.
         */
        private String photo;
        private String groupPhoto;
        private HouseLookintentionBean houseLookintention;
        private String lookStatusLabel;
        /**
         * Page number and size are stored per row as strings; arithmetic on them needs parsing
         * first, and Integer.parseInt throws NumberFormatException for null or non-numeric text.
         */
        private String pageNo;
        private String pageSize;
        //样本数
        private String houseLookNumber;
        /**
         * Like houseLookNumber, these counts are strings, so a count that was never set reads as
         * null, not zero.
         */
        private String customerLookNumber;
        private String estateLookNumber;
        private String houseLookCount;
        /**
         * Unlike isCompanyQuery this flag is a String, so its getter is getIsGroupReferral and it
         * can hold null or any text, not only true or false.
         */
        private String isGroupReferral;
        private String chengJiaoStatusLabel;
        private String customerPhone;
        private String personal;
        private String department;
        /**
         * The getter returns the stored list itself, so adding to or removing from the returned
         * list changes this row.
         */
        private List<IntentionListBean> intentionList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter puts its own is prefix before the field's, so introspection sees a property
         * named isCompanyQuery; it reads false until the setter runs.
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

        /**
         * These audit accessors use fields declared below them; field order has no effect in Java,
         * so those fields start null like the rest.
         */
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

        /**
         * createBy and updateBy use two different types, CreateByBean and UserBean, so the creator
         * and the updater cannot be read through one shared type.
         */
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        /**
         * Held apart from customerPhone and the nested phone values; nothing here derives one from
         * another.
         */
        private String hideNumber;

        public String getShCustomerName() {
            return shCustomerName;
        }

        public void setShCustomerName(String shCustomerName) {
            this.shCustomerName = shCustomerName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getShCustomerIdCard() {
            return shCustomerIdCard;
        }

        public void setShCustomerIdCard(String shCustomerIdCard) {
            this.shCustomerIdCard = shCustomerIdCard;
        }

        public String getLookintentionIds() {
            return lookintentionIds;
        }

        public void setLookintentionIds(String lookintentionIds) {
            this.lookintentionIds = lookintentionIds;
        }

        public ShCustomerBean getShCustomer() {
            return shCustomer;
        }

        public void setShCustomer(ShCustomerBean shCustomer) {
            this.shCustomer = shCustomer;
        }

        public String getLookStatus() {
            return lookStatus;
        }

        public void setLookStatus(String lookStatus) {
            this.lookStatus = lookStatus;
        }

        public String getLookintentionStatus() {
            return lookintentionStatus;
        }

        public void setLookintentionStatus(String lookintentionStatus) {
            this.lookintentionStatus = lookintentionStatus;
        }

        public String getLookintentionStatusLabel() {
            return lookintentionStatusLabel;
        }

        public void setLookintentionStatusLabel(String lookintentionStatusLabel) {
            this.lookintentionStatusLabel = lookintentionStatusLabel;
        }

        public String getLookDate() {
            return lookDate;
        }

        public void setLookDate(String lookDate) {
            this.lookDate = lookDate;
        }

        public LookPeopleBean getLookPeople() {
            return lookPeople;
        }

        public void setLookPeople(LookPeopleBean lookPeople) {
            this.lookPeople = lookPeople;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getGroupPhoto() {
            return groupPhoto;
        }

        public void setGroupPhoto(String groupPhoto) {
            this.groupPhoto = groupPhoto;
        }

        public HouseLookintentionBean getHouseLookintention() {
            return houseLookintention;
        }

        public void setHouseLookintention(HouseLookintentionBean houseLookintention) {
            this.houseLookintention = houseLookintention;
        }

        public String getLookStatusLabel() {
            return lookStatusLabel;
        }

        public void setLookStatusLabel(String lookStatusLabel) {
            this.lookStatusLabel = lookStatusLabel;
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

        public String getHouseLookNumber() {
            return houseLookNumber;
        }

        public void setHouseLookNumber(String houseLookNumber) {
            this.houseLookNumber = houseLookNumber;
        }

        public String getCustomerLookNumber() {
            return customerLookNumber;
        }

        public void setCustomerLookNumber(String customerLookNumber) {
            this.customerLookNumber = customerLookNumber;
        }

        public String getEstateLookNumber() {
            return estateLookNumber;
        }

        public void setEstateLookNumber(String estateLookNumber) {
            this.estateLookNumber = estateLookNumber;
        }

        public String getHouseLookCount() {
            return houseLookCount;
        }

        public void setHouseLookCount(String houseLookCount) {
            this.houseLookCount = houseLookCount;
        }

        public String getIsGroupReferral() {
            return isGroupReferral;
        }

        public void setIsGroupReferral(String isGroupReferral) {
            this.isGroupReferral = isGroupReferral;
        }

        public String getChengJiaoStatusLabel() {
            return chengJiaoStatusLabel;
        }

        public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
            this.chengJiaoStatusLabel = chengJiaoStatusLabel;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public List<IntentionListBean> getIntentionList() {
            return intentionList;
        }

        public void setIntentionList(List<IntentionListBean> intentionList) {
            this.intentionList = intentionList;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }
    }

    /**
     * Customer details nested in each row; its primitive flags default to false and its lists
     * default to null, not empty.
     */
    public static class ShCustomerBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String id;
        private String sn;
        private String name;
        private String idNumber;
        private String phone;
        /**
         * A single label string held apart from the chooseAccordCondition list; nothing here keeps
         * the two in step.
         */
        private String accordConditionLabels;
        private String mainTypeLabel;
        private String shHouseLookNum;
        private String customerLabel;
        private String aliasName;
        /**
         * A string despite its name; nothing here ties it to the length of any list field.
         */
        private String size;
        private String officeStr;
        /**
         * Primitive flags, so unlike the String-typed flags on the row they cannot be null and
         * read false until set.
         */
        private boolean remindStatus;
        private boolean releaseInvalidStatus;
        private String referralStatusLabel;
        /**
         * Through these wildcard lists, elements can be read only as Object and nothing but null
         * can be added, so a caller has to cast each element to use it; phoneLists is the one
         * typed list and holds strings.
         */
        private List<?> demandList;
        private List<?> phoneList;
        private List<?> officeList;
        private List<?> customerList;
        private List<String> phoneLists;
        private List<?> chooseAccordCondition;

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

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccordConditionLabels() {
            return accordConditionLabels;
        }

        public void setAccordConditionLabels(String accordConditionLabels) {
            this.accordConditionLabels = accordConditionLabels;
        }

        public String getMainTypeLabel() {
            return mainTypeLabel;
        }

        public void setMainTypeLabel(String mainTypeLabel) {
            this.mainTypeLabel = mainTypeLabel;
        }

        public String getShHouseLookNum() {
            return shHouseLookNum;
        }

        public void setShHouseLookNum(String shHouseLookNum) {
            this.shHouseLookNum = shHouseLookNum;
        }

        public String getCustomerLabel() {
            return customerLabel;
        }

        public void setCustomerLabel(String customerLabel) {
            this.customerLabel = customerLabel;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getOfficeStr() {
            return officeStr;
        }

        public void setOfficeStr(String officeStr) {
            this.officeStr = officeStr;
        }

        public boolean isRemindStatus() {
            return remindStatus;
        }

        public void setRemindStatus(boolean remindStatus) {
            this.remindStatus = remindStatus;
        }

        public boolean isReleaseInvalidStatus() {
            return releaseInvalidStatus;
        }

        public void setReleaseInvalidStatus(boolean releaseInvalidStatus) {
            this.releaseInvalidStatus = releaseInvalidStatus;
        }

        public String getReferralStatusLabel() {
            return referralStatusLabel;
        }

        public void setReferralStatusLabel(String referralStatusLabel) {
            this.referralStatusLabel = referralStatusLabel;
        }

        public List<?> getDemandList() {
            return demandList;
        }

        public void setDemandList(List<?> demandList) {
            this.demandList = demandList;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<?> officeList) {
            this.officeList = officeList;
        }

        public List<?> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<?> customerList) {
            this.customerList = customerList;
        }

        public List<String> getPhoneLists() {
            return phoneLists;
        }

        public void setPhoneLists(List<String> phoneLists) {
            this.phoneLists = phoneLists;
        }


        public List<?> getChooseAccordCondition() {
            return chooseAccordCondition;
        }

        public void setChooseAccordCondition(List<?> chooseAccordCondition) {
            this.chooseAccordCondition = chooseAccordCondition;
        }
    }

    /**
     * A person attached to a row, with account flags and role data; like the other nested types it
     * only stores what its setters receive.
     */
    public static class LookPeopleBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String id;
        /**
         * userName, userNamePlus and name are three separate strings with no relationship enforced
         * here.
         */
        private String userName;
        private String name;
        private String loginFlag;
        /**
         * Held as text, not a number, so it can be null or empty and any numeric use needs parsing
         * first.
         */
        private String age;
        private boolean admin;
        private boolean companyAdmin;
        /**
         * Kept as its own string beside name; the class does not build it from name and
         * leaveStatus, so all three must be set for them to agree.
         */
        private String nameWithotStatus;
        private boolean leaveStatus;
        private String roleNames;
        private String tips;
        private String userNamePlus;
        /**
         * Role data comes in three shapes: roleNames as one string, and roleIdsObj and
         * roleIdsValue as wildcard lists; none of them is kept in step with the others.
         */
        private List<?> roleIdsObj;
        private List<?> roleIdsValue;
        private List<?> userList;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getUserNamePlus() {
            return userNamePlus;
        }

        public void setUserNamePlus(String userNamePlus) {
            this.userNamePlus = userNamePlus;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        /**
         * Reads the companyAdmin field, which is a different field from isCompanyQuery read
         * through isIsCompanyQuery; admin and companyAdmin are also independent, and setting one
         * never changes the other.
         */
        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public String getNameWithotStatus() {
            return nameWithotStatus;
        }

        public void setNameWithotStatus(String nameWithotStatus) {
            this.nameWithotStatus = nameWithotStatus;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<?> getUserList() {
            return userList;
        }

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

        /**
         * Stores the given list reference unchanged, including null, as every list setter in this
         * file does.
         */
        public void setRoleIdsObj(List<?> roleIdsObj) {
            this.roleIdsObj = roleIdsObj;
        }
    }
}
