/*
 * Wraps a single ResultCustomerStatisticsBean.ShPropertyTypeBean on top of BaseBean; setData
 * stores the reference as given and getData hands it back, null until set.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticShPropertyTypeBean extends BaseBean {

    private ResultCustomerStatisticsBean.ShPropertyTypeBean data;

    public ResultCustomerStatisticsBean.ShPropertyTypeBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.ShPropertyTypeBean data) {
        this.data = data;
    }

}
