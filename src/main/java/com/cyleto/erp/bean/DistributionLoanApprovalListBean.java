/*
 * Holds a list of distribution loan approval records and turns each record into a BusinessBean.
 * The outer bean wraps a DataBean carrying the rows and a total put-out money figure. Each
 * ListBean row copies its apply date and six workflow values from its nested ActBean into a new
 * BusinessBean. Rows share no state, and convertToBusinessBean only reads fields already set on
 * its row.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

import java.util.List;

public class DistributionLoanApprovalListBean extends BaseListBean {
    /**
     * Stays null until setData is called, so callers of getData must allow for a null result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Kept as a String, like each row's putOutMoney, so no numeric parsing or rounding happens
         * in this class.
         */
        private String totalPutOutMoney;

        public String getTotalPutOutMoney() {
            return totalPutOutMoney;
        }

        public void setTotalPutOutMoney(String totalPutOutMoney) {
            this.totalPutOutMoney = totalPutOutMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Boolean flags use getters named isIsCompanyQuery and isIsNewRecord, so any mapping keyed on
     * property names sees those names.
     */
    public static class ListBean {
        /**
         * May be null; convertToBusinessBean checks it before each read and falls back to empty
         * strings.
         */
        private ActBean act;

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String createDate;
        private String updateDate;
        private String distributorId;
        private String putOutMoney;
        private String payeeName;
        /**
         * Unlike the two boolean flags above, this flag is stored as a String.
         */
        private String isSupplement;
        private String applyDate;
        private String distributorName;
        private String unitName;
        private String procInsId;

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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getIsSupplement() {
            return isSupplement;
        }

        public void setIsSupplement(String isSupplement) {
            this.isSupplement = isSupplement;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        /**
         * Builds a new BusinessBean on each call, so callers receive a separate object every time.
         * For example, a row whose act is null gets its applyDate as createTime and an empty
         * string in procDefName, processDefinitionId, processInstanceId, taskId, taskName and
         * varStatus.
         */
        public BusinessBean convertToBusinessBean() {
            BusinessBean bean = new BusinessBean();
            // The creation time comes from applyDate, not createDate, and is copied as-is without
            // a null check.
            bean.createTime = this.applyDate;
            // Each act value passes through StrOperateUtils.handleEmptyData with an empty-string
            // fallback. The null check on act is repeated on every line so a missing act never
            // triggers a NullPointerException.
            bean.procDefName = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getProceDefName(), "");
            bean.processDefinitionId = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getProcDefId(), "");
            // The instance id comes from the act, not from this row's own procInsId field.
            bean.processInstanceId = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getProcInsId(), "");
            bean.taskId = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getTaskId(), "");
            bean.taskName = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getTaskName(), "");
            bean.varStatus = act == null ? "" : StrOperateUtils.handleEmptyData(this.act.getStatus(), "");
            return bean;
        }
    }
}
