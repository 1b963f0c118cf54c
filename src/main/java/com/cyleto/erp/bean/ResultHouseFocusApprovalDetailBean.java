/*
 * Models a detail response for one application: DataBean bundles a realCompanyId, the application
 * record and a list of TaskBean entries. The application record links a CreateByBean, a HouseBean,
 * a creation date, remarks and a status label. The one setter in this file sits on DataBean, so
 * the application can be swapped after the response is read.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseFocusApprovalDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String realCompanyId;
        private ResultHouseFocusApprovalDetailBean.ShHouseFocusApplyBean shHouseFocusApply;
        private List<TaskBean> tasks;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public ResultHouseFocusApprovalDetailBean.ShHouseFocusApplyBean getShHouseFocusApply() {
            return shHouseFocusApply;
        }

        /**
         * Plain reference assignment: any other holder of the previous application object keeps
         * pointing at the old one.
         */
        public void setShHouseFocusApply(ResultHouseFocusApprovalDetailBean.ShHouseFocusApplyBean shHouseFocusApply) {
            this.shHouseFocusApply = shHouseFocusApply;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }
    }

    public static class ShHouseFocusApplyBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private HouseBean house;
        private String remarks;
        private String statusLabel;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public HouseBean getHouse() {
            return house;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
