/*
 * Wraps a single ResultCustomerStatisticsBean.ShIntentionlBean on top of BaseBean; setData stores
 * the reference as given and getData hands it back, null until set.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticShIntentionlBean extends BaseBean {

    private ResultCustomerStatisticsBean.ShIntentionlBean data;

    public ResultCustomerStatisticsBean.ShIntentionlBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.ShIntentionlBean data) {
        this.data = data;
    }

}
