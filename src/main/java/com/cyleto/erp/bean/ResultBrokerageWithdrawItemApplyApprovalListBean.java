/*
 * Approval-list response extending BaseListBean. Each entry in data.list pairs an ActBean with id,
 * money, procInsId and status, all strings, read through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBrokerageWithdrawItemApplyApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns a raw List, so each element must be cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        private String id;
        private String money;
        private String procInsId;
        private String status;

        public ActBean getAct() {
            return act;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public String getStatus() {
            return status;
        }
    }
}
