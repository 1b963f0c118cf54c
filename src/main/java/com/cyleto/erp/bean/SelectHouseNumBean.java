/*
 * Holds a list of key and value pairs, each of which can carry a MakeOutInvoiceCommissionInfoBean.
 * DataBean has setters for every field, so a caller can build entries itself or attach commission
 * info to an existing entry. The outer class extends nothing and is not Serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class SelectHouseNumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private MakeOutInvoiceCommissionInfoBean commissionInfo;
        private String key;
        private String value;

        public MakeOutInvoiceCommissionInfoBean getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(MakeOutInvoiceCommissionInfoBean commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
