/*
 * Holds a result whose single data object carries a customer's id, name, phone and id number, plus
 * a task id. All five are unparsed strings. Nothing in this class assigns them, so each stays null
 * unless filled from outside.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultShIntentionFormBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String customerId;
        private String customerName;
        private String customerPhone;
        private String idNumber;
        private String taskId;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
