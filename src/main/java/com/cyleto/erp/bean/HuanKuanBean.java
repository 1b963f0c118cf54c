/*
 * Read-only record of one repayment: bank details, creator, dates, a deduction flag, the linked
 * reimbursement's number and status label, and the amount.
 */
package com.cyleto.erp.bean;

public class HuanKuanBean {

    private String bank;
    private String bankNumber;
    private CreateByBean createBy;
    private String createDate;
    private String isDeduction;
    private OaReimburseBean oaReimburse;
    /**
     * Unlike the other fields, the amount is a public double rather than a private String, so
     * outside code can assign it directly.
     */
    public double repaymentAmount;
    private String repaymentDate;

    public String getBank() {
        return bank;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsDeduction() {
        return isDeduction;
    }

    public OaReimburseBean getOaReimburse() {
        return oaReimburse;
    }

    /**
     * Formats the double with String.valueOf, so 1500 becomes "1500.0" and an unset amount reads
     * "0.0" rather than null.
     */
    public String getRepaymentAmount() {
        return String.valueOf(repaymentAmount);
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public static class OaReimburseBean {

        private String number;
        private String statusLabel;

        public String getNumber() {
            return number;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }
}
