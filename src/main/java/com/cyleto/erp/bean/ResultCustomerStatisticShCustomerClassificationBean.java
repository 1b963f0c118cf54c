/*
 * Holds one ResultCustomerStatisticsBean.ShCustomerClassificationBean as its data next to whatever
 * BaseBean carries; getData returns the same reference last given to setData, or null before any
 * call.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticShCustomerClassificationBean extends BaseBean {

    private ResultCustomerStatisticsBean.ShCustomerClassificationBean data;

    public ResultCustomerStatisticsBean.ShCustomerClassificationBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.ShCustomerClassificationBean data) {
        this.data = data;
    }


}
