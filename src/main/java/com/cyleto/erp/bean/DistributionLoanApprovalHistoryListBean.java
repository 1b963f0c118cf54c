/*
 * Extends BaseListBean with a list of DataBean entries, each holding approval history fields and
 * an ActBean. convertToBusinessBean copies seven values from the ActBean into a new BusinessBean
 * and passes each through StrOperateUtils.handleEmptyData with an empty-string default. A DataBean
 * can also carry a TempMapBean that wraps a DistributorBillsBean, so those values are reached
 * through getTempMap().getDistributorBills().
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;
import java.io.Serializable;
import java.util.List;

public class DistributionLoanApprovalHistoryListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Has no getter and is read only inside convertToBusinessBean.
         */
        private ActBean act;
        private String endDate;
        private String flag;
        private UserBean startUser;
        private String taskName;
        private DistributionLoanApprovalHistoryListBean.TempMapBean tempMap;

        public String getEndDate() {
            return endDate;
        }

        public String getFlag() {
            return flag;
        }

        public UserBean getStartUser() {
            return startUser;
        }

        public String getTaskName() {
            return taskName;
        }

        public DistributionLoanApprovalHistoryListBean.TempMapBean getTempMap() {
            return tempMap;
        }

        public void setTempMap(DistributionLoanApprovalHistoryListBean.TempMapBean tempMap) {
            this.tempMap = tempMap;
        }

        /**
         * Builds a new BusinessBean on each call, so edits to the result never reach this
         * DataBean. When act is null, all seven fields get the empty string and handleEmptyData is
         * not called. Otherwise each getter result, for example getProcInsStartTime for createTime
         * and getProceDefName for procDefName, goes through handleEmptyData with "" as its second
         * argument.
         */
        public BusinessBean convertToBusinessBean() {
            BusinessBean businessBean = new BusinessBean();
            businessBean.createTime = act == null ? "" : StrOperateUtils.handleEmptyData(act.getProcInsStartTime(), "");
            businessBean.procDefName = act == null ? "" : StrOperateUtils.handleEmptyData(act.getProceDefName(), "");
            businessBean.processDefinitionId = act == null ? "" : StrOperateUtils.handleEmptyData(act.getProcDefId(), "");
            businessBean.processInstanceId = act == null ? "" : StrOperateUtils.handleEmptyData(act.getProcInsId(), "");
            businessBean.taskId = act == null ? "" : StrOperateUtils.handleEmptyData(act.getTaskId(), "");
            businessBean.taskName = act == null ? "" : StrOperateUtils.handleEmptyData(act.getTaskName(), "");
            businessBean.varStatus = act == null ? "" : StrOperateUtils.handleEmptyData(act.getVarStatus(), "");
            return businessBean;
        }
    }

    public static class DistributorBillsBean implements Serializable {

        private String distributorName;
        private String putOutMoney;
        private String unitName;

        public String getDistributorName() {
            return distributorName;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public String getUnitName() {
            return unitName;
        }
    }

    /**
     * Holds only the DistributorBillsBean reference, which its getter and setter pass through
     * unchanged.
     */
    public static class TempMapBean implements Serializable {

        private DistributionLoanApprovalHistoryListBean.DistributorBillsBean distributorBills;

        public DistributionLoanApprovalHistoryListBean.DistributorBillsBean getDistributorBills() {
            return distributorBills;
        }

        public void setDistributorBills(DistributionLoanApprovalHistoryListBean.DistributorBillsBean distributorBills) {
            this.distributorBills = distributorBills;
        }
    }
}
