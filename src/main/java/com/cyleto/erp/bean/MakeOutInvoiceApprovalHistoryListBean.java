/*
 * Extends BaseListBean with a list of approval-history entries. Each ListBean holds task data from
 * an ActBean, an end date, a flag, the starting user and a TempMapBean carrying a
 * SaleTicketApplyBean. convertToBusinessBean copies the act data into a new BusinessBean.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;
import java.io.Serializable;
import java.util.List;

public class MakeOutInvoiceApprovalHistoryListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MakeOutInvoiceApprovalHistoryListBean.ListBean> list;

        public List<MakeOutInvoiceApprovalHistoryListBean.ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * Has no getter; it is read only by convertToBusinessBean below.
         */
        private ActBean act;
        private String endDate;
        private String flag;
        private UserBean startUser;
        private String taskName;
        private MakeOutInvoiceApprovalHistoryListBean.TempMapBean tempMap;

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

        public MakeOutInvoiceApprovalHistoryListBean.TempMapBean getTempMap() {
            return tempMap;
        }

        /**
         * tempMap and the saleTicketApply inside it can both be set, so callers can attach a
         * ticket application after the entry is built.
         */
        public void setTempMap(MakeOutInvoiceApprovalHistoryListBean.TempMapBean tempMap) {
            this.tempMap = tempMap;
        }

        /**
         * Copies seven act values into a fresh BusinessBean: the start time into createTime, then
         * the definition name, definition id, instance id, task id, task name and variable status.
         * When act is null, each becomes ""; otherwise each value goes through
         * StrOperateUtils.handleEmptyData with "" as its fallback argument. All other BusinessBean
         * fields keep the values its constructor gives them.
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

    public static class TempMapBean implements Serializable {

        private SaleTicketApplyBean saleTicketApply;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }
    }
}
