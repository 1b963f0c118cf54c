/*
 * Wraps a detail result in a single nested DataBean reached through getData, on top of the fields
 * of BaseBean. DataBean gathers many independent values: flags and ratios kept as Strings, several
 * nested result objects, and lists of roles, allocations, tasks and companies. Some types appear
 * more than once under different field names, so the field name, not the type, tells which part is
 * meant. Nothing is derived or checked; each accessor only reads or writes its own field, and all
 * fields stay null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 功能：标记详情结果实体
 */

public class ResultSignDetailBean extends BaseBean {

    /**
     * Null until setData is called, so every caller must check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain value holder with one getter and setter per field and no logic, so fields can be set
     * in any order and any combination.
     */
    public static class DataBean {

        /**
         * isAuthentication is a String rather than a boolean, so callers test it by comparing
         * text; null means it was never set.
         */
        private String isAuthentication;
        private String department;
        private String personal;
        /**
         * shIntention, act, shEarnest and payEarnest each hold a whole nested object; this class
         * never creates them, so each stays null until its setter is called.
         */
        private ShIntentionBean shIntention;
        private ActBean act;
        private ShEarnestBean shEarnest;
        private PayEarnestBean payEarnest;
        private ResultShDealReportBean shDealReport;
        /**
         * backIntention and backReceipt share the type ResultBackReceiptBean but are separate
         * fields; setting one never fills the other.
         */
        private ResultBackReceiptBean backIntention;
        /**
         * backEarnest uses its own type, ResultBackEarnest, unlike the two ResultBackReceiptBean
         * fields.
         */
        private ResultBackEarnest backEarnest;
        /**
         * roleList and otherRoleList are both lists of RoleListBean, kept apart; allocationList
         * and otherAllocationList follow the same pattern.
         */
        private List<RoleListBean> roleList;
        private List<AllocationListBean> allocationList;
        /**
         * Held as a String, so any yes or no test on it has to compare text.
         */
        private String shAllowcationIsFive;
        private List<TaskBean> taskList;
        /**
         * receipt, addReceipt, laReceipt and buReceipt are four independent fields of the same
         * type ResultReceiptBean; each has its own accessor pair.
         */
        private ResultReceiptBean receipt;
        private List<AllocationListBean> otherAllocationList;
        private List<RoleListBean> otherRoleList;
        private ResultBackReceiptBean backReceipt;
        private ResultReceiptBean addReceipt;
        private ResultReceiptBean laReceipt;
        private ResultReceiptBean buReceipt;
        private List<CompanyBean> groupCompanyList;
        /**
         * A ratio kept as a String; anyone doing arithmetic with it must parse it and handle null
         * or text that is not a number.
         */
        private String serChargeRatio;
        private String realCompanyId;
        private String formTag;
        private String hideNumber;


        /**
         * Accessors come in a different order from the field declarations; this order has no
         * effect on behaviour.
         */
        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        public String getSerChargeRatio() {
            return serChargeRatio;
        }

        public void setSerChargeRatio(String serChargeRatio) {
            this.serChargeRatio = serChargeRatio;
        }

        public List<CompanyBean> getGroupCompanyList() {
            return groupCompanyList;
        }

        /**
         * Stores the given list reference directly, with no copy and no null check, as every list
         * setter in this class does.
         */
        public void setGroupCompanyList(List<CompanyBean> groupCompanyList) {
            this.groupCompanyList = groupCompanyList;
        }

        public ResultReceiptBean getBuReceipt() {
            return buReceipt;
        }

        public void setBuReceipt(ResultReceiptBean buReceipt) {
            this.buReceipt = buReceipt;
        }

        public ResultReceiptBean getLaReceipt() {
            return laReceipt;
        }

        public void setLaReceipt(ResultReceiptBean laReceipt) {
            this.laReceipt = laReceipt;
        }

        public ResultBackReceiptBean getBackReceipt() {
            return backReceipt;
        }

        public void setBackReceipt(ResultBackReceiptBean backReceipt) {
            this.backReceipt = backReceipt;
        }

        public List<RoleListBean> getOtherRoleList() {
            return otherRoleList;
        }

        public void setOtherRoleList(List<RoleListBean> otherRoleList) {
            this.otherRoleList = otherRoleList;
        }

        public List<AllocationListBean> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<AllocationListBean> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        public ResultReceiptBean getAddReceipt() {
            return addReceipt;
        }

        public void setAddReceipt(ResultReceiptBean addReceipt) {
            this.addReceipt = addReceipt;
        }

        public ResultReceiptBean getReceipt() {
            return receipt;
        }

        public void setReceipt(ResultReceiptBean receipt) {
            this.receipt = receipt;
        }

        public String getShAllowcationIsFive() {
            return shAllowcationIsFive;
        }

        public void setShAllowcationIsFive(String shAllowcationIsFive) {
            this.shAllowcationIsFive = shAllowcationIsFive;
        }

        public ShIntentionBean getShIntention() {
            return shIntention;
        }

        public void setShIntention(ShIntentionBean shIntention) {
            this.shIntention = shIntention;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public PayEarnestBean getPayEarnest() {
            return payEarnest;
        }

        public void setPayEarnest(PayEarnestBean payEarnest) {
            this.payEarnest = payEarnest;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }

        public void setShEarnest(ShEarnestBean shEarnest) {
            this.shEarnest = shEarnest;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(ResultShDealReportBean shDealReport) {
            this.shDealReport = shDealReport;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public List<AllocationListBean> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<AllocationListBean> allocationList) {
            this.allocationList = allocationList;
        }

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<RoleListBean> roleList) {
            this.roleList = roleList;
        }

        public ResultBackEarnest getBackEarnest() {
            return backEarnest;
        }

        public void setBackEarnest(ResultBackEarnest backEarnest) {
            this.backEarnest = backEarnest;
        }

        public ResultBackReceiptBean getBackIntention() {
            return backIntention;
        }

        public void setBackIntention(ResultBackReceiptBean backIntention) {
            this.backIntention = backIntention;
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

        public String getFormTag() {
            return formTag;
        }

        public void setFormTag(String formTag) {
            this.formTag = formTag;
        }
    }

}
