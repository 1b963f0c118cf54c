/*
 * Wraps a single ResultCustomerStatisticsBean.ShDoorModelBean on top of BaseBean; setData stores
 * the reference as given and getData hands it back, null until set.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticShDoorModelBean extends BaseBean {

    private ResultCustomerStatisticsBean.ShDoorModelBean data;

    public ResultCustomerStatisticsBean.ShDoorModelBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.ShDoorModelBean data) {
        this.data = data;
    }


}
