/*
 * Holds a list result, extending BaseListBean, whose single data object holds a list of
 * per-customer rows. Each row carries a count, a customer grade, a customer name, an office name
 * and a user name as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShareCustomerAnalyzeListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AutoListBean implements Serializable {

        /**
         * The count is kept as a String, so summing or sorting by it needs parsing by the caller.
         */
        private String allCount;
        private String customerGrade;
        private String customerName;
        private String specialOfficeName;
        private String userName;

        public String getAllCount() {
            return allCount;
        }

        public String getCustomerGrade() {
            return customerGrade;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getSpecialOfficeName() {
            return specialOfficeName;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * This names the row type declared above, not the same-named type in
         * ResultShareCustomerAnalyzeBean.
         */
        private List<ResultShareCustomerAnalyzeListBean.AutoListBean> autoList;

        public List<ResultShareCustomerAnalyzeListBean.AutoListBean> getAutoList() {
            return autoList;
        }
    }
}
