/*
 * Models a list response of approval rows. Each row has an act, an apply date, a creator, ids, two
 * reversal amounts stored as text, and a status with its label. Callers read getData() and
 * getList() and then cast each element, and no field can be changed through this class.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOffsetAccountApplyApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw List: elements must be cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private ActBean act;
        private String applyDate;
        private CreateByBean createBy;
        private String id;
        private String procInsId;
        /**
         * reverseAmount and reverseTotleAmount are separate text fields. Nothing here derives one
         * from the other or checks how they relate.
         */
        private String reverseAmount;
        private String reverseTotleAmount;
        /**
         * status and statusLabel are both filled from outside, and no code here keeps them
         * consistent.
         */
        private String status;
        private String statusLabel;

        public ActBean getAct() {
            return act;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getId() {
            return id;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public String getReverseAmount() {
            return reverseAmount;
        }

        public String getReverseTotleAmount() {
            return reverseTotleAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
