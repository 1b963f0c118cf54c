/*
 * Models a list response extending BaseListBean whose data carries ListBean rows plus a statics
 * string next to the list. Each row holds a customer name, a house full name, a mainFlowInstId,
 * pay and payDate, the process creation date and creator name, and a status label, all as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultIntentRefundListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private String statics;

        /**
         * Raw List return; elements need a cast to ListBean, and the list can be null while
         * statics is still set.
         */
        public List getList() {
            return list;
        }

        public String getStatics() {
            return statics;
        }
    }

    public static class ListBean implements Serializable {

        private String customerName;
        private String houseFullName;
        private String mainFlowInstId;
        /**
         * Text value; parse it before summing, e.g. new BigDecimal("10.50") keeps both decimals.
         */
        private String pay;
        private String payDate;
        private String procCreateDate;
        private String procCreateUserName;
        private String statusLabel;

        public String getCustomerName() {
            return customerName;
        }

        public String getHouseFullName() {
            return houseFullName;
        }

        public String getMainFlowInstId() {
            return mainFlowInstId;
        }

        public String getPay() {
            return pay;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getProcCreateDate() {
            return procCreateDate;
        }

        public String getProcCreateUserName() {
            return procCreateUserName;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
