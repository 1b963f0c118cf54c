/*
 * Holds a list of companies given by id and name. The outer class extends nothing and is not
 * Serializable itself, while each DataBean is.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class SelectDistributorSourceCompanyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
