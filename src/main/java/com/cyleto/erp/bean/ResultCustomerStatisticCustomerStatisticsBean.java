/*
 * Wraps a statistics reply whose data is a ResultCustomerStatisticsBean.CustomerStatisticsBean,
 * stored and returned as the same reference without copying.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticCustomerStatisticsBean extends BaseBean {

    private ResultCustomerStatisticsBean.CustomerStatisticsBean data;

    public ResultCustomerStatisticsBean.CustomerStatisticsBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.CustomerStatisticsBean data) {
        this.data = data;
    }
}
