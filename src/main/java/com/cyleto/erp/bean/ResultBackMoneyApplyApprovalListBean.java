/*
 * Approval-list response extending BaseListBean. Each entry in data.list pairs an ActBean with id,
 * procInsId, status and repaymentAmount, all strings, read through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBackMoneyApplyApprovalListBean extends BaseListBean {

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
        private String repaymentAmount;
        private String status;

        public ActBean getAct() {
            return act;
        }

        public String getId() {
            return id;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public String getRepaymentAmount() {
            return repaymentAmount;
        }

        public String getStatus() {
            return status;
        }
    }
}
