/*
 * Holds one loan plan entry for display: pay type, deal price, down payment, balance and
 * down-payment percent as text. It also holds the dictionary entries and Labels chosen for down
 * payment and repayment, plus three ViewCalculationBean results for business, provident-fund and
 * combined loans. Nothing is computed here; callers fill it through setters after create() and
 * read it back later. Each of the two boolean flags has two setters that write the same field.
 */
package com.cyleto.erp.bean;

public class ViewOwnershipPlanLoanItemBean {
    /**
     * 付款方式
     */
    private int payType;
    /**
     * 成交价
     */
    private String contractDealPrice;
    /**
     * 首付
     */
    private String firstPayment;
    /**
     * 尾款
     */
    private String balance;
    /**
     * 首付款比例
     */
    private String firstPaymentPercent;
    /**
     * 首付款比例数据
     */
    private DictTypeBean firstPaymentData;
    /**
     * 还款方式
     */
    private DictTypeBean repayment;

    /**
     * 首付selectable
     */
    private Label selectFirstPayment;
    /**
     * 还款方式selectable
     */
    private Label selectRepayment;

    /**
     * Starts false; setIsCalculation and setCalculation both write it, so a caller may use either
     * one.
     */
    private boolean isCalculation;

    /**
     * The three calculation results are independent slots, and any that is never set stays null.
     */
    private ViewCalculationBean businessCalculationBean;
    private ViewCalculationBean providentFundCalculationBean;
    private ViewCalculationBean combinationCalculationBean;

    /**
     * A separate flag from isCalculation; it starts false and is written by both
     * setIsShowCalculation and setShowCalculation.
     */
    private boolean isShowCalculation;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns a fresh instance: payType 0, both flags false, and every reference field null.
     */
    public static ViewOwnershipPlanLoanItemBean create() {

        return new ViewOwnershipPlanLoanItemBean();
    }

    public void setContractDealPrice(String contractDealPrice) {
        this.contractDealPrice = contractDealPrice;
    }

    public String getContractDealPrice() {
        return contractDealPrice;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public DictTypeBean getFirstPaymentData() {
        return firstPaymentData;
    }

    public void setFirstPaymentData(DictTypeBean firstPaymentData) {
        this.firstPaymentData = firstPaymentData;
    }

    public DictTypeBean getRepayment() {
        return repayment;
    }

    public void setRepayment(DictTypeBean repayment) {
        this.repayment = repayment;
    }

    public void setSelectFirstPayment(Label selectFirstPayment) {
        this.selectFirstPayment = selectFirstPayment;
    }

    public Label getSelectFirstPayment() {
        return selectFirstPayment;
    }

    public void setSelectRepayment(Label selectRepayment) {
        this.selectRepayment = selectRepayment;
    }

    public Label getSelectRepayment() {
        return selectRepayment;
    }

    public void setFirstPaymentPercent(String firstPaymentPercent) {
        this.firstPaymentPercent = firstPaymentPercent;
    }

    public String getFirstPaymentPercent() {
        return firstPaymentPercent;
    }

    public void setIsCalculation(boolean isCalculation) {
        this.isCalculation = isCalculation;
    }

    public boolean isCalculation() {
        return isCalculation;
    }

    /**
     * Writes the same field as setIsCalculation; this name pairs with the getter isCalculation()
     * under JavaBeans naming.
     */
    public void setCalculation(boolean calculation) {
        isCalculation = calculation;
    }

    public void setBusinessCalculationBean(ViewCalculationBean businessCalculationBean) {
        this.businessCalculationBean = businessCalculationBean;
    }

    public ViewCalculationBean getBusinessCalculationBean() {
        return businessCalculationBean;
    }

    public void setProvidentFundCalculationBean(ViewCalculationBean providentFundCalculationBean) {
        this.providentFundCalculationBean = providentFundCalculationBean;
    }

    public ViewCalculationBean getProvidentFundCalculationBean() {
        return providentFundCalculationBean;
    }

    public void setCombinationCalculationBean(ViewCalculationBean combinationCalculationBean) {
        this.combinationCalculationBean = combinationCalculationBean;
    }

    public ViewCalculationBean getCombinationCalculationBean() {
        return combinationCalculationBean;
    }

    public void setIsShowCalculation(boolean isShowCalculation) {
        this.isShowCalculation = isShowCalculation;
    }

    public boolean isShowCalculation() {
        return isShowCalculation;
    }

    /**
     * Writes the same field as setIsShowCalculation; this name pairs with the getter
     * isShowCalculation() under JavaBeans naming.
     */
    public void setShowCalculation(boolean showCalculation) {
        isShowCalculation = showCalculation;
    }
}
