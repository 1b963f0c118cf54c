/*
 * Carries one detail response: customer type, department and personal strings alongside a single
 * look record, all of them read-only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultOhShowLookDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String customerType;
        private String department;
        private String personal;
        /**
         * Null if the response held no look record; getSaleCustomerLook() returns it without any
         * check.
         */
        private SaleCustomerLookBean saleCustomerLook;

        public String getCustomerType() {
            return customerType;
        }

        public String getDepartment() {
            return department;
        }

        public String getPersonal() {
            return personal;
        }

        public SaleCustomerLookBean getSaleCustomerLook() {
            return saleCustomerLook;
        }
    }
}
