/*
 * Holds a result, extending BaseBean, whose data bundles a realCompanyId string, a ShHouseBean, a
 * ShHouseApplyBean and a list of TaskBean. DataBean and ShHouseApplyBean are nested static types,
 * and DataBean refers to ShHouseApplyBean by its qualified name.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShHouseValidApprovalDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String realCompanyId;
        private ShHouseBean shHouse;
        private ResultShHouseValidApprovalDetailBean.ShHouseApplyBean shHouseApply;
        private List<TaskBean> taskList;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public ResultShHouseValidApprovalDetailBean.ShHouseApplyBean getShHouseApply() {
            return shHouseApply;
        }

        /**
         * This is the only setter in the file, so shHouseApply is the one part a caller can
         * replace after the object is filled.
         */
        public void setShHouseApply(ResultShHouseValidApprovalDetailBean.ShHouseApplyBean shHouseApply) {
            this.shHouseApply = shHouseApply;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }

    /**
     * Every field here is read-only, and createDate is kept as an unparsed String.
     */
    public static class ShHouseApplyBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private String reason;
        private String statusLabel;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReason() {
            return reason;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
