/*
 * Response for one repayment application. data holds the BackMoneyApplyBean, a realCompanyId and
 * the TaskBean list. The application carries bank details, a link to the related BorrowMoneyBean,
 * the collection type with its label, the repayment amount and date, the file strings, the creator
 * and a nested repayment user. Every value is read-only through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBackMoneyApplyViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class BackMoneyApplyBean implements Serializable {

        private String appliDate;
        private String bank;
        private String bankBranch;
        private String bankNumber;
        /**
         * Links to the related borrow record through the shared BorrowMoneyBean type.
         */
        private BorrowMoneyBean borrowMoney;
        private String collectAccount;
        private String collectFile;
        /**
         * collectType is the raw value and collectTypeLabel its display text. They are stored
         * separately.
         */
        private String collectType;
        private String collectTypeLabel;
        private CreateByBean createBy;
        private String remarks;
        /**
         * The amount is a string, so callers parse it before comparing it with the borrowed sum.
         */
        private String repaymentAmount;
        private String repaymentDate;
        private String repaymentFile;
        /**
         * Uses the nested RepaymentUserBean instead of the shared UserBean. It exposes only a
         * name.
         */
        private RepaymentUserBean repaymentUser;

        public String getAppliDate() {
            return appliDate;
        }

        public String getBank() {
            return bank;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public BorrowMoneyBean getBorrowMoney() {
            return borrowMoney;
        }

        public String getCollectAccount() {
            return collectAccount;
        }

        public String getCollectFile() {
            return collectFile;
        }

        public String getCollectType() {
            return collectType;
        }

        public String getCollectTypeLabel() {
            return collectTypeLabel;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRepaymentAmount() {
            return repaymentAmount;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public String getRepaymentFile() {
            return repaymentFile;
        }

        public RepaymentUserBean getRepaymentUser() {
            return repaymentUser;
        }

        /**
         * Holds only the repaying user's name, with no id.
         */
        public static class RepaymentUserBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class DataBean implements Serializable {

        private ResultBackMoneyApplyViewBean.BackMoneyApplyBean backMoneyApply;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public ResultBackMoneyApplyViewBean.BackMoneyApplyBean getBackMoneyApply() {
            return backMoneyApply;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
