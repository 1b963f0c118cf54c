/*
 * Models a list response of approval rows plus a typeList of id and name pairs that applies to the
 * whole response. Rows carry an account type, an act, an apply date, a creator, ids, a status with
 * its label and a total stored as text. TypeListBean is also the element type of
 * ResultPayApprovalPayTypeListBean's list, so changing it affects both.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultPayApplyApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * Refers to the nested TypeListBean. Its getter is typed, unlike getList().
         */
        private List<ResultPayApplyApprovalListBean.TypeListBean> typeList;

        /**
         * Raw List: elements come back as Object and need a cast to ListBean.
         */
        public List getList() {
            return list;
        }

        public List<ResultPayApplyApprovalListBean.TypeListBean> getTypeList() {
            return typeList;
        }
    }

    public static class ListBean implements Serializable {

        private String accountType;
        private ActBean act;
        private String appliDate;
        private CreateByBean createBy;
        private String id;
        private String procInsId;
        private String status;
        private String statusLabel;
        /**
         * Total stored as text; parse it before arithmetic.
         */
        private String totleAmount;

        public String getAccountType() {
            return accountType;
        }

        public ActBean getAct() {
            return act;
        }

        public String getAppliDate() {
            return appliDate;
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

    /**
     * A plain id and name pair. It does not override equals, so two instances with the same id are
     * still distinct in collections.
     */
    public static class TypeListBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
