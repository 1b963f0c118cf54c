/*
 * String-to-number conversions that turn failures into zero or null, BigDecimal arithmetic on
 * strings that returns zero when parsing fails, and two loan repayment calculators. Both
 * calculators derive a monthly rate from an annual decimal rate and a month count from a year
 * string, then fill a ViewCalculationBean. The bean receives the loan, the total interest, and
 * both values divided by 10000 through calculationDivide.
 */
package com.cyleto.erp.Util;

import android.text.TextUtils;

import com.cyleto.erp.bean.ViewCalculationBean;

import java.math.BigDecimal;
import java.util.List;

public class Func {


    public static Double toDouble(String percent) {
        return toDouble(percent, false);
    }

    /**
     * A null or unparsable string gives null when isReturnObj is true, otherwise 0.0, so the flag
     * lets callers tell "absent" from a real zero.
     */
    public static Double toDouble(String percent, boolean isReturnObj) {
        double res = 0.0;
        try {
            res = Double.parseDouble(percent);
        } catch (Exception e) {
            return isReturnObj ? null : res;
        }
        return res;
    }


    public static Long toLong(String percent) {
        return toLong(percent, false);
    }

    /**
     * Values outside the long range fail to parse and follow the same null-or-zero rule.
     */
    public static Long toLong(String percent, boolean isReturnObj) {
        long res = 0;
        try {
            res = Long.parseLong(percent);
        } catch (Exception e) {
            return isReturnObj ? null : res;
        }
        return res;
    }


    public static Integer toInt(String customerTypeId) {
        return toInt(customerTypeId, false);
    }

    /**
     * Overflow counts as failure too, for example "3000000000" gives 0 or null.
     */
    public static Integer toInt(String customerTypeId, boolean isReturnObj) {
        int typeId = 0;
        try {
            typeId = Integer.parseInt(customerTypeId);
        } catch (Exception e) {
            return isReturnObj ? null : typeId;
        }
        return typeId;
    }

    public static Float toFloat(String customerTypeId) {
        return toFloat(customerTypeId, false);
    }

    public static Float toFloat(String customerTypeId, boolean isReturnObj) {
        float typeId = 0;
        try {
            typeId = Float.parseFloat(customerTypeId);
        } catch (Exception e) {
            return isReturnObj ? null : typeId;
        }
        return typeId;
    }


    /**
     * True only for "true" in any letter case; null and every other string give false.
     */
    public static boolean toBoolean(String strBoolean) {
        boolean res = false;
        try {
            res = Boolean.parseBoolean(strBoolean);
        } catch (Exception e) {

        }
        return res;
    }

    /*利率计算：公式=(贷款金额 * 月利率 * (1 + 月利率) ^ 还款月数) / ((1 + 月利率) ^ 还款月数 - 1 )
    总利息 = 还款月数 * 每月月供额 - 贷款金额
    首月还款利息 = 贷款余额 * 月利宰*/

    /**
     * @param loanCountValue (单位：元)
     * @param interestRate   (百分比 5%传递0.05)
     * @param mortgageYears  按揭年数
     */
    public static ViewCalculationBean calculationAverageCapitalPlusInterest(BigDecimal loanCountValue, BigDecimal interestRate, String mortgageYears) {
        // Equal-installment repayment. Rate and years must both be positive: with either zero, pow
        // minus one is zero and the division throws ArithmeticException.
        ViewCalculationBean viewBean = ViewCalculationBean.create();

        viewBean.setLoanCount(loanCountValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());

        // Monthly rate kept to 8 decimals, for example 0.05 / 12 gives 0.00416667.
        BigDecimal monthRate = interestRate.divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_UP);

        LogUtils.d("月利率：" + monthRate.toPlainString());
//        还款月数
        int month = toInt(mortgageYears) * 12;
        LogUtils.d("还款期数：" + month);

        BigDecimal one = new BigDecimal(1);

        // BigDecimal.pow is exact, so its scale grows to 8 × month digits, which is 2880 for 30
        // years.
        BigDecimal pow = monthRate.add(one).pow(month);


        // Payment = loan × r × (1+r)^n / ((1+r)^n − 1), rounded to cents. For example, 100000 at
        // 0.05 over 1 year gives 8560.75.
        BigDecimal repayForMon = loanCountValue.multiply(monthRate.multiply(pow)).divide(pow.subtract(one), 2, BigDecimal.ROUND_HALF_UP);

//        月供额得出
        LogUtils.d("每月还款数：" + repayForMon.toPlainString());

        // Uses the rounded payment. In the example, 8560.75 × 12 − 100000 = 2729.00.
        BigDecimal interest = repayForMon.multiply(new BigDecimal(month)).subtract(loanCountValue);

        LogUtils.d("总利息：" + interest.toPlainString());

        viewBean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        viewBean.setRepayForMon(repayForMon.toPlainString());
        // Amounts are expressed in ten-thousands at two decimals, for example 100000 gives 10.00.
        viewBean.setLoanCountWithTenThousand(calculationDivide(loanCountValue.toPlainString(), "10000").toPlainString());
        viewBean.setInterestWithTenThousand(calculationDivide(StrOperateUtils.handleEmptyData(viewBean.getInterest(), "0"), "10000").toPlainString());
        viewBean.setMortgageYears(mortgageYears);

        return viewBean;
    }

    /**
     * Sums every value and divides by the count at two decimals, HALF_UP, so ["1","2"] gives
     * "1.50". An empty list, a null list or any unparsable entry gives "0".
     */
    public static String calculationAverage(List<String> values) {
        try {
            BigDecimal result = null;
            if (values.size() > 0) {
                for (String value : values) {
                    if (result == null) {
                        result = new BigDecimal(value);
                    } else {
                        result = result.add(new BigDecimal(value));
                    }
                }
                if (result != null) {
                    result = result.divide(new BigDecimal(values.size()), 2, BigDecimal.ROUND_HALF_UP);
                    return result.toPlainString();
                }
            }
        } catch (Exception e) {
        }

        return "0";
    }

    /**
     * @param loanCountValue (单位：元)
     * @param interestRate   (百分比 5%传递0.05)
     * @param mortgageYears  按揭年数
     */
    public static ViewCalculationBean calculationAverageCapital(BigDecimal loanCountValue, BigDecimal interestRate, String mortgageYears) {

        // Equal-principal repayment. Years must be positive, since zero months makes the capital
        // division throw; a zero rate is allowed and gives flat payments.
        BigDecimal monthRate = interestRate.divide(new BigDecimal(12), 8, BigDecimal.ROUND_HALF_UP);
        LogUtils.d("月利率：" + monthRate.toPlainString());

        //        还款月数
        int month = toInt(mortgageYears) * 12;
        // Fixed principal share per month, rounded to cents, so 120000 over 12 months gives
        // 10000.00. Because of this rounding, the interest below also absorbs any cents lost in
        // the capital share.
        BigDecimal repayCapitalForMon = loanCountValue.divide(new BigDecimal(month), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal totalAccumulate = null;
        ViewCalculationBean viewBean = ViewCalculationBean.create();

        for (int index = 0; index < month; index++) {
            // Month index i pays the capital share plus interest on the balance left before it,
            // capital + (loan − capital × i) × r. For 120000 at 0.06 over 1 year, payments run
            // from 10600 down to 10050, totalling 123900. Values are stored unrounded.
            BigDecimal repayForMon = repayCapitalForMon.add(loanCountValue.subtract(repayCapitalForMon.multiply(new BigDecimal(index))).multiply(monthRate));
            if (totalAccumulate == null) {
                totalAccumulate = repayForMon;
            } else {
                totalAccumulate = totalAccumulate.add(repayForMon);
            }
            viewBean.getRepayForMons().add(repayForMon.toPlainString());
        }
        viewBean.setLoanCount(loanCountValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        if (totalAccumulate != null) {
            // Total paid minus loan, for example 123900 − 120000 = 3900.00.
            BigDecimal interest = totalAccumulate.subtract(loanCountValue);
            LogUtils.d("总利息+本金:" + totalAccumulate.toPlainString());
            LogUtils.d("总利息：" + interest.toPlainString());
            viewBean.setInterest(interest.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        viewBean.setLoanCountWithTenThousand(calculationDivide(loanCountValue.toPlainString(), "10000").toPlainString());
        viewBean.setInterestWithTenThousand(calculationDivide(StrOperateUtils.handleEmptyData(viewBean.getInterest(), "0"), "10000").toPlainString());
        viewBean.setMortgageYears(mortgageYears);

        if (totalAccumulate != null) {
            viewBean.setSum(totalAccumulate.toPlainString());
        }

        return viewBean;
    }

    /**
     * No rounding, since the result's scale is the sum of both inputs' scales; any parse failure
     * yields 0.
     */
    public static BigDecimal calculationMultiply(String paramOne, String paramTwo) {
        try {
            BigDecimal paramOneValue = new BigDecimal(paramOne);
            BigDecimal paramTwoValue = new BigDecimal(paramTwo);
            return paramOneValue.multiply(paramTwoValue);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }


    public static BigDecimal calculationDivide(String paramOne, String paramTwo) {
        return calculationDivide(paramOne, paramTwo, 2);
    }

    /**
     * Rounds HALF_UP to scale, for example "1" / "3" gives 0.33. A zero divisor throws inside the
     * try, so it also returns 0.
     */
    public static BigDecimal calculationDivide(String paramOne, String paramTwo, int scale) {
        try {
            BigDecimal paramOneValue = new BigDecimal(paramOne);
            BigDecimal paramTwoValue = new BigDecimal(paramTwo);
            return paramOneValue.divide(paramTwoValue, scale, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**
     * Each operand goes through handleEmptyData with a "0" fallback before parsing; a parse
     * failure yields 0.
     */
    public static BigDecimal calculationAdd(String paramOne, String paramTwo) {
        try {
            BigDecimal paramOneValue = new BigDecimal(StrOperateUtils.handleEmptyData(paramOne, "0"));
            BigDecimal paramTwoValue = new BigDecimal(StrOperateUtils.handleEmptyData(paramTwo, "0"));
            return paramOneValue.add(paramTwoValue);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**
     * A null or unparsable value becomes 0.
     */
    public static BigDecimal getBigDecimal(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**
     * Null and empty entries are skipped, so ["1.5","","2"] gives 3.5. A list with no usable entry
     * gives 0, and one unparsable non-empty entry makes the whole result 0.
     */
    public static BigDecimal calculationAdd(List<String> values) {
        try {
            BigDecimal result = null;
            if (values.size() > 0) {
                for (String value : values) {
                    if (result == null) {
                        if (!TextUtils.isEmpty(value)) {
                            result = new BigDecimal(value);
                        }
                    } else {
                        if (!TextUtils.isEmpty(value)) {
                            result = result.add(new BigDecimal(value));
                        }
                    }
                }
                if (result != null) {
                    return result;
                }
            }
        } catch (Exception e) {
        }
        return new BigDecimal(0);
    }


    /**
     * Same rules as the List overload; a null array gives 0.
     */
    public static BigDecimal calculationAdd(String... values) {
        try {
            BigDecimal result = null;
            if (values != null) {
                for (String value : values) {
                    if (result == null) {
                        if (!TextUtils.isEmpty(value)) {
                            result = new BigDecimal(value);
                        }
                    } else {
                        if (!TextUtils.isEmpty(value)) {
                            result = result.add(new BigDecimal(value));
                        }
                    }
                }
                if (result != null) {
                    return result;
                }
            }
        } catch (Exception e) {
        }
        return new BigDecimal(0);
    }

    /**
     * 调用方小于被调用时，返回-1
     * 调用方等于被调用时，返回 0
     * 调用方大于被调用时，返回 1
     */
    public static int compareTo(String value, String endValue) {
        // BigDecimal.compareTo ignores scale, so "1.0" and "1.00" compare equal. A parse failure
        // also returns 0, which cannot be told apart from equality.
        try {
            BigDecimal paramOneValue = new BigDecimal(StrOperateUtils.handleEmptyData(value, "0"));
            BigDecimal paramTwoValue = new BigDecimal(StrOperateUtils.handleEmptyData(endValue, "0"));
            return paramOneValue.compareTo(paramTwoValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing and fallback rules as calculationAdd(String, String).
     */
    public static BigDecimal calculationSubtract(String paramOne, String paramTwo) {
        try {
            BigDecimal paramOneValue = new BigDecimal(StrOperateUtils.handleEmptyData(paramOne, "0"));
            BigDecimal paramTwoValue = new BigDecimal(StrOperateUtils.handleEmptyData(paramTwo, "0"));
            return paramOneValue.subtract(paramTwoValue);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }
}
