package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> allocationList;
        private PayEarnestOrBackIntentionBean payEarnest;
        private ShDealReportBean shDealReport;
        private ShEarnestBean shEarnest;

        public List<String> getAllocationList() {
            return allocationList;
        }

        public PayEarnestOrBackIntentionBean getPayEarnest() {
            return payEarnest;
        }

        public void setPayEarnest(PayEarnestOrBackIntentionBean payEarnest) {
            this.payEarnest = payEarnest;
        }

        public ShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }
    }
}
