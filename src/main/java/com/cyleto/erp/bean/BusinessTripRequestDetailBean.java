/*
 * Holds the detail of one business trip request as plain mutable objects. An envelope with success
 * and error text wraps a data part, which holds the request record and a list of task records. The
 * request record nests user records for its creator and last updater, a company record, a workflow
 * record, a peers record and its trip legs. Each leg links back to a slimmer request record. No
 * method computes anything: each getter returns exactly what its setter last stored, so the shape
 * and meaning come entirely from whoever fills these objects.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Top-level envelope with no logic. Its three status fields are plain text, so a caller checking
 * success must compare the succeed string itself. data stays null until setData is called.
 */
public class BusinessTripRequestDetailBean {

    /**
     * Success marker kept as a String rather than a boolean. Different spellings count as
     * different values, and null means it was never set; nothing here normalises it.
     */
    private String succeed;
    /**
     * The underscore carries into the accessor names getError_code and setError_code, so under
     * JavaBeans naming the property is called error_code. Tools that map by property name must use
     * that exact spelling, and the same holds for error_desc.
     */
    private String error_code;
    /**
     * Set independently of error_code, so either can be present without the other.
     */
    private String error_desc;
    /**
     * Only link from the envelope to the payload. It defaults to null, and getData hands back the
     * same instance, so edits made through it show up in this envelope.
     */
    private DataBean data;

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    /**
     * Reading a nested value chains through getters, for example
     * getData().getTravel().getTripList(). On a fresh envelope getData() returns null, so that
     * chain throws NullPointerException unless each step is checked.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference passed in, including null. A later call replaces the whole payload
     * rather than merging into it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload holder. It is declared static, so it keeps no hidden reference to an enclosing
     * envelope and can be built on its own with new BusinessTripRequestDetailBean.DataBean().
     * Every nested class in this file is static in the same way, so any of them can be created
     * without a parent object.
     */
    public static class DataBean {

        /**
         * The request itself, typed to the full TravelBeanX. The slimmer TravelBean used inside
         * each trip leg is a separate class, so an instance of one cannot be stored where the
         * other is expected.
         */
        private TravelBeanX travel;
        /**
         * Task records, held as the very list passed to setTaskList. No copy is made, so later
         * edits to that list by the caller are visible here, and null stays null rather than
         * becoming an empty list.
         */
        private List<TaskListBean> taskList;

        public TravelBeanX getTravel() {
            return travel;
        }

        public void setTravel(TravelBeanX travel) {
            this.travel = travel;
        }

        /**
         * May return null, and null and an empty list are distinct states here. Check for null
         * before iterating.
         */
        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * Full request record: people, company, workflow data, dates, money and trip legs side by
         * side. Each field is independent of the others. Setting status does not touch
         * statusLabel, and setting procInsId does not touch processInstanceId or act.procInsId, so
         * code that changes one must keep the related ones in step itself.
         */
        public static class TravelBeanX {

            /**
             * Last updater, typed to UpdateByBean. That type lacks the name, userName,
             * userNamePlus, officeName and nameWithotStatus fields of CreateByBean, so a creator
             * object cannot simply be assigned here; fields must be copied one by one.
             */
            private UpdateByBean updateBy;
            /**
             * One of three process-instance id fields in this graph, beside processInstanceId
             * below and ActBean.procInsId. None is derived from another.
             */
            private String procInsId;
            private String showName;
            private String remarks;
            /**
             * A primitive double, so it starts at 0.0 and cannot be null; an unset value and a
             * real zero look the same. Unlike totalAmount it is already numeric.
             */
            private double number;
            private CompanyBean company;
            /**
             * Date and time values throughout these classes are plain Strings. Nothing here
             * parses, validates or orders them.
             */
            private String createDate;
            /**
             * Primitive boolean, false until set. Its getter is named isIsCompanyQuery, which
             * JavaBeans naming reads as a property called isCompanyQuery, matching the field. The
             * same pattern recurs for isNewRecord here and in the nested classes.
             */
            private boolean isCompanyQuery;
            /**
             * Kept as text, not a number, so any sum or comparison needs the caller to parse it
             * first. This class neither parses it nor checks its format.
             */
            private String totalAmount;
            private CreateByBean createBy;
            private String id;
            private String destination;
            /**
             * startTime and endTime are separate strings. No check ties them together, so an end
             * earlier than the start is stored without complaint.
             */
            private String startTime;
            private String status;
            private String endTime;
            private boolean isNewRecord;
            private String updateDate;
            /**
             * A separate string from createDate and not linked to it. Updating createDate leaves
             * this value as it was unless it is set too.
             */
            private String createDateFormat;
            /**
             * Workflow record for the request; its own procInsId is distinct from the two id
             * fields on this class.
             */
            private ActBean act;
            /**
             * Second process-instance id on this class; see procInsId above.
             */
            private String processInstanceId;
            /**
             * Path text stored as given; nothing here checks what it refers to.
             */
            private String attachedPath;
            /**
             * A text flag, not a boolean, so its allowed values are whatever the filler puts in;
             * nothing here restricts them.
             */
            private String cancelFlag;
            /**
             * Display text kept next to status; neither is computed from the other.
             */
            private String statusLabel;
            private String costTypeNamesLabel;
            /**
             * A single user record of type PeersBean rather than a list.
             */
            private PeersBean peers;
            /**
             * Trip legs, typed to TripListBean. Each leg can point back to a TravelBean, which is
             * a different and reduced type, so it is never this object.
             */
            private List<TripListBean> tripList;
            /**
             * Held as List<?>: elements come back as Object and readers must cast them. Apart from
             * null, nothing can be added through this reference type. cDetailList below behaves
             * the same way.
             */
            private List<?> tripDetailList;
            /**
             * The accessors are named getCDetailList and setCDetailList. JavaBeans naming leaves a
             * name whose first two letters are capitals unchanged, so the bean property is
             * CDetailList, not cDetailList, and name-based mapping must allow for that.
             */
            private List<?> cDetailList;

            public UpdateByBean getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(UpdateByBean updateBy) {
                this.updateBy = updateBy;
            }

            public String getProcInsId() {
                return procInsId;
            }

            public void setProcInsId(String procInsId) {
                this.procInsId = procInsId;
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
             * Example: after setNumber(3) this returns 3.0; on a new TravelBeanX it returns 0.0.
             */
            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            /**
             * Returns the string exactly as stored. A caller wanting a number must parse it; new
             * BigDecimal(getTotalAmount()) throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public void setCreateBy(CreateByBean createBy) {
                this.createBy = createBy;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns the primitive flag, which is false when never set.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }


            public String getCreateDateFormat() {
                return createDateFormat;
            }

            public void setCreateDateFormat(String createDateFormat) {
                this.createDateFormat = createDateFormat;
            }

            public ActBean getAct() {
                return act;
            }

            public void setAct(ActBean act) {
                this.act = act;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public void setProcessInstanceId(String processInstanceId) {
                this.processInstanceId = processInstanceId;
            }

            public String getAttachedPath() {
                return attachedPath;
            }

            public void setAttachedPath(String attachedPath) {
                this.attachedPath = attachedPath;
            }

            public String getCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(String cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            public String getCostTypeNamesLabel() {
                return costTypeNamesLabel;
            }

            public void setCostTypeNamesLabel(String costTypeNamesLabel) {
                this.costTypeNamesLabel = costTypeNamesLabel;
            }

            public PeersBean getPeers() {
                return peers;
            }

            public void setPeers(PeersBean peers) {
                this.peers = peers;
            }

            /**
             * Returns the stored list itself, so changing it changes this record's legs.
             */
            public List<TripListBean> getTripList() {
                return tripList;
            }

            public void setTripList(List<TripListBean> tripList) {
                this.tripList = tripList;
            }

            /**
             * Returns the untyped list; iterating it yields Object elements.
             */
            public List<?> getTripDetailList() {
                return tripDetailList;
            }

            public void setTripDetailList(List<?> tripDetailList) {
                this.tripDetailList = tripDetailList;
            }

            public List<?> getCDetailList() {
                return cDetailList;
            }

            public void setCDetailList(List<?> cDetailList) {
                this.cDetailList = cDetailList;
            }

            /**
             * User record for the last updater. The primitive fields age and tips start at 0 and
             * the booleans at false, so a missing value cannot be told apart from zero or false.
             */
            public static class UpdateByBean {

                private String loginFlag;
                private int age;
                private int tips;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private boolean companyAdmin;
                /**
                 * roleIdsValue, userList and roleIdsObj are untyped lists whose contents read as
                 * Object and must be cast by readers. The same three lists recur in the other user
                 * records.
                 */
                private List<?> roleIdsValue;
                private List<?> userList;
                private List<?> roleIdsObj;
                private String id;
                /**
                 * A boolean here, as in the other user records. No code links it to loginFlag,
                 * which is text.
                 */
                private boolean leaveStatus;
                private boolean admin;
                private String roleNames;

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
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


                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }


                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }
            }

            /**
             * Company or organisation record. parentId and orgPid are separate strings, and
             * nothing here checks that either refers to an existing record.
             */
            public static class CompanyBean {

                /**
                 * Primitive int, so 0 when not set. Any ordering by this value is done by the
                 * caller.
                 */
                private int sort;
                /**
                 * A text flag with a separate isViewLabel display string beside it. The two are
                 * set independently. Because the field is a String, the getter is getIsView rather
                 * than an is-prefixed form.
                 */
                private String isView;
                private String isViewLabel;
                private String specialName;
                private String orgPid;
                private String parentId;
                private String name;
                private boolean isCompanyQuery;
                private String showName;
                private boolean isNewRecord;
                private String id;
                /**
                 * Free text; no set of values is enforced.
                 */
                private String type;
                /**
                 * Untyped list whose elements read as Object.
                 */
                private List<?> officeOrgList;

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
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

                public String getSpecialName() {
                    return specialName;
                }

                public void setSpecialName(String specialName) {
                    this.specialName = specialName;
                }

                public String getOrgPid() {
                    return orgPid;
                }

                public void setOrgPid(String orgPid) {
                    this.orgPid = orgPid;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public List<?> getOfficeOrgList() {
                    return officeOrgList;
                }

                public void setOfficeOrgList(List<?> officeOrgList) {
                    this.officeOrgList = officeOrgList;
                }
            }

            /**
             * The creator's user record, and the widest user shape here. It has every field of
             * UpdateByBean plus name, userName, userNamePlus, officeName and nameWithotStatus.
             */
            public static class CreateByBean {

                private String loginFlag;
                private String userNamePlus;
                private String name;
                private boolean companyAdmin;
                private String officeName;
                private int age;
                private int tips;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private boolean admin;
                private String roleNames;
                private String userName;
                private boolean leaveStatus;
                /**
                 * The accessors getNameWithotStatus and setNameWithotStatus carry this exact
                 * spelling, so any name-based mapping must match it letter for letter.
                 */
                private String nameWithotStatus;
                private List<?> roleIdsValue;
                private List<?> userList;
                private List<?> roleIdsObj;

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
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


                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }


                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getOfficeName() {
                    return officeName;
                }

                public void setOfficeName(String officeName) {
                    this.officeName = officeName;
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
            }

            public static class ActBean {

                private boolean isCompanyQuery;
                private String taskId;
                private String procInsId;
                /**
                 * Typed as TempMapBean, which declares no fields. An instance therefore holds no
                 * data; the only information is whether the reference is null or not.
                 */
                private TempMapBean tempMap;
                private String showName;
                /**
                 * Duration as text; no unit or format is checked here.
                 */
                private String durationTime;
                private boolean finishTask;
                private boolean todoTask;
                private boolean isNewRecord;


                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public String getTaskId() {
                    return taskId;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public String getProcInsId() {
                    return procInsId;
                }

                public void setProcInsId(String procInsId) {
                    this.procInsId = procInsId;
                }

                /**
                 * Returns null unless setTempMap was called, and a non-null result has nothing
                 * further to read.
                 */
                public TempMapBean getTempMap() {
                    return tempMap;
                }

                public void setTempMap(TempMapBean tempMap) {
                    this.tempMap = tempMap;
                }


                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getDurationTime() {
                    return durationTime;
                }

                public void setDurationTime(String durationTime) {
                    this.durationTime = durationTime;
                }

                public boolean isFinishTask() {
                    return finishTask;
                }

                public void setFinishTask(boolean finishTask) {
                    this.finishTask = finishTask;
                }

                public boolean isTodoTask() {
                    return todoTask;
                }

                public void setTodoTask(boolean todoTask) {
                    this.todoTask = todoTask;
                }

                /**
                 * Empty class with no members beyond those inherited from Object, so its instances
                 * carry no state.
                 */
                public static class TempMapBean {
                }
            }


            /**
             * Same user fields as CreateByBean except officeName, declared in a different order.
             * It is a distinct type, so values must be copied field by field rather than assigned
             * across.
             */
            public static class PeersBean {

                private String roleNames;
                private boolean companyAdmin;
                private String nameWithotStatus;
                private boolean leaveStatus;
                private boolean admin;
                /**
                 * tips and age are primitive ints, so each reads 0 when unset.
                 */
                private int tips;
                private String userName;
                private String userNamePlus;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String loginFlag;
                private int age;
                private String name;
                private String showName;
                private String id;
                private List<?> roleIdsValue;
                private List<?> userList;
                private List<?> roleIdsObj;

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

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserNamePlus() {
                    return userNamePlus;
                }

                public void setUserNamePlus(String userNamePlus) {
                    this.userNamePlus = userNamePlus;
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

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * One trip leg with its own destination and times, outbound and return vehicle values
             * with their labels, and several flags stored as text. Its times are separate from the
             * request's startTime and endTime, and nothing here checks that a leg lies within
             * them.
             */
            public static class TripListBean {

                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                /**
                 * The leg's creator, typed to CreateByBeanX, a narrower user record than the
                 * request's CreateByBean.
                 */
                private CreateByBeanX createBy;
                private String createDate;
                /**
                 * Back link to a TravelBean, a reduced request record whose own tripList is
                 * untyped, so typed nesting of legs stops at one level. Since the types differ,
                 * this can never be the TravelBeanX that holds the leg.
                 */
                private TravelBean travel;
                private String destination;
                private String startTime;
                private String endTime;
                /**
                 * Raw value, with goVehicleLabel below as separately stored display text that is
                 * not derived from it. backVehicle and backVehicleLabel pair the same way.
                 */
                private String goVehicle;
                private String backVehicle;
                /**
                 * isCar, isBooking and isHotel are Strings, not booleans. Their accessors are
                 * therefore getIsCar, getIsBooking and getIsHotel, and any value, including null,
                 * is accepted.
                 */
                private String isCar;
                private String isBooking;
                private String isHotel;
                private String goCompany;
                private String planMeeter;
                private String goVehicleLabel;
                private String backVehicleLabel;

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

                public CreateByBeanX getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(CreateByBeanX createBy) {
                    this.createBy = createBy;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                /**
                 * Null unless set. The returned TravelBean exposes getAct(), whose ActBeanX
                 * carries no task or process instance id.
                 */
                public TravelBean getTravel() {
                    return travel;
                }

                public void setTravel(TravelBean travel) {
                    this.travel = travel;
                }

                public String getDestination() {
                    return destination;
                }

                public void setDestination(String destination) {
                    this.destination = destination;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getGoVehicle() {
                    return goVehicle;
                }

                public void setGoVehicle(String goVehicle) {
                    this.goVehicle = goVehicle;
                }

                public String getBackVehicle() {
                    return backVehicle;
                }

                public void setBackVehicle(String backVehicle) {
                    this.backVehicle = backVehicle;
                }

                public String getIsCar() {
                    return isCar;
                }

                public void setIsCar(String isCar) {
                    this.isCar = isCar;
                }

                public String getIsBooking() {
                    return isBooking;
                }

                public void setIsBooking(String isBooking) {
                    this.isBooking = isBooking;
                }

                public String getIsHotel() {
                    return isHotel;
                }

                public void setIsHotel(String isHotel) {
                    this.isHotel = isHotel;
                }

                public String getGoCompany() {
                    return goCompany;
                }

                public void setGoCompany(String goCompany) {
                    this.goCompany = goCompany;
                }

                public String getPlanMeeter() {
                    return planMeeter;
                }

                public void setPlanMeeter(String planMeeter) {
                    this.planMeeter = planMeeter;
                }

                public String getGoVehicleLabel() {
                    return goVehicleLabel;
                }

                public void setGoVehicleLabel(String goVehicleLabel) {
                    this.goVehicleLabel = goVehicleLabel;
                }

                public String getBackVehicleLabel() {
                    return backVehicleLabel;
                }

                public void setBackVehicleLabel(String backVehicleLabel) {
                    this.backVehicleLabel = backVehicleLabel;
                }

                /**
                 * Slim request record reached from a trip leg: id, flags, showName, a workflow
                 * record and two labels, with all three lists untyped.
                 */
                public static class TravelBean {

                    private String id;
                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    private ActBeanX act;
                    private String statusLabel;
                    private String costTypeNamesLabel;
                    /**
                     * Unlike TravelBeanX.tripList this is List<?>, so the compiler does not treat
                     * its elements as TripListBean; they must be cast if used.
                     */
                    private List<?> tripList;
                    private List<?> tripDetailList;
                    private List<?> cDetailList;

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
                     * Returns the stored ActBeanX or null; no fallback to the request's ActBean is
                     * made.
                     */
                    public ActBeanX getAct() {
                        return act;
                    }

                    public void setAct(ActBeanX act) {
                        this.act = act;
                    }

                    public String getStatusLabel() {
                        return statusLabel;
                    }

                    public void setStatusLabel(String statusLabel) {
                        this.statusLabel = statusLabel;
                    }

                    public String getCostTypeNamesLabel() {
                        return costTypeNamesLabel;
                    }

                    public void setCostTypeNamesLabel(String costTypeNamesLabel) {
                        this.costTypeNamesLabel = costTypeNamesLabel;
                    }

                    public List<?> getTripList() {
                        return tripList;
                    }

                    public void setTripList(List<?> tripList) {
                        this.tripList = tripList;
                    }

                    public List<?> getTripDetailList() {
                        return tripDetailList;
                    }

                    public void setTripDetailList(List<?> tripDetailList) {
                        this.tripDetailList = tripDetailList;
                    }

                    public List<?> getCDetailList() {
                        return cDetailList;
                    }

                    public void setCDetailList(List<?> cDetailList) {
                        this.cDetailList = cDetailList;
                    }

                    /**
                     * A narrower workflow record than ActBean that lacks taskId and procInsId.
                     * Through this object a leg's back link cannot name a task or process
                     * instance.
                     */
                    public static class ActBeanX {

                        private boolean isCompanyQuery;
                        private boolean isNewRecord;
                        private String showName;
                        /**
                         * Typed to the empty TempMapBeanX, a separate class from TempMapBean even
                         * though neither declares anything.
                         */
                        private TempMapBeanX tempMap;
                        private String durationTime;
                        private boolean finishTask;
                        private boolean todoTask;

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

                        public TempMapBeanX getTempMap() {
                            return tempMap;
                        }

                        public void setTempMap(TempMapBeanX tempMap) {
                            this.tempMap = tempMap;
                        }

                        public String getDurationTime() {
                            return durationTime;
                        }

                        public void setDurationTime(String durationTime) {
                            this.durationTime = durationTime;
                        }

                        public boolean isFinishTask() {
                            return finishTask;
                        }

                        public void setFinishTask(boolean finishTask) {
                            this.finishTask = finishTask;
                        }

                        public boolean isTodoTask() {
                            return todoTask;
                        }

                        public void setTodoTask(boolean todoTask) {
                            this.todoTask = todoTask;
                        }

                        /**
                         * Empty like TempMapBean, so it holds no state.
                         */
                        public static class TempMapBeanX {
                        }
                    }
                }

                /**
                 * User record for a leg's creator. Its fields are the same set as UpdateByBean's,
                 * without the name fields that CreateByBean adds.
                 */
                public static class CreateByBeanX {

                    private String id;
                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    private String loginFlag;
                    private int age;
                    private int tips;
                    private String roleNames;
                    private boolean companyAdmin;
                    private boolean leaveStatus;
                    private boolean admin;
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

                    public int getAge() {
                        return age;
                    }

                    public void setAge(int age) {
                        this.age = age;
                    }

                    public int getTips() {
                        return tips;
                    }

                    public void setTips(int tips) {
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
            }

        }

        /**
         * One entry in DataBean's task list, with every field a String. Unset values are null, no
         * format is enforced, and the list order is whatever the filler supplied.
         */
        public static class TaskListBean {

            private String taskId;
            private String taskName;
            /**
             * Assignee id and name are separate strings; changing one does not update the other.
             */
            private String taskAssigneeId;
            private String taskAssigneeName;
            private String comments;
            private String status;
            /**
             * Finish time as text, null until set; nothing here checks its format.
             */
            private String finishTime;

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskAssigneeId() {
                return taskAssigneeId;
            }

            public void setTaskAssigneeId(String taskAssigneeId) {
                this.taskAssigneeId = taskAssigneeId;
            }


            public String getTaskAssigneeName() {
                return taskAssigneeName;
            }

            public void setTaskAssigneeName(String taskAssigneeName) {
                this.taskAssigneeName = taskAssigneeName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            /**
             * Returns the stored string unchanged, with no trimming or length limit applied.
             */
            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }
        }

    }
}
