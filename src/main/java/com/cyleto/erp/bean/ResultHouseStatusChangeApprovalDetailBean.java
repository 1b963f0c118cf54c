/*
 * Holds the detail of one house status change approval as plain data with no logic of its own. The
 * outer bean carries a single DataBean, which groups the workflow task list, the status change
 * record and the house it concerns. ShHouseChangeStatusBean holds the old and new house status
 * codes with their labels, the record status, a process instance id, and creator and updater
 * details. Every accessor only reads or writes one field, so calls may come in any order and unset
 * fields keep their defaults.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one DataBean payload to what BaseBean declares; getData returns that same object, so edits
 * made through it change this bean.
 */
public class ResultHouseStatusChangeApprovalDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getTasks returns this exact list reference, not a copy, so a caller that adds or removes
         * tasks changes the bean, and code iterating it must handle null when no list was set.
         */
        private List<TaskBean> tasks;

        private ShHouseChangeStatusBean shHouseChangeStatus;
        private String realCompanyId;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        public ShHouseChangeStatusBean getShHouseChangeStatus() {
            return shHouseChangeStatus;
        }

        public void setShHouseChangeStatus(ShHouseChangeStatusBean shHouseChangeStatus) {
            this.shHouseChangeStatus = shHouseChangeStatus;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TaskBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * shHouse is independent of shHouseChangeStatus.getHouseId(); nothing here keeps the two
         * in step.
         */
        private HouseBean shHouse;

        public HouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(HouseBean shHouse) {
            this.shHouse = shHouse;
        }
    }

    public static class ShHouseChangeStatusBean {

        private String id;
        /**
         * Primitive boolean, so it reads false rather than null when never set; its getter
         * isIsNewRecord exposes, by JavaBean naming, a property called isNewRecord.
         */
        private boolean isNewRecord;
        private String showName;
        private String remarks;


        private boolean isCompanyQuery;


        /**
         * getAct uses the act field declared further down; Java lets a method body refer to a
         * field declared later in the class.
         */
        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        private String houseId;
        private String oldHouseStatus;
        private String houseStatus;

        private String status;
        /**
         * Unlike isNewRecord and isCompanyQuery this flag is a String, so it can be null and its
         * accessors use get and set rather than is.
         */
        private String isVerify;

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        /**
         * createByMobile and createBy are both CreateByBean but separate fields; setting one
         * leaves the other unchanged.
         */
        private CreateByBean createByMobile;

        public CreateByBean getCreateByMobile() {
            return createByMobile;
        }

        public void setCreateByMobile(CreateByBean createByMobile) {
            this.createByMobile = createByMobile;
        }

        private ActBean act;

        private String processInstanceId;

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        /**
         * Each label getter returns its own stored text and is not computed from the matching code
         * (oldHouseStatus, houseStatus, status), so a caller that changes a code must also set its
         * label or the two disagree.
         */
        public String getOldHouseStatusLabel() {
            return oldHouseStatusLabel;
        }

        public void setOldHouseStatusLabel(String oldHouseStatusLabel) {
            this.oldHouseStatusLabel = oldHouseStatusLabel;
        }

        public String getHouseStatusLabel() {
            return houseStatusLabel;
        }

        public void setHouseStatusLabel(String houseStatusLabel) {
            this.houseStatusLabel = houseStatusLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        private String oldHouseStatusLabel;
        private String houseStatusLabel;
        private String statusLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        /**
         * updateBy is a UserBean while createBy is a CreateByBean, so code that handles creator
         * and updater alike cannot treat them as one type.
         */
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

        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getOldHouseStatus() {
            return oldHouseStatus;
        }

        public void setOldHouseStatus(String oldHouseStatus) {
            this.oldHouseStatus = oldHouseStatus;
        }

        public String getHouseStatus() {
            return houseStatus;
        }

        public void setHouseStatus(String houseStatus) {
            this.houseStatus = houseStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
