/*
 * Holds a loan calculation result as strings: totals, down payment, loan and interest amounts,
 * rates, a term and a list of monthly repayments. Only the average monthly repayment is computed
 * here, from sum or the list, and then cached. Every other value is stored as given. Build it with
 * create() so the repayment list starts empty instead of null.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.Func;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ViewCalculationBean {
    /**
     * 总额
     */
    private String sum;
    /**
     * 首付款
     */
    private String downPaymentValue;
    /**
     * 贷款额
     */
    private String loanCount;
    /**
     * 贷款额
     */
    private String loanCountWithTenThousand;
    /**
     * 利息
     */
    private String interest;
    /**
     * 利息
     */
    private String interestWithTenThousand;
    /**
     * 贷款利率
     */
    private String loanRate;
    /**
     * 月供
     */
    private String repayForMon;
    /**
     * Holds one string entry per month. create() starts it empty, while the plain constructor
     * leaves it null.
     */
    private List<String> repayForMons;
    /**
     * 平均月供
     */
    private String averageMonthlyRepayment;
    private String businessLoanRate;
    private String providentFundLoanRate;
    private String mortgageYears;

    public String getDownPaymentValue() {
        return downPaymentValue;
    }

    public void setDownPaymentValue(String downPaymentValue) {
        this.downPaymentValue = downPaymentValue;
    }

    public String getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(String loanCount) {
        this.loanCount = loanCount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public String getRepayForMon() {
        return repayForMon;
    }

    public void setRepayForMon(String repayForMon) {
        this.repayForMon = repayForMon;
    }

    public List<String> getRepayForMons() {
        return repayForMons;
    }

    public void setRepayForMons(List<String> repayForMons) {
        this.repayForMons = repayForMons;
    }

    /**
     * Use this rather than new, so repayForMons is never null when getAverageMonthlyRepayment
     * reaches its size check.
     */
    public static ViewCalculationBean create() {
        ViewCalculationBean viewCalculationBean = new ViewCalculationBean();
        viewCalculationBean.setRepayForMons(new ArrayList<String>());
        return viewCalculationBean;
    }

    /**
     * Only this method writes averageMonthlyRepayment, since the field has no setter.
     */
    public String getAverageMonthlyRepayment() {
        // Computed once: a non-empty cached value is returned on later calls, even after sum or
        // repayForMons change.
        if (TextUtils.isEmpty(averageMonthlyRepayment)) {
            if (TextUtils.isEmpty(sum)) {
                // Without a sum, the average comes from the monthly list itself through
                // Func.calculationAverage.
                averageMonthlyRepayment = Func.calculationAverage(repayForMons);
            } else {
                // An empty list returns "0" without caching it, so a later call with entries still
                // computes the average.
                if (repayForMons.size() <= 0){
                    return "0";
                }
                // Divides sum by the entry count to 2 decimals, rounding half up: sum "120000"
                // over 360 entries gives 333.33. A non-numeric sum makes the BigDecimal
                // constructor throw NumberFormatException.
                averageMonthlyRepayment = new BigDecimal(sum).divide(new BigDecimal(repayForMons.size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
        }
        return averageMonthlyRepayment;
    }

    public String getBusinessLoanRate() {
        return businessLoanRate;
    }

    public void setBusinessLoanRate(String businessLoanRate) {
        this.businessLoanRate = businessLoanRate;
    }

    public String getProvidentFundLoanRate() {
        return providentFundLoanRate;
    }

    public void setProvidentFundLoanRate(String providentFundLoanRate) {
        this.providentFundLoanRate = providentFundLoanRate;
    }

    public String getMortgageYears() {
        return mortgageYears;
    }

    public void setMortgageYears(String mortgageYears) {
        this.mortgageYears = mortgageYears;
    }

    public void setLoanCountWithTenThousand(String loanCountWithTenThousand) {
        this.loanCountWithTenThousand = loanCountWithTenThousand;
    }

    public String getLoanCountWithTenThousand() {
        return loanCountWithTenThousand;
    }

    public String getInterestWithTenThousand() {
        return interestWithTenThousand;
    }

    public void setInterestWithTenThousand(String interestWithTenThousand) {
        this.interestWithTenThousand = interestWithTenThousand;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getSum() {
        return sum;
    }
}
