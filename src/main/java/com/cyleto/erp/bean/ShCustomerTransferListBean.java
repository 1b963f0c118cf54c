/*
 * Wraps a list response: a BaseListBean plus a DataBean holding an isManager string and a list of
 * ShCustomerTransferBean records.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShCustomerTransferListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //字段与json保持一致
        private String isManager;
        /**
         * Null until setList runs; check before iterating, and note the getter returns this same
         * list, not a copy.
         */
        private List<ShCustomerTransferBean> list;

        public String getIsManager() {
            return isManager;
        }

        public void setIsManager(String isManager) {
            this.isManager = isManager;
        }

        public List<ShCustomerTransferBean> getList() {
            return list;
        }

        public void setList(List<ShCustomerTransferBean> list) {
            this.list = list;
        }


    }
}
