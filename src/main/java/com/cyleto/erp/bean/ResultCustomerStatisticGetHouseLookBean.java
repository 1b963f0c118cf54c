/*
 * Wraps the house-viewing reply, where data is a ResultCustomerStatisticsBean.GetHouseLookBean
 * that the sample shows holding realTime and alreadySee lists of visit rows. The setter stores the
 * reference as given, null included.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticGetHouseLookBean extends BaseBean {

    /**
     * data : {"realTime":[{"visitDate":"","customerId":"","customerName":"","villageName":"","groupName":"","employeeName":""}],"alreadySee":[{"visitDate":"","customerId":"","customerName":"","villageName":"","groupName":"","employeeName":""}]}
     * message : 获取成功
     * success : true
     * url : null
     */

    private ResultCustomerStatisticsBean.GetHouseLookBean data;


    public ResultCustomerStatisticsBean.GetHouseLookBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.GetHouseLookBean data) {
        this.data = data;
    }


}
