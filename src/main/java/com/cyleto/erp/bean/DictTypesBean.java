/*
 * Holds a list of DataBean entries, each a label and value string pair with getters only. DataBean
 * is Serializable, but the outer wrapper is not.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DictTypesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
