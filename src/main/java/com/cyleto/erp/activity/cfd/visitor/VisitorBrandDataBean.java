/*
 * Holds a list of visit records. Each record is a flat set of text and boolean fields plus nested
 * objects for the creating user, the updating user, a company, a sale unit with its own nested act
 * object, and a distributor. No method in this file validates, converts or copies anything: each
 * getter returns its field as stored and each setter overwrites it, so whatever fills these
 * objects decides the content and format of every value. The outer class adds the record list on
 * top of what BaseListBean supplies. The nested classes are static, so each can be built without
 * an enclosing instance. Unset object fields read as null and unset booleans as false.
 */
package com.cyleto.erp.activity.cfd.visitor;

import com.cyleto.erp.bean.BaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 访客品牌
 */
public class VisitorBrandDataBean extends BaseListBean implements Serializable {

    /**
     * Record list for this result. It is null, not empty, until setData is called, so code that
     * iterates it must handle null as well as an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the returned reference changes what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is. A later change to that list by the caller shows
     * up here, and passing null clears the records.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One visit record. Its accessors are independent of one another: setting one field never
     * updates or checks another, and the fields may be filled in any order.
     */
    public static class DataBean {
        /**
         * All dates in this record, this one, createDate, updateDate and visitDate, are plain
         * strings with no parsing or format check. Comparing or sorting them needs conversion by
         * the caller. A text comparison orders them correctly only if every value shares one
         * fixed-width format.
         */
        private String newestDealDate;
        /**
         * The identifier is kept as a string. Nothing here checks it for uniqueness, so two
         * records in the data list can carry the same id.
         */
        private String id;
        /**
         * Primitive booleans default to false. A record whose source never set this flag or
         * isNewRecord therefore reads the same as one explicitly set to false, and the two cases
         * cannot be told apart here.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Stored on its own and not derived from cusName, lookName or any other field, so changing
         * one of those leaves this value as it was.
         */
        private String showName;
        /**
         * Creator and updater use two separate nested types. UpdateByBean has a subset of
         * CreateByBean's fields, and the two are not related by inheritance, so a value of one
         * cannot be assigned to a field of the other.
         */
        private CreateByBean createBy;
        private String createDate;
        private UpdateByBean updateBy;
        private String updateDate;
        /**
         * Null until setCompany is called, so a chained read such as getCompany().getId() needs a
         * null check first.
         */
        private CompanyBean company;
        private String customerId;
        /**
         * The sale unit nests a further object reachable through getAct. This gives the deepest
         * chain in the file: record, then sale unit, then act, then its tempMap.
         */
        private SaleUnitBean saleUnit;
        private String pageNo;
        private String visitDate;
        private String cusName;
        private String cusArea;
        private String cusSex;
        private String remarks;
        private String maintainId;
        private DistributorBean distributor;
        private String lookName;
        /**
         * Kept as a string, so leading zeros and separators survive exactly as given. No format or
         * length check is made.
         */
        private String lookPhone;
        private String lookGroup;
        private String shEmployeeName;
        private String shManagerName;
        private String ascriptionArea;

        public String getNewestDealDate() {
            return newestDealDate;
        }

        public void setNewestDealDate(String newestDealDate) {
            this.newestDealDate = newestDealDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter puts "is" in front of a field name that already starts with "is".
         * JavaBeans-style introspection of this pair therefore derives the property name
         * isCompanyQuery, the same as the field, and renaming either accessor would change that
         * derived name. The same pattern is used for isNewRecord here and in every nested class
         * that declares these two flags.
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

        /**
         * Returns the nested object by reference, so changing its fields through the result
         * changes this record in place.
         */
        public CreateByBean getCreateBy() {
            return createBy;
        }

        /**
         * Replaces the whole creator object. Nothing is merged with the previous one.
         */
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

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * May return null, so check it before calling getAct on the result.
         */
        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusArea() {
            return cusArea;
        }

        public void setCusArea(String cusArea) {
            this.cusArea = cusArea;
        }

        public String getCusSex() {
            return cusSex;
        }

        public void setCusSex(String cusSex) {
            this.cusSex = cusSex;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getMaintainId() {
            return maintainId;
        }

        public void setMaintainId(String maintainId) {
            this.maintainId = maintainId;
        }

        public DistributorBean getDistributor() {
            return distributor;
        }

        public void setDistributor(DistributorBean distributor) {
            this.distributor = distributor;
        }

        public String getLookName() {
            return lookName;
        }

        public void setLookName(String lookName) {
            this.lookName = lookName;
        }

        public String getLookPhone() {
            return lookPhone;
        }

        public void setLookPhone(String lookPhone) {
            this.lookPhone = lookPhone;
        }

        public String getLookGroup() {
            return lookGroup;
        }

        public void setLookGroup(String lookGroup) {
            this.lookGroup = lookGroup;
        }

        public String getShEmployeeName() {
            return shEmployeeName;
        }

        public void setShEmployeeName(String shEmployeeName) {
            this.shEmployeeName = shEmployeeName;
        }

        public String getShManagerName() {
            return shManagerName;
        }

        public void setShManagerName(String shManagerName) {
            this.shManagerName = shManagerName;
        }

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        /**
         * User data nested in a record: identity fields, several name and status strings, three
         * plain-named boolean flags and three lists of unspecified element type. No value is
         * derived from another. For example, showName, name, userName, userNamePlus and
         * nameWithotStatus are each stored separately, so setting one does not fill the others.
         */
        public static class CreateByBean {
            /**
             * These three flags have plain names, so their getters are isCompanyAdmin,
             * isLeaveStatus and isAdmin, unlike the isIsCompanyQuery form used for fields that
             * already start with "is". Both forms yield property names equal to the field names.
             */
            private boolean companyAdmin;
            private boolean leaveStatus;
            private boolean admin;
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String name;
            private String loginFlag;
            private String status;
            /**
             * Held as a string, so no range or numeric check applies. A caller that needs a number
             * must parse it and deal with null or non-numeric text itself.
             */
            private String age;
            private String tips;
            private String userNamePlus;
            private String roleNames;
            private String nameWithotStatus;
            private String userName;
            /**
             * These lists are declared List<?>, so their elements can only be read as Object and
             * the setters accept a list of any element type. The caller must know the real element
             * type and cast to it. A wrong cast fails with ClassCastException at the point of the
             * cast, not when the list is stored.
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public boolean isCompanyAdmin() {
                return companyAdmin;
            }

            public void setCompanyAdmin(boolean companyAdmin) {
                this.companyAdmin = companyAdmin;
            }

            /**
             * Returns the string exactly as it was set. It is not computed from name or status.
             */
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

            /**
             * Returns the list held by this object, not a copy, so the list is shared with whoever
             * set it.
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
         * Same shape as CreateByBean minus name, status, userNamePlus, nameWithotStatus and
         * userName. Code that reads those values from a creator has no counterpart here, so moving
         * logic between the two types means checking each accessor call.
         */
        public static class UpdateByBean {
            private boolean companyAdmin;
            private boolean leaveStatus;
            private boolean admin;
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String loginFlag;
            private String age;
            private String tips;
            private String roleNames;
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
         * Company data nested in a record: identifiers, type and sort text, two view-related
         * strings and a list of unspecified element type. isView is a String, not a boolean, so it
         * is compared as text, and isViewLabel is stored separately rather than derived from
         * isView.
         */
        public static class CompanyBean {
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            /**
             * Held as a string, so sorting companies by it orders them as text. For example, "10"
             * sorts before "9" unless the caller parses both values to numbers first.
             */
            private String sort;
            private String type;
            private String isView;
            private String isViewLabel;
            /**
             * parentId and orgPid are separate strings. No link between them, or to any other
             * CompanyBean instance, is enforced, and the class holds no reference to a parent
             * object.
             */
            private String parentId;
            private String orgPid;
            private List<?> officeOrgList;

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

            public String getIsViewLabel() {
                return isViewLabel;
            }

            public void setIsViewLabel(String isViewLabel) {
                this.isViewLabel = isViewLabel;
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

            public void setOfficeOrgList(List<?> officeOrgList) {
                this.officeOrgList = officeOrgList;
            }
        }

        /**
         * Sale unit data nested in a record: identity and name, a nested act object, several
         * strings and ten lists of unspecified element type. Every field is set separately and
         * none is computed from another.
         */
        public static class SaleUnitBean {
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private ActBean act;
            private String name;
            private String timeLabel;
            /**
             * selectNum, waitAssignment, limitCount, dunCount and canCommissionCount are all
             * strings, so no arithmetic or comparison happens here. Checking a count against
             * limitCount means parsing both first. Integer.parseInt throws NumberFormatException
             * on null, empty or non-digit text, so the caller has to handle that case.
             */
            private String selectNum;
            private String waitAssignment;
            private String limitCount;
            private String dunCount;
            private String canCommissionCount;
            /**
             * Stored as a string. Using it as a number means calling Long.parseLong or similar
             * first, which throws NumberFormatException on null or non-numeric text.
             */
            private String cooperationEndMillis;
            /**
             * totalPriceTem and houseNumTem are plain text fields. Neither is computed from
             * pointTotalPriceList or pointHouseNumList, so a change to a list leaves these values
             * as they were.
             */
            private String totalPriceTem;
            private String houseNumTem;
            /**
             * The ten lists start as null and are set one by one. Setting one list has no effect
             * on any other.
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

            /**
             * Returns the nested act object, which is null until setAct is called.
             */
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

            public String getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(String selectNum) {
                this.selectNum = selectNum;
            }

            public String getWaitAssignment() {
                return waitAssignment;
            }

            public void setWaitAssignment(String waitAssignment) {
                this.waitAssignment = waitAssignment;
            }

            public String getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(String limitCount) {
                this.limitCount = limitCount;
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
             * Nested inside a sale unit. Unlike the other nested types it has no id field, so
             * instances cannot be told apart by an identifier; each carries only two flags, a
             * display name, a duration string, the tempMap object and two task flags.
             */
            public static class ActBean {
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private TempMapBean tempMap;
                /**
                 * A string with no unit or format defined by this class, and nothing here parses
                 * it.
                 */
                private String durationTime;
                private boolean todoTask;
                private boolean finishTask;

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

                public TempMapBean getTempMap() {
                    return tempMap;
                }

                public void setTempMap(TempMapBean tempMap) {
                    this.tempMap = tempMap;
                }

                public String getDurationTime() {
                    return durationTime;
                }

                public void setDurationTime(String durationTime) {
                    this.durationTime = durationTime;
                }

                public boolean isTodoTask() {
                    return todoTask;
                }

                public void setTodoTask(boolean todoTask) {
                    this.todoTask = todoTask;
                }

                public boolean isFinishTask() {
                    return finishTask;
                }

                public void setFinishTask(boolean finishTask) {
                    this.finishTask = finishTask;
                }

                public static class TempMapBean {
                }
            }
        }

        /**
         * Distributor data nested in a record. distributorName and showName are separate strings,
         * so setting one leaves the other unchanged.
         */
        public static class DistributorBean {
            private String id;
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            /**
             * Held as text, so numeric comparisons need parsing first. For example, as strings
             * "30" orders before "4", while as numbers it is larger.
             */
            private String days;
            private String distributorName;
            /**
             * Plain-named boolean, so its getter is isCompareSignday, and it reads false when
             * never set.
             */
            private boolean compareSignday;

            public String getDistributorName() {
                return distributorName;
            }

            public void setDistributorName(String distributorName) {
                this.distributorName = distributorName;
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

            /**
             * Returns the text as stored, or null if setDays was never called.
             */
            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public boolean isCompareSignday() {
                return compareSignday;
            }

            /**
             * Overwrites only this flag; like every other setter in the file, it leaves the
             * remaining fields of the object unchanged.
             */
            public void setCompareSignday(boolean compareSignday) {
                this.compareSignday = compareSignday;
            }
        }
    }
}
