/*
 * Holds the fee and tax figures of an ownership plan as text: a rate field and an amount field
 * each for evaluation, deed tax, personal income tax and trade fee, plus a book price and a count.
 * Nothing is derived here, so setting a rate never updates its amount, and count is not summed
 * from the other fields.
 */
package com.cyleto.erp.bean;

public class ViewOwnershipPlanTaxesInfoBean {
    /**
     * 评估费点数
     */
    private String evaluationPercent;
    /**
     * 评估费
     */
    private String evaluation;

    /**
     * 账面原价
     */
    private String bookPrice;

    /**
     * 契税点数
     */
    private String deedTaxPercent;
    /**
     * 契税
     */
    private String deedTax;

    /**
     * 个人所得税点数
     */
    private String userIncomeTaxesPercent;
    /**
     * 个人所得税
     */
    private String userIncomeTaxes;

    /**
     * 交易费点数
     */
    private String tradeTaxesPercent;
    /**
     * 交易费
     */
    private String tradeTaxes;
    /**
     * Only stored and returned; no member of this class computes it from the fee and tax amounts.
     */
    private String count;

    /**
     * Returns a fresh instance in which every field is null until set.
     */
    public static ViewOwnershipPlanTaxesInfoBean create() {
        return new ViewOwnershipPlanTaxesInfoBean();
    }

    /**
     * The rate and amount setters are independent, so a caller that changes one must update the
     * other itself.
     */
    public void setTradeTaxesPercent(String tradeTaxesPercent) {
        this.tradeTaxesPercent = tradeTaxesPercent;
    }

    public String getTradeTaxesPercent() {
        return tradeTaxesPercent;
    }

    public void setTradeTaxes(String tradeTaxes) {
        this.tradeTaxes = tradeTaxes;
    }

    public String getTradeTaxes() {
        return tradeTaxes;
    }

    public void setUserIncomeTaxesPercent(String userIncomeTaxesPercent) {
        this.userIncomeTaxesPercent = userIncomeTaxesPercent;
    }

    public String getUserIncomeTaxesPercent() {
        return userIncomeTaxesPercent;
    }

    public void setUserIncomeTaxes(String userIncomeTaxes) {
        this.userIncomeTaxes = userIncomeTaxes;
    }

    public String getUserIncomeTaxes() {
        return userIncomeTaxes;
    }

    public void setDeedTaxPercent(String deedTaxPercent) {
        this.deedTaxPercent = deedTaxPercent;
    }

    public String getDeedTaxPercent() {
        return deedTaxPercent;
    }

    public void setDeedTax(String deedTax) {
        this.deedTax = deedTax;
    }

    public String getDeedTax() {
        return deedTax;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setEvaluationPercent(String evaluationPercent) {
        this.evaluationPercent = evaluationPercent;
    }

    public String getEvaluationPercent() {
        return evaluationPercent;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
