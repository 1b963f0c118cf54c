/*
 * Holds a funds transfer application list response. Each entry has allotMoney, applyState,
 * applyTime, id and statusLabel, reached through getData().getList().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultFundsTransferApplyListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the raw List type, so callers cast elements to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String allotMoney;
        /**
         * applyState and statusLabel are stored separately, and nothing here maps one to the
         * other.
         */
        private String applyState;
        private String applyTime;
        private String id;
        private String statusLabel;

        public String getAllotMoney() {
            return allotMoney;
        }

        public String getApplyState() {
            return applyState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getId() {
            return id;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
