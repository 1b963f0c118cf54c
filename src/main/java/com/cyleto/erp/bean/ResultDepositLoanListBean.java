/*
 * Holds a deposit loan list response. DataBean holds a statics string beside the list. Each
 * ListBean keeps the creator, creation date, customer and house names, loan status label,
 * payEarnestPay with its date, and a process instance id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultDepositLoanListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * Kept as one string as received, and not computed from the list here.
         */
        private String statics;

        /**
         * Unlike the raw getList methods in similar beans, this one returns List<ListBean>, so no
         * cast is needed.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getStatics() {
            return statics;
        }
    }

    public static class ListBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private String customerName;
        private String houseName;
        private String loanStatusLabel;
        private String payEarnestPay;
        private String payEarnestPayDate;
        private String processInstanceId;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getLoanStatusLabel() {
            return loanStatusLabel;
        }

        /**
         * payEarnestPay and payEarnestPayDate are both strings, so parse them before arithmetic or
         * date comparison.
         */
        public String getPayEarnestPay() {
            return payEarnestPay;
        }

        public String getPayEarnestPayDate() {
            return payEarnestPayDate;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }
    }
}
