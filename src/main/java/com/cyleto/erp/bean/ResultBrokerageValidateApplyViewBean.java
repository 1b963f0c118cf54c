/*
 * Response for one validation application. data holds the BrokerageValidateApplyBean header, a
 * list of BrokerageHistoryListBean entries, a realCompanyId and the TaskBean list. Each history
 * entry records base, added and withdrawn amounts, a change point and label, a related month, a
 * role name, a user and whether the change was automatic, all as strings. Getters are the only
 * access, and nothing here computes totals.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBrokerageValidateApplyViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class BrokerageHistoryListBean implements Serializable {

        /**
         * addMoney, baseMoney and withdrawMoney are separate strings. The class neither sums them
         * nor checks them against totalMoney in the header.
         */
        private String addMoney;
        private String baseMoney;
        private String changePoint;
        private String changeTypeLabel;
        private String createDate;
        private String dealName;
        /**
         * isAuto is text rather than a boolean, so callers compare its string value.
         */
        private String isAuto;
        /**
         * relatedMonth is kept as an unparsed string, separate from createDate.
         */
        private String relatedMonth;
        private String remarks;
        private String roleName;
        private UserBean user;
        private String withdrawMoney;

        public String getAddMoney() {
            return addMoney;
        }

        public String getBaseMoney() {
            return baseMoney;
        }

        public String getChangePoint() {
            return changePoint;
        }

        public String getChangeTypeLabel() {
            return changeTypeLabel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDealName() {
            return dealName;
        }

        public String getIsAuto() {
            return isAuto;
        }

        public String getRelatedMonth() {
            return relatedMonth;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRoleName() {
            return roleName;
        }

        public UserBean getUser() {
            return user;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }
    }

    public static class BrokerageValidateApplyBean implements Serializable {

        private CreateByBean createBy;
        private String createDate;
        /**
         * isValidate is also a string flag and must be compared as text.
         */
        private String isValidate;
        private String remarks;
        private String sn;
        /**
         * totalMoney arrives as given and is not derived from the history entries.
         */
        private String totalMoney;

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsValidate() {
            return isValidate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * One entry per recorded change. Its order is whatever the response supplies.
         */
        private List<ResultBrokerageValidateApplyViewBean.BrokerageHistoryListBean> brokerageHistoryList;
        private ResultBrokerageValidateApplyViewBean.BrokerageValidateApplyBean brokerageValidateApply;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public List<ResultBrokerageValidateApplyViewBean.BrokerageHistoryListBean> getBrokerageHistoryList() {
            return brokerageHistoryList;
        }

        public ResultBrokerageValidateApplyViewBean.BrokerageValidateApplyBean getBrokerageValidateApply() {
            return brokerageValidateApply;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
