/*
 * Holds the detail view of a single cash-flow record. DataBean ties together the record, a list of
 * share entries, a company id and the task list, and callers reach each part through getData() and
 * the DataBean getters. Every value, money and date included, is a string as received. No setter
 * exists, so each field stays null unless set by reflection or serialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCashFlowRecordViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The record's bank card, bank name and branch, paper references, two account type names,
     * target and type. The first and second account type names are separate strings, and this
     * class enforces no link between them.
     */
    public static class CashFlowRecordBean implements Serializable {

        private String bankCard;
        private String bankName;
        private String branch;
        private String date;
        private String evidencePaper;
        private String explainPaper;
        private String firstAccountTypeName;
        private String money;
        private String remarks;
        private String secondAccountTypeName;
        private String target;
        private String type;

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranch() {
            return branch;
        }

        public String getDate() {
            return date;
        }

        public String getEvidencePaper() {
            return evidencePaper;
        }

        public String getExplainPaper() {
            return explainPaper;
        }

        public String getFirstAccountTypeName() {
            return firstAccountTypeName;
        }

        public String getMoney() {
            return money;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSecondAccountTypeName() {
            return secondAccountTypeName;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One share entry with money, name and type. Nothing here checks that share amounts add up to
     * the record's money.
     */
    public static class CashFlowRecordShareListBean implements Serializable {

        private String money;
        private String name;
        private String type;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    public static class DataBean implements Serializable {

        private ResultCashFlowRecordViewBean.CashFlowRecordBean cashFlowRecord;
        /**
         * May be null or empty, and both cases must be handled before iterating.
         */
        private List<ResultCashFlowRecordViewBean.CashFlowRecordShareListBean> cashFlowRecordShareList;
        /**
         * The pair realCompanyId and taskList also appears, with the same names, in the withdrawal
         * and house price view beans of this package.
         */
        private String realCompanyId;
        private List<TaskBean> taskList;

        public ResultCashFlowRecordViewBean.CashFlowRecordBean getCashFlowRecord() {
            return cashFlowRecord;
        }

        public List<ResultCashFlowRecordViewBean.CashFlowRecordShareListBean> getCashFlowRecordShareList() {
            return cashFlowRecordShareList;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
