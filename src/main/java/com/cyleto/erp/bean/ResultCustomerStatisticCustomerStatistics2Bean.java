/*
 * Wraps a single CustomerDateBean, reusing the type nested in ResultCustomerStatisticsBean instead
 * of declaring its own.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultCustomerStatisticCustomerStatistics2Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ResultCustomerStatisticsBean.CustomerDateBean customerDate;

        public ResultCustomerStatisticsBean.CustomerDateBean getCustomerDate() {
            return customerDate;
        }
    }
}
