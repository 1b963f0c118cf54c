/*
 * Holds one approval-detail result as plain mutable objects. The outer class extends BaseBean and
 * adds a single data field. Its DataBean groups a key-user change record, a list of TaskBean
 * entries and a company id string. ShHouseKeyuserChangeBean carries that record's flat fields plus
 * nested user, house, act and variables objects. No method computes, validates or copies anything:
 * each getter returns what its setter last stored, setters can run in any order, and unset fields
 * read as null or false.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Only the data reference is added on top of BaseBean; it stays null until setData runs, so a
 * chain such as getData().getTasks() needs a null check first.
 */
public class ResultHouseKeyOwnerApprovalDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an instance of the outer class; its three values
     * are independent and none is filled in from the others.
     */
    public static class DataBean {

        private ShHouseKeyuserChangeBean shHouseKeyuserChange;
        private List<TaskBean> tasks;
        private String realCompanyId;

        public ShHouseKeyuserChangeBean getShHouseKeyuserChange() {
            return shHouseKeyuserChange;
        }

        public void setShHouseKeyuserChange(ShHouseKeyuserChangeBean shHouseKeyuserChange) {
            this.shHouseKeyuserChange = shHouseKeyuserChange;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }

        /**
         * Keeps the caller's list object itself, so later edits to that list show through
         * getTasks, and a null argument stays null instead of becoming an empty list.
         */
        public void setTasks(List<TaskBean> tasks) {
            this.tasks = tasks;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }
    }

    /**
     * Every reference field here starts null and both boolean flags start false until a setter
     * runs; no field is computed from another.
     */
    public static class ShHouseKeyuserChangeBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String id;
        private String remarks;
        private CreateByBean createBy;
        /**
         * Dates are kept as whatever text the setter receives; nothing here checks or converts a
         * format, so any reader that compares createDate or updateDate has to parse them first.
         */
        private String createDate;
        /**
         * updateBy and changeKeyUser share UserBean, while the creator is held twice, as createBy
         * and createByModel, in two different types that are set independently and can disagree.
         */
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private HouseBean shHouse;
        private UserBean changeKeyUser;
        private String applyKeyReceipt;
        private String changeKeyReceipt;
        private String status;
        /**
         * An opaque string; nothing in this class links it to act or variables, which are set on
         * their own.
         */
        private String processInstanceId;
        private VariablesBean variables;
        private CreateByModelBean createByModel;
        private String keyTypeLabel;
        //承租方钥匙方式
        private String keyTypeExce;
        private String keyRealRemarks;
        private String keyManager;
        /**
         * statusLabel is not derived from status, so the two can differ unless both setters are
         * called together.
         */
        private String statusLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The field already begins with is and the boolean getter adds its own is prefix, so
         * JavaBeans introspection names the property isCompanyQuery; renaming only the getter or
         * only the setter would split it into two properties.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same doubled prefix as isIsCompanyQuery, which keeps this getter and setIsNewRecord on
         * one property name.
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

        public HouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(HouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public UserBean getChangeKeyUser() {
            return changeKeyUser;
        }

        public void setChangeKeyUser(UserBean changeKeyUser) {
            this.changeKeyUser = changeKeyUser;
        }

        public String getApplyKeyReceipt() {
            return applyKeyReceipt;
        }

        public void setApplyKeyReceipt(String applyKeyReceipt) {
            this.applyKeyReceipt = applyKeyReceipt;
        }

        public String getChangeKeyReceipt() {
            return changeKeyReceipt;
        }

        public void setChangeKeyReceipt(String changeKeyReceipt) {
            this.changeKeyReceipt = changeKeyReceipt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public CreateByModelBean getCreateByModel() {
            return createByModel;
        }

        public void setCreateByModel(CreateByModelBean createByModel) {
            this.createByModel = createByModel;
        }

        public String getKeyRealRemarks() {
            return keyRealRemarks;
        }

        public void setKeyRealRemarks(String keyRealRemarks) {
            this.keyRealRemarks = keyRealRemarks;
        }

        public String getKeyManager() {
            return keyManager;
        }

        public void setKeyManager(String keyManager) {
            this.keyManager = keyManager;
        }

        /**
         * Declared among the accessors rather than with the other fields; placement has no effect
         * in Java, so it also starts null.
         */
        private String historyId;
        public String getHistoryId() {
            return historyId;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }

        public String getKeyTypeLabel() {
            return keyTypeLabel;
        }

        public void setKeyTypeLabel(String keyTypeLabel) {
            this.keyTypeLabel = keyTypeLabel;
        }

        public String getKeyTypeExce() {
            return keyTypeExce;
        }

        public void setKeyTypeExce(String keyTypeExce) {
            this.keyTypeExce = keyTypeExce;
        }

    }

}
