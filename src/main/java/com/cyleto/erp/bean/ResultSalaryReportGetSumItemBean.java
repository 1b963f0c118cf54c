/*
 * Holds the payload for an agent's personal pay summary. The outer bean carries a single DataBean
 * object rather than a list. DataBean keeps every figure as a String, so an amount such as
 * grossPay 9700.00 keeps its two decimals, and callers must parse it before doing any arithmetic.
 */
package com.cyleto.erp.bean;

/**
 * 中介-个人业绩汇总:
 */
public class ResultSalaryReportGetSumItemBean extends BaseBean {
    /**
     * Null until it is set, so callers should check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * number : 1
         * grossPay : 9700.00
         * isImport : 1
         * realCompanyId : 15
         */

        private String grossPay;
        private String isImport;
        /**
         * name is not in the sample above, so it stays null when the payload omits it.
         */
        private String name;
        private String number;
        private String realCompanyId;
        //实发工资
        private String realWages;


        public String getRealWages() {
            return realWages;
        }

        public void setRealWages(String realWages) {
            this.realWages = realWages;
        }

        public String getGrossPay() {
            return grossPay;
        }

        public void setGrossPay(String grossPay) {
            this.grossPay = grossPay;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIsImport() {
            return isImport;
        }

        public void setIsImport(String isImport) {
            this.isImport = isImport;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
