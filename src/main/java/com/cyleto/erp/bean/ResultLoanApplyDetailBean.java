/*
 * Carries one detail response: a borrowed-money record, a company id and a list of task entries,
 * all read through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultLoanApplyDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private BorrowMoneyBean borrowMoney;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public BorrowMoneyBean getBorrowMoney() {
            return borrowMoney;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        /**
         * Returns the stored reference itself, so changes made to the returned list also show up
         * in this bean.
         */
        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
