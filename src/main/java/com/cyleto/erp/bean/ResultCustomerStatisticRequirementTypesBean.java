/*
 * Wraps a requirement-type statistics reply, where data is a
 * ResultCustomerStatisticsBean.RequirementTypesBean kept as the exact reference passed to the
 * setter.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticRequirementTypesBean extends BaseBean {

    private ResultCustomerStatisticsBean.RequirementTypesBean data;


    public ResultCustomerStatisticsBean.RequirementTypesBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.RequirementTypesBean data) {
        this.data = data;
    }


}
