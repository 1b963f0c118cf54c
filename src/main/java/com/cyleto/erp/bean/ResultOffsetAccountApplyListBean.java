/*
 * Models a list response of rows that each carry an act, an apply date, back, repair and reverse
 * amounts stored as text, and a status with its label. Callers go through getData() and getList()
 * and then cast each element to ListBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOffsetAccountApplyListBean extends BaseListBean {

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
        private String applyDate;
        /**
         * The three amounts are independent strings. Any total or comparison has to parse them
         * first, because this class does no arithmetic.
         */
        private String backAmount;
        private String id;
        private String repairAmount;
        private String reverseAmount;
        /**
         * Code and label come in as a pair; neither can be changed here.
         */
        private String status;
        private String statusLabel;

        public ActBean getAct() {
            return act;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getBackAmount() {
            return backAmount;
        }

        public String getId() {
            return id;
        }

        public String getRepairAmount() {
            return repairAmount;
        }

        public String getReverseAmount() {
            return reverseAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
