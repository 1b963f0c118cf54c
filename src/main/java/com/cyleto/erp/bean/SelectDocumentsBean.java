/*
 * Holds a list of documents, each with an href, id, name and spot string. The outer class extends
 * nothing and is not Serializable, while each DataBean is.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class SelectDocumentsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String href;
        private String id;
        private String name;
        private String spot;

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpot() {
            return spot;
        }
    }
}
