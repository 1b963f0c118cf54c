/*
 * Wraps one office record with an id and a name; only the nested DataBean implements Serializable,
 * not the wrapper.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class OhUserOfficeDetailBean {

    private DataBean data;

    public DataBean getData() {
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
