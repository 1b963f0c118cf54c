package com.cyleto.erp.bean;

import java.util.List;

public class MakeOutInvoiceApprovalHistoryListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MakeOutInvoiceApprovalHistoryListBean.ListBean> list;

        public List<MakeOutInvoiceApprovalHistoryListBean.ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String endDate;
        private String flag;
        private StartUser startUser;
        private String taskName;
        private MakeOutInvoiceApprovalHistoryListBean.TempMapBean tempMap;

        public String getEndDate() {
            return endDate;
        }

        public String getFlag() {
            return flag;
        }

        public StartUser getStartUser() {
            return startUser;
        }

        public String getTaskName() {
            return taskName;
        }

        public MakeOutInvoiceApprovalHistoryListBean.TempMapBean getTempMap() {
            return tempMap;
        }

        public void setTempMap(MakeOutInvoiceApprovalHistoryListBean.TempMapBean tempMap) {
            this.tempMap = tempMap;
        }
    }

    public static class TempMapBean {

        private SaleTicketApplyBean saleTicketApply;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }
    }
}
