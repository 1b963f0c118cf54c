/*
 * Holds the result of a house authorization approval detail request. The outer bean extends
 * BaseBean and wraps one DataBean. That DataBean carries the house identifiers, the applicant user
 * name, an end day, one ShHouseVerifyBean verification record, and lists of TaskBean and
 * ListCallBean entries. Every type here only stores values through getters and setters, with no
 * checks or derived values, so each field stays null, false or 0 until a setter assigns it. A
 * caller reaches the verification record through getData().getShHouseVerify() and must check each
 * step for null.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single DataBean payload to whatever BaseBean provides; getData() returns null until
 * setData is called.
 */
public class ResultHouseAuthApprovalDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested class, so it can be built without an outer ResultHouseAuthApprovalDetailBean
     * instance and then attached with setData.
     */
    public static class DataBean {

        /**
         * Kept as a plain String: no date parsing or format check happens here.
         */
        private String endDay;
        private String houseId;
        private String houseName;
        private String houseSn;
        private String realCompanyId;
        /**
         * The one verification record for this house; its own fields carry the status, audit time
         * and notification flags.
         */
        private ShHouseVerifyBean shHouseVerify;
        private String userName;
        /**
         * Both lists are stored by reference as given and stay null when no setter is called, so
         * callers must null-check before iterating.
         */
        private List<TaskBean> taskList;
        private List<ListCallBean> listCall;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        public String getHouseSn() {
            return houseSn;
        }

        public void setHouseSn(String houseSn) {
            this.houseSn = houseSn;
        }

        public String getEndDay() {
            return endDay;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public ShHouseVerifyBean getShHouseVerify() {
            return shHouseVerify;
        }

        public void setShHouseVerify(ShHouseVerifyBean shHouseVerify) {
            this.shHouseVerify = shHouseVerify;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public List<ListCallBean> getListCall() {
            return listCall;
        }

        public void setListCall(List<ListCallBean> listCall) {
            this.listCall = listCall;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }
    }

    /**
     * Verification record nested in DataBean, mixing String identifiers, two long timestamps and
     * four boolean flags.
     */
    public static class ShHouseVerifyBean {

        private ActBean act;
        /**
         * Primitive long, so an unset value reads as 0 rather than null; callers cannot tell "not
         * set" from a real zero.
         */
        private long auditTime;
        private String checkWay;
        private String code;
        private String companyId;
        private CreateByBean createBy;
        private String createDate;
        private String houseId;
        private String id;
        /**
         * Boolean fields start as false when never assigned.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private boolean sendNotify;
        private boolean sendSMS;
        private String ownerPhone;
        private String photo;
        private String procInsId;
        private String remarks;
        /**
         * Same primitive-long rule as auditTime: 0 when unset.
         */
        private long sendSmsTime;
        private String showName;
        private String status;
        private String statusLabel;
        private String type;
        private String typeId;
        /**
         * The updater is typed UserBean while the creator is CreateByBean, so the two are not
         * interchangeable.
         */
        private UserBean updateBy;
        private String updateDate;
        private String phoneType;
        private String editAddPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIsCompanyQuery so that, by the JavaBeans rule for boolean "is" accessors, the
         * property name comes out as isCompanyQuery, matching the field; renaming it to
         * isCompanyQuery() would change that property name.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        /**
         * Setter keeps the setIs prefix to pair with the isIs getter under the same property name.
         */
        public void setIsCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public boolean isSendNotify() {
            return sendNotify;
        }

        public void setSendNotify(boolean sendNotify) {
            this.sendNotify = sendNotify;
        }

        public boolean isSendSMS() {
            return sendSMS;
        }

        public void setSendSMS(boolean sendSMS) {
            this.sendSMS = sendSMS;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getCheckWay() {
            return checkWay;
        }

        public void setCheckWay(String checkWay) {
            this.checkWay = checkWay;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public long getSendSmsTime() {
            return sendSmsTime;
        }

        public void setSendSmsTime(long sendSmsTime) {
            this.sendSmsTime = sendSmsTime;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public String getEditAddPhone() {
            return editAddPhone;
        }

        public void setEditAddPhone(String editAddPhone) {
            this.editAddPhone = editAddPhone;
        }
    }

    /**
     * One entry of DataBean.listCall: a display name and a voice URL, plus the same two flags used
     * elsewhere.
     */
    public static class ListCallBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Stored as given, with no URL validation.
         */
        private String voiceUrl;

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
