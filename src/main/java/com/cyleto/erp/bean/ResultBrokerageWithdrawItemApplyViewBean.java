/*
 * Holds the parsed result for viewing one brokerage withdrawal application, with the application
 * header, its line items, a company id and a task list gathered under one data object. Callers go
 * through getData() and then the DataBean getters, and any level may be null. Every field is
 * private with a getter only, and nothing here assigns it. Values can therefore be written only by
 * reflection or serialization, and an unset field reads as null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBrokerageWithdrawItemApplyViewBean extends BaseBean {

    /**
     * The only payload field. It is null when the response carried no data object, so check it
     * before calling the nested getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Header of the application: the creator, the creation date and sn, all kept as received.
     */
    public static class BrokerageWithdrawItemApplyBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        private String sn;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getSn() {
            return sn;
        }
    }

    /**
     * One line item of the application. money and month stay strings, so any arithmetic or date
     * handling needs parsing by the caller.
     */
    public static class BrokerageWithdrawItemListBean {

        private String attachment;
        private String money;
        private String month;
        private OfficeBean office;
        private String remarks;
        private String typeLabel;
        private UserBean user;

        public String getAttachment() {
            return attachment;
        }

        public String getMoney() {
            return money;
        }

        public String getMonth() {
            return month;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class DataBean implements Serializable {

        private ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemApplyBean brokerageWithdrawItemApply;
        /**
         * Holds one entry per line item. Nothing here initializes it, so it may be null as well as
         * empty.
         */
        private List<ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemListBean> brokerageWithdrawItemList;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemApplyBean getBrokerageWithdrawItemApply() {
            return brokerageWithdrawItemApply;
        }

        public List<ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemListBean> getBrokerageWithdrawItemList() {
            return brokerageWithdrawItemList;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
