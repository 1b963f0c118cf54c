/*
 * Carries one payment-application detail: a list of ResultClListBean entries, item rows, loan
 * statistics, the application itself, a company id and task entries. Each item row holds an
 * ArrayList of apply entries, a number, a sale deal and a type with an id and a name. The
 * application record is the only place with setters, for status and statusLabel, so those two can
 * be rewritten while every other value stays as filled.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultPayApplyDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The element type is the top-level ResultClListBean, not a nested class.
         */
        private List<ResultClListBean> clList;
        private List<ResultPayApplyDetailBean.ItemListBean> itemList;
        /**
         * The field is named loanStatistics although its type is StatisticsBean; the getter
         * follows the field name.
         */
        private ResultPayApplyDetailBean.StatisticsBean loanStatistics;
        private ResultPayApplyDetailBean.PaymentApplyBean paymentApply;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public List<ResultClListBean> getClList() {
            return clList;
        }

        public List<ResultPayApplyDetailBean.ItemListBean> getItemList() {
            return itemList;
        }

        public ResultPayApplyDetailBean.StatisticsBean getLoanStatistics() {
            return loanStatistics;
        }

        public ResultPayApplyDetailBean.PaymentApplyBean getPaymentApply() {
            return paymentApply;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }

    public static class ItemListBean implements Serializable {

        /**
         * Declared as ArrayList rather than List, so getApplyList() exposes ArrayList methods and
         * any value stored here must be an ArrayList.
         */
        private ArrayList<ApplyListBean> applyList;
        private String number;
        private SaleDealBean saleDeal;
        private ResultPayApplyDetailBean.TypeBean type;

        public ArrayList<ApplyListBean> getApplyList() {
            return applyList;
        }

        public String getNumber() {
            return number;
        }

        public SaleDealBean getSaleDeal() {
            return saleDeal;
        }

        public ResultPayApplyDetailBean.TypeBean getType() {
            return type;
        }
    }

    public static class PaymentApplyBean implements Serializable {

        private String accountInformation;
        private String accountType;
        private String appliDate;
        private String bank;
        private String bankBranch;
        private String cancelFlag;
        private CreateByBean createBy;
        /**
         * A single string; this class does not split it.
         */
        private String files;
        private String payeeName;
        private String reason;
        private String status;
        private String statusLabel;
        /**
         * Total stored as text; parse it before doing arithmetic.
         */
        private String totleAmount;
        private String type;
        private String typeLabel;

        public String getAccountInformation() {
            return accountInformation;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAppliDate() {
            return appliDate;
        }

        public String getBank() {
            return bank;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getFiles() {
            return files;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Writes status only. statusLabel has to be set separately, or the two can disagree.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        /**
         * Independent of setStatus, so call both to keep the code and the label in step.
         */
        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getTotleAmount() {
            return totleAmount;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }
    }

    /**
     * Holds a single amount stored as text, named putOutMoney.
     */
    public static class StatisticsBean implements Serializable {

        private String putOutMoney;

        public String getPutOutMoney() {
            return putOutMoney;
        }
    }

    /**
     * Same id and name shape as ResultPayApplyApprovalListBean.TypeListBean, but a distinct type,
     * so values cannot be assigned from one to the other.
     */
    public static class TypeBean implements Serializable {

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
