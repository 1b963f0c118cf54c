/*
 * Models a reimbursement response as three nested levels. The outer bean holds a DataBean, which
 * holds one OaReimburseBean, which holds the bank details, amounts, a borrow-money item and a list
 * of ResultCostBean cost lines. Every member is a getter with no setter, so values change only
 * through code that reaches the fields directly. A caller walking from getData down to getCostList
 * must check each step for null, since every reference field starts as null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultReimburseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ResultReimburseBean.OaReimburseBean oaReimburse;

        public ResultReimburseBean.OaReimburseBean getOaReimburse() {
            return oaReimburse;
        }
    }

    public static class OaReimburseBean implements Serializable {

        private String attachedPath;
        private String bank;
        private String bankAccount;
        private String bankBranch;
        private String bankNum;
        private ResultGetPassBorrowListBean.ResultPassBorrowItemBean borrowMoney;
        /**
         * Nothing here sums the cost lines' amount values into totalAmount or checks totalNumber
         * against the list size, so the totals and the list can disagree.
         */
        private List<ResultReimburseBean.ResultCostBean> costList;
        /**
         * isPaycard is a String rather than a boolean, so it can hold any text, and a test on it
         * must compare strings.
         */
        private String isPaycard;
        private String number;
        private String payType;
        private String payTypeLabel;
        /**
         * realAmount and totalAmount are separate Strings, and no difference between them is
         * computed here.
         */
        private String realAmount;
        private String status;
        private String totalAmount;
        private String totalNumber;

        public String getAttachedPath() {
            return attachedPath;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankNum() {
            return bankNum;
        }

        public ResultGetPassBorrowListBean.ResultPassBorrowItemBean getBorrowMoney() {
            return borrowMoney;
        }

        public List<ResultReimburseBean.ResultCostBean> getCostList() {
            return costList;
        }

        public String getIsPaycard() {
            return isPaycard;
        }

        public String getNumber() {
            return number;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalNumber() {
            return totalNumber;
        }
    }

    public static class ResultCostBean implements Serializable {

        private String amount;
        private String billNum;
        private String enclosure;
        private String explanation;
        private OfficeBean office;
        private String type;
        private String typeLabel;

        public String getAmount() {
            return amount;
        }

        public String getBillNum() {
            return billNum;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public String getExplanation() {
            return explanation;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }
    }
}
