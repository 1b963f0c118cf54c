/*
 * Approval-list response extending BaseListBean. Each entry in data.list pairs an ActBean with id,
 * procInsId, status and totalMoney, all strings, read through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBrokerageValidateApplyApprovalListBean extends BaseListBean {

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
        private String procInsId;
        private String status;
        private String totalMoney;

        public ActBean getAct() {
            return act;
        }

        public String getId() {
            return id;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
