/*
 * Wraps a statistics reply whose data holds two breakdowns, one of door models and one of expected
 * houses. Both are typed as nested classes of ResultCustomerStatisticsBean, so they are shared
 * with the other statistics wrappers.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticCustomerStatistics3Bean extends BaseBean {

    /**
     * data : {"expectedHouseMap":{"otherHouse":"27","illage":"1","mainls":"2","searchls":"6","availablels":"2","front":"0","backoff":"9"},"saleDoorModelMap":{"dg":"4","hc":"3","reel":"2"}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing
     * ResultCustomerStatisticCustomerStatistics3Bean; code outside this class must create it with
     * outer.new DataBean().
     */
    public class DataBean {
        /**
         * expectedHouseMap : {"otherHouse":"27","illage":"1","mainls":"2","searchls":"6","availablels":"2","front":"0","backoff":"9"}
         * saleDoorModelMap : {"dg":"4","hc":"3","reel":"2"}
         */

        private ResultCustomerStatisticsBean.SaleDoorModelMapBean saleDoorModelMap;
        /**
         * Set independently of saleDoorModelMap, so either one can be null while the other is
         * filled.
         */
        private ResultCustomerStatisticsBean.ExpectedHouseMapBean expectedHouseMap;


        public ResultCustomerStatisticsBean.SaleDoorModelMapBean getSaleDoorModelMap() {
            return saleDoorModelMap;
        }

        public void setSaleDoorModelMap(ResultCustomerStatisticsBean.SaleDoorModelMapBean saleDoorModelMap) {
            this.saleDoorModelMap = saleDoorModelMap;
        }

        public ResultCustomerStatisticsBean.ExpectedHouseMapBean getExpectedHouseMap() {
            return expectedHouseMap;
        }

        public void setExpectedHouseMap(ResultCustomerStatisticsBean.ExpectedHouseMapBean expectedHouseMap) {
            this.expectedHouseMap = expectedHouseMap;
        }
    }
}
