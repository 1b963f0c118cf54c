/*
 * Holds one decoded list result: the outer object carries a single DataBean, and that DataBean
 * groups a module string, a CompanyDefaultPhoneBean, the current UserBean and a list of ListBean
 * rows. Every type here is a plain mutable property holder with no logic. Each getter returns its
 * field exactly as stored, and each setter replaces it by reference without copying or checking.
 * Nothing is filled in by construction, so object and String fields read as null and boolean
 * fields read as false until their setters run.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single data property to whatever BaseListBean already carries. A reader must go through
 * getData() before reaching the rows, the module, the default phone or the current user.
 */
public class ResultOhProjectDynamicListBean extends BaseListBean {

    /**
     * Null until setData is called. A chain such as getData().getList() has to check both levels
     * for null before it iterates.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload container for the result. Its four properties are independent: setting one leaves
     * the others untouched, and none of them is derived from another.
     */
    public static class DataBean {

        private String module;
        /**
         * Typed as the nested CompanyDefaultPhoneBean. Its createBy and updateBy therefore use
         * that class's own nested CreateByBean and UpdateByBean, not the top-level types used by
         * ListBean.
         */
        private CompanyDefaultPhoneBean companyDefaultPhone;
        /**
         * Same UserBean type that ListBean uses for updateBy and dunUser, so one UserBean instance
         * can be assigned to any of these fields.
         */
        private UserBean currentUser;
        /**
         * Rows of the result. The field stays null until set, and an empty list is kept as given
         * rather than turned into null.
         */
        private List<ListBean> list;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public CompanyDefaultPhoneBean getCompanyDefaultPhone() {
            return companyDefaultPhone;
        }

        public void setCompanyDefaultPhone(CompanyDefaultPhoneBean companyDefaultPhone) {
            this.companyDefaultPhone = companyDefaultPhone;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself, not a copy. Adding or removing elements through that
         * reference later shows up in getList, and the reverse holds too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One row of the result. Most fields are String even where the name points to a count, a date,
     * a time or a flag, such as dunCount, signDate, cooperationEndMillis or isInField. No parsing
     * or validation happens here, so any consumer that needs a number or a date must convert the
     * text itself and handle null or non-numeric values.
     */
    public static class ListBean {

        private String showName;
        private String id;
        /**
         * These two are primitive booleans, unlike the String-typed flags below. Each starts as
         * false, so an unset value cannot be told apart from an explicit false.
         */
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        /**
         * Fully qualified, so it names the top-level package type. That type is not
         * CompanyDefaultPhoneBean.CreateByBean, and an instance of one cannot be assigned to a
         * field of the other.
         */
        private com.cyleto.erp.bean.CreateByBean createBy;
        private String createDate;
        /**
         * UserBean here, whereas CompanyDefaultPhoneBean holds its updateBy as its own nested
         * UpdateByBean. Code that copies updaters between the two has to map fields rather than
         * assign the object.
         */
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String name;
        private String timeLabel;
        private String developer;
        private String ascriptionArea;
        private String initiateStatus;
        private String initiateStatusRemarks;
        private String location;
        private UserBean dunUser;
        private CompanyBean company;
        private String selectNum;
        private String lngLat;
        private String waitAssignment;
        private String showRoleName;
        /**
         * limitCount, dunCount and canCommissionCount are text. Summing or comparing them needs an
         * explicit parse, and that parse fails on null or non-numeric content.
         */
        private String limitCount;
        private SaleUnitBean saleUnitDict;
        private String dunCount;
        private String canCommissionCount;
        private String initiateStatusLabel;
        /**
         * Held as a String despite the Millis suffix. Turning it into a time value means parsing
         * it to a long first.
         */
        private String cooperationEndMillis;
        /**
         * totalPriceTem and houseNumTem are free text with no numeric type or unit attached in
         * this class.
         */
        private String totalPriceTem;
        private String houseNumTem;
        /**
         * officeIds, userIds and userNames are each a single String rather than a list. Any
         * splitting into separate entries is left to the caller.
         */
        private String officeIds;
        private String userIds;
        private String userNames;
        private String remarks;
        private String signDate;
        private String expandType;
        private String developerContactTel;
        private String enclosure;
        /**
         * A String, not a boolean. Its getter is therefore getIsInField, not isIsInField, and
         * isInFieldLabel is kept separately rather than being derived from this value.
         */
        private String isInField;
        private ExpandBean expand;
        private ContactBean contact;
        private String developerContact;
        private String point;
        private String cooperationStart;
        private String cooperationEnd;
        private String approveStatus;
        private String processStatus;
        private String showSaleUnitType;
        private String saleUnitType;
        private String expandTypeLabel;
        private String isInFieldLabel;
        private String backTime;
        private String showBasicPoint;
        private String showBasicPointLast;
        private String pointHopsType;
        private String procInsId;
        private String saleUnitInitiateStatusLabel;
        private String saleUnitAscriptionArea;
        /**
         * All ten list fields use the List<?> wildcard. Elements come out as Object and must be
         * cast by the reader. The setters accept a list of any element type, and the only element
         * the wildcard lets code add through the getter's result is null.
         */
        private List<?> bindRoleAndPointList;
        private List<?> basicPointList;
        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;
        private List<?> bindSaleUnitTypeList;
        private List<?> showBasicPointList;
        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;

        /**
         * Getters and setters follow a different order from the field declarations. Search by
         * property name rather than by position when pairing them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The boolean getter adds "is" in front of the already-prefixed field name. JavaBeans
         * introspection therefore reports the property as isCompanyQuery, matching
         * setIsCompanyQuery. Renaming only one of the pair breaks that matching.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same double-prefix pattern as isIsCompanyQuery, giving a bean property named isNewRecord
         * that pairs with setIsNewRecord.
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
         * Returns the top-level CreateByBean stored by setCreateBy. Its fields are defined outside
         * this class, so nothing about them is assumed here.
         */
        public com.cyleto.erp.bean.CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(com.cyleto.erp.bean.CreateByBean createBy) {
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        public String getInitiateStatus() {
            return initiateStatus;
        }

        public void setInitiateStatus(String initiateStatus) {
            this.initiateStatus = initiateStatus;
        }

        public String getInitiateStatusRemarks() {
            return initiateStatusRemarks;
        }

        public void setInitiateStatusRemarks(String initiateStatusRemarks) {
            this.initiateStatusRemarks = initiateStatusRemarks;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * dunUser shares the UserBean type with updateBy. The two are separate references, so
         * setting one leaves the other unchanged.
         */
        public UserBean getDunUser() {
            return dunUser;
        }

        public void setDunUser(UserBean dunUser) {
            this.dunUser = dunUser;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getLngLat() {
            return lngLat;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        public String getShowRoleName() {
            return showRoleName;
        }

        public void setShowRoleName(String showRoleName) {
            this.showRoleName = showRoleName;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * The only SaleUnitBean reference in the row. Related text appears separately in
         * saleUnitType, showSaleUnitType, saleUnitInitiateStatusLabel and saleUnitAscriptionArea,
         * and none of those is computed from this object.
         */
        public SaleUnitBean getSaleUnitDict() {
            return saleUnitDict;
        }

        public void setSaleUnitDict(SaleUnitBean saleUnitDict) {
            this.saleUnitDict = saleUnitDict;
        }

        public String getDunCount() {
            return dunCount;
        }

        public void setDunCount(String dunCount) {
            this.dunCount = dunCount;
        }

        public String getCanCommissionCount() {
            return canCommissionCount;
        }

        public void setCanCommissionCount(String canCommissionCount) {
            this.canCommissionCount = canCommissionCount;
        }

        public String getInitiateStatusLabel() {
            return initiateStatusLabel;
        }

        public void setInitiateStatusLabel(String initiateStatusLabel) {
            this.initiateStatusLabel = initiateStatusLabel;
        }

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
        }

        public String getTotalPriceTem() {
            return totalPriceTem;
        }

        public void setTotalPriceTem(String totalPriceTem) {
            this.totalPriceTem = totalPriceTem;
        }

        public String getHouseNumTem() {
            return houseNumTem;
        }

        public void setHouseNumTem(String houseNumTem) {
            this.houseNumTem = houseNumTem;
        }

        public String getOfficeIds() {
            return officeIds;
        }

        public void setOfficeIds(String officeIds) {
            this.officeIds = officeIds;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getExpandType() {
            return expandType;
        }

        public void setExpandType(String expandType) {
            this.expandType = expandType;
        }

        public String getDeveloperContactTel() {
            return developerContactTel;
        }

        public void setDeveloperContactTel(String developerContactTel) {
            this.developerContactTel = developerContactTel;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getIsInField() {
            return isInField;
        }

        public void setIsInField(String isInField) {
            this.isInField = isInField;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public String getDeveloperContact() {
            return developerContact;
        }

        public void setDeveloperContact(String developerContact) {
            this.developerContact = developerContact;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCooperationStart() {
            return cooperationStart;
        }

        public void setCooperationStart(String cooperationStart) {
            this.cooperationStart = cooperationStart;
        }

        public String getCooperationEnd() {
            return cooperationEnd;
        }

        public void setCooperationEnd(String cooperationEnd) {
            this.cooperationEnd = cooperationEnd;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getShowSaleUnitType() {
            return showSaleUnitType;
        }

        public void setShowSaleUnitType(String showSaleUnitType) {
            this.showSaleUnitType = showSaleUnitType;
        }

        public String getSaleUnitType() {
            return saleUnitType;
        }

        public void setSaleUnitType(String saleUnitType) {
            this.saleUnitType = saleUnitType;
        }

        public String getExpandTypeLabel() {
            return expandTypeLabel;
        }

        public void setExpandTypeLabel(String expandTypeLabel) {
            this.expandTypeLabel = expandTypeLabel;
        }

        public String getIsInFieldLabel() {
            return isInFieldLabel;
        }

        public void setIsInFieldLabel(String isInFieldLabel) {
            this.isInFieldLabel = isInFieldLabel;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getShowBasicPoint() {
            return showBasicPoint;
        }

        public void setShowBasicPoint(String showBasicPoint) {
            this.showBasicPoint = showBasicPoint;
        }

        public String getShowBasicPointLast() {
            return showBasicPointLast;
        }

        public void setShowBasicPointLast(String showBasicPointLast) {
            this.showBasicPointLast = showBasicPointLast;
        }

        public String getPointHopsType() {
            return pointHopsType;
        }

        public void setPointHopsType(String pointHopsType) {
            this.pointHopsType = pointHopsType;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        /**
         * Hands back the stored list reference itself. It is null until the matching setter runs.
         */
        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        public List<?> getBasicPointList() {
            return basicPointList;
        }

        public void setBasicPointList(List<?> basicPointList) {
            this.basicPointList = basicPointList;
        }

        public List<?> getInternalPointList() {
            return internalPointList;
        }

        public void setInternalPointList(List<?> internalPointList) {
            this.internalPointList = internalPointList;
        }

        public List<?> getForeignPointList() {
            return foreignPointList;
        }

        public void setForeignPointList(List<?> foreignPointList) {
            this.foreignPointList = foreignPointList;
        }

        public List<?> getServicePointList() {
            return servicePointList;
        }

        public void setServicePointList(List<?> servicePointList) {
            this.servicePointList = servicePointList;
        }

        public List<?> getBindSaleUnitTypeList() {
            return bindSaleUnitTypeList;
        }

        public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
            this.bindSaleUnitTypeList = bindSaleUnitTypeList;
        }

        public List<?> getShowBasicPointList() {
            return showBasicPointList;
        }

        public void setShowBasicPointList(List<?> showBasicPointList) {
            this.showBasicPointList = showBasicPointList;
        }

        public List<?> getSaleUnitInfoList() {
            return saleUnitInfoList;
        }

        public void setSaleUnitInfoList(List<?> saleUnitInfoList) {
            this.saleUnitInfoList = saleUnitInfoList;
        }

        public List<?> getPointTotalPriceList() {
            return pointTotalPriceList;
        }

        public void setPointTotalPriceList(List<?> pointTotalPriceList) {
            this.pointTotalPriceList = pointTotalPriceList;
        }

        public List<?> getPointHouseNumList() {
            return pointHouseNumList;
        }

        public void setPointHouseNumList(List<?> pointHouseNumList) {
            this.pointHouseNumList = pointHouseNumList;
        }

        /**
         * Declared among the String fields but placed last among the accessors. Its value is
         * independent of initiateStatusLabel.
         */
        public String getSaleUnitInitiateStatusLabel() {
            return saleUnitInitiateStatusLabel;
        }

        public void setSaleUnitInitiateStatusLabel(String saleUnitInitiateStatusLabel) {
            this.saleUnitInitiateStatusLabel = saleUnitInitiateStatusLabel;
        }

        /**
         * Kept apart from ascriptionArea. The two can hold different text because no code here
         * links them.
         */
        public String getSaleUnitAscriptionArea() {
            return saleUnitAscriptionArea;
        }

        public void setSaleUnitAscriptionArea(String saleUnitAscriptionArea) {
            this.saleUnitAscriptionArea = saleUnitAscriptionArea;
        }

    }

    /**
     * Same shared header as ListBean (id, isCompanyQuery, isNewRecord, showName, creator and
     * updater with their dates), plus companyId and defaultPhone. The creator and updater types
     * are the nested classes declared at the end of this class.
     */
    public static class CompanyDefaultPhoneBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Inside this class body the simple name CreateByBean resolves to the nested class below,
         * because a member class shadows the top-level type of the same name. This field therefore
         * cannot take the value returned by ListBean.getCreateBy().
         */
        private CreateByBean createBy;
        private String createDate;
        /**
         * Resolves to the nested UpdateByBean, which has no link to UserBean even though both
         * describe a user record.
         */
        private UpdateByBean updateBy;
        private String updateDate;
        /**
         * Stored as a plain String. Nothing here checks it against the company of any ListBean
         * row.
         */
        private String companyId;
        private String defaultPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Double "is" prefix, as in ListBean. The bean property name is isCompanyQuery.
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

        public UpdateByBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UpdateByBean updateBy) {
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

        public String getDefaultPhone() {
            return defaultPhone;
        }

        public void setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
        }

        /**
         * Creator record nested inside CompanyDefaultPhoneBean. It declares the same fields and
         * accessors as UpdateByBean below, but as a separate class, so values cannot be assigned
         * across. A field added to one has to be added to the other by hand if they are to stay
         * alike.
         */
        public static class CreateByBean {

            /**
             * Declared first, but its accessors isAdmin and setAdmin come after leaveStatus. All
             * three plain booleans start as false when unset.
             */
            private boolean admin;
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String loginFlag;
            /**
             * age is text rather than a number. tips and roleNames are also single Strings, with
             * no splitting done here.
             */
            private String age;
            private String tips;
            private String roleNames;
            /**
             * Named without a prefix, so the standard getter is isCompanyAdmin and the bean
             * property is companyAdmin. Compare isIsCompanyQuery, whose field already carries
             * "is".
             */
            private boolean companyAdmin;
            private boolean leaveStatus;
            /**
             * The wildcard lists yield Object elements. roleIdsValue and roleIdsObj are two
             * independent lists, and nothing keeps their lengths or contents in step.
             */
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

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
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

            /**
             * Plain boolean getter. It returns false until setCompanyAdmin(true) is called.
             */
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

            /**
             * Accessor for the first declared field, placed last among the booleans.
             */
            public boolean isAdmin() {
                return admin;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            /**
             * Returns the stored reference. Changes made by a caller to the returned list affect
             * this bean.
             */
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

            public void setRoleIdsObj(List<?> roleIdsObj) {
                this.roleIdsObj = roleIdsObj;
            }
        }

        /**
         * Updater record with exactly the fields of CreateByBean above. It is kept as its own
         * type, so CompanyDefaultPhoneBean.setUpdateBy accepts only instances of this class.
         */
        public static class UpdateByBean {

            /**
             * Same field set and defaults as CreateByBean: booleans read false and references read
             * null until set.
             */
            private boolean admin;
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String loginFlag;
            private String age;
            private String tips;
            private String roleNames;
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

            /**
             * Same double "is" prefix as the other holders, giving the property name
             * isCompanyQuery.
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

            public boolean isAdmin() {
                return admin;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            /**
             * Returns the list exactly as stored through setUserList, null when never set.
             */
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
             * Stores the given list without copying, so later changes the caller makes to it are
             * visible through getRoleIdsObj.
             */
            public void setRoleIdsObj(List<?> roleIdsObj) {
                this.roleIdsObj = roleIdsObj;
            }
        }
    }
}
