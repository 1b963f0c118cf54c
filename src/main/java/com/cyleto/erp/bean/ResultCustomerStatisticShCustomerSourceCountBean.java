/*
 * Holds one ResultCustomerStatisticsBean.ShCustomerSourceCountBean as its data next to whatever
 * BaseBean carries; getData returns the same reference last given to setData, or null before any
 * call.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticShCustomerSourceCountBean extends BaseBean {

    private ResultCustomerStatisticsBean.ShCustomerSourceCountBean data;

    public ResultCustomerStatisticsBean.ShCustomerSourceCountBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.ShCustomerSourceCountBean data) {
        this.data = data;
    }


}
