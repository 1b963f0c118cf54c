/*
 * Carries a customer statistics reply whose data part bundles a maintenance count with two
 * sub-objects. Both sub-objects are typed as nested classes of ResultCustomerStatisticsBean, which
 * other result wrappers here also use, so changing those nested types changes how all of them hold
 * their data. Counts stay as Strings throughout.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticCustomerStatistics1Bean extends BaseBean {

    /**
     * data : {"customerCount":"26","maintecount":"102","saleCustomerMap":{"samelevel":"25","grade0":"2","grade1":"3","grade2":"2","grade3":"0","grade4":"0","grade5":"0","grade6":"19","lastlevel":"26","gradeA":"5","gradeB":"4","gradeC":"8","gradeD":"9"},"saleCustomerClassification":{"region":[],"source":[]}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each DataBean instance keeps a reference to an enclosing
     * ResultCustomerStatisticCustomerStatistics1Bean, and code outside this class must create it
     * with outer.new DataBean().
     */
    public class DataBean {
        /**
         * maintecount : 102
         * saleCustomerMap : {"samelevel":"25","grade0":"2","grade1":"3","grade2":"2","grade3":"0","grade4":"0","grade5":"0","grade6":"19","lastlevel":"26","gradeA":"5","gradeB":"4","gradeC":"8","gradeD":"9"}
         * saleCustomerClassification : {"region":[],"source":[]}
         */

        private String maintecount;
        /**
         * The type is nested in ResultCustomerStatisticsBean. The maintecount field above uses a
         * lower-case c, unlike mainteCount in the seven-day bean, and each field keeps its own
         * spelling.
         */
        private ResultCustomerStatisticsBean.SaleCustomerMapBean saleCustomerMap;
        private ResultCustomerStatisticsBean.SaleCustomerClassificationBean saleCustomerClassification;

        public String getMaintecount() {
            return maintecount;
        }

        public void setMaintecount(String maintecount) {
            this.maintecount = maintecount;
        }

        public ResultCustomerStatisticsBean.SaleCustomerClassificationBean getSaleCustomerClassification() {
            return saleCustomerClassification;
        }

        public void setSaleCustomerClassification(ResultCustomerStatisticsBean.SaleCustomerClassificationBean saleCustomerClassification) {
            this.saleCustomerClassification = saleCustomerClassification;
        }

        public ResultCustomerStatisticsBean.SaleCustomerMapBean getSaleCustomerMap() {
            return saleCustomerMap;
        }

        public void setSaleCustomerMap(ResultCustomerStatisticsBean.SaleCustomerMapBean saleCustomerMap) {
            this.saleCustomerMap = saleCustomerMap;
        }
    }
}
