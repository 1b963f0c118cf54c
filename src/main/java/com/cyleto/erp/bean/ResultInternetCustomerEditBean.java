/*
 * Models the edit response for a customer: DataBean reuses
 * ResultInternetCustomerDetailBean.DataBean as csCustomer and adds department and personal strings
 * plus two small wrappers, PropertyBean with defaultVal and PropertyValueBean with proValue. The
 * outer class also declares Serializable itself besides extending BaseBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultInternetCustomerEditBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Same type as the detail response payload, so code that reads a detail DataBean can take
         * this field unchanged.
         */
        private ResultInternetCustomerDetailBean.DataBean csCustomer;
        private String department;
        private String personal;
        private PropertyBean property;
        private PropertyValueBean propertyValue;

        public ResultInternetCustomerDetailBean.DataBean getCsCustomer() {
            return csCustomer;
        }

        public String getDepartment() {
            return department;
        }

        public String getPersonal() {
            return personal;
        }

        public PropertyBean getProperty() {
            return property;
        }

        public PropertyValueBean getPropertyValue() {
            return propertyValue;
        }

        public static class PropertyBean implements Serializable {

            private String defaultVal;

            public String getDefaultVal() {
                return defaultVal;
            }
        }

        public static class PropertyValueBean implements Serializable {

            private String proValue;

            public String getProValue() {
                return proValue;
            }
        }
    }
}
