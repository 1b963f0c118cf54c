/*
 * Gathers an expense reimbursement: bank and payment details, total, real and offset amounts,
 * counts, status, workflow instance id, a linked BorrowMoneyBean, office and user, plus a list of
 * ReimburseItemBean cost lines. create() allocates the borrow record, office, user and an empty
 * cost list. None of these has a setter, so on a bean made with new they stay null and cannot be
 * filled. ReimburseItemBean follows the same pattern for its OfficeBean.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestAddReimburseBean {

    private String apply;
    private String attachedPath;
    private String bank;
    private String bankAccount;
    private String bankBranch;
    private String bankNum;
    /**
     * Linked borrow record, filled in place through getBorrowMoney().
     */
    private BorrowMoneyBean borrowMoney;
    /**
     * getCostList() returns this same list, so items added through it become part of the request.
     */
    private List<ReimburseItemBean> costList;
    private String id;
    private String isPaycard;
    private String number;
    private RequestOfficeBean office;
    /**
     * Amounts are strings set independently; no arithmetic here ties offsetAmount, realAmount and
     * totalAmount together, so any agreement between them depends on the caller.
     */
    private String offsetAmount;
    private String payType;
    private String processInstanceId;
    private String realAmount;
    private String status;
    private String totalAmount;
    /**
     * Count of items as text; it is not computed from the size of costList.
     */
    private String totalNumber;
    private RequestUserBean user;

    /**
     * All scalar fields start null; only the nested objects and the list are prepared.
     */
    public static RequestAddReimburseBean create() {
        RequestAddReimburseBean requestAddReimburseBean = new RequestAddReimburseBean();
        requestAddReimburseBean.borrowMoney = new BorrowMoneyBean();
        requestAddReimburseBean.office = new RequestOfficeBean();
        requestAddReimburseBean.user = new RequestUserBean();
        requestAddReimburseBean.costList = new ArrayList<>();
        return requestAddReimburseBean;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public void setAttachedPath(String attachedPath) {
        this.attachedPath = attachedPath;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public BorrowMoneyBean getBorrowMoney() {
        return borrowMoney;
    }

    public List<ReimburseItemBean> getCostList() {
        return costList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPaycard(String isPaycard) {
        this.isPaycard = isPaycard;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public RequestOfficeBean getOffice() {
        return office;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * Real and total amounts have getters, so callers can read them back after setting them.
     */
    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public RequestUserBean getUser() {
        return user;
    }

    /**
     * One cost line with an amount, bill number, attachment, explanation, type, request code and
     * its own office.
     */
    public static class ReimburseItemBean {

        private String amount;
        private String billNum;
        private String enclosure;
        private String explanation;
        private OfficeBean office;
        /**
         * The only item field with a getter, so it is the only one readable back from an item.
         */
        private String requestCode;
        private String type;

        /**
         * Gives the item an empty OfficeBean reached through getOffice(); items made with new have
         * none.
         */
        public static ReimburseItemBean create() {
            ReimburseItemBean reimburseItemBean = new ReimburseItemBean();
            reimburseItemBean.office = new OfficeBean();
            return reimburseItemBean;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBillNum(String billNum) {
            this.billNum = billNum;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getRequestCode() {
            return requestCode;
        }

        public void setRequestCode(String requestCode) {
            this.requestCode = requestCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
