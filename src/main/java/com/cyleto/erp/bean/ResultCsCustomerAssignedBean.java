/*
 * Holds a customer assignment result whose data carries a list of id strings named failIds and a
 * tip string. Callers handle both a null and an empty list.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCsCustomerAssignedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> failIds;
        private String tip;

        public List<String> getFailIds() {
            return failIds;
        }

        public String getTip() {
            return tip;
        }
    }
}
