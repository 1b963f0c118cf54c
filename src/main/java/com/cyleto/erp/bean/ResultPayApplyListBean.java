/*
 * Models a list response of rows with an act, reversal flags, an already-reversed amount, a
 * reversal count, an apply date, ids, a status with its label and a total. Every value is stored
 * as text and read through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultPayApplyListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw List: cast each element to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        /**
         * allowReverse and reverseRecordFlag are strings, not booleans, so callers compare them as
         * text.
         */
        private String allowReverse;
        /**
         * Separate from totleAmount, and the remainder is not computed here. For example, a total
         * of "100" with "30" already reversed must be parsed by the caller to get 70.
         */
        private String alreadyReverseAmount;
        private String appliDate;
        private String id;
        private String processInstanceId;
        /**
         * A count stored as text; parse it before any numeric use.
         */
        private String reverseListCount;
        private String reverseRecordFlag;
        private String status;
        private String statusLabel;
        private String totleAmount;

        public ActBean getAct() {
            return act;
        }

        public String getAllowReverse() {
            return allowReverse;
        }

        public String getAlreadyReverseAmount() {
            return alreadyReverseAmount;
        }

        public String getAppliDate() {
            return appliDate;
        }

        public String getId() {
            return id;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getReverseListCount() {
            return reverseListCount;
        }

        public String getReverseRecordFlag() {
            return reverseRecordFlag;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTotleAmount() {
            return totleAmount;
        }
    }
}
