/*
 * Models a list response whose rows hold an act, ids, create and update dates, a status code with
 * its label and an amount stored as text. Callers go through getData(), then getList(), then cast
 * each row.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultLoanApplyListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw return type: elements arrive as Object and need a cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        private String createDate;
        private String id;
        private String objTypeLabel;
        /**
         * Paired with statusLabel below. The class does no mapping between the two, so both are
         * read as delivered.
         */
        private String status;
        private String statusLabel;
        /**
         * Text rather than a number, so it has to be parsed before it can be summed or compared.
         */
        private String totalAmount;
        private String updateDate;

        public ActBean getAct() {
            return act;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getObjTypeLabel() {
            return objTypeLabel;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
