/*
 * Wraps the deal ranking reply, where data is a ResultCustomerStatisticsBean.GetdealDataViewBean.
 * Its sample holds four ranking lists, each row giving employeeName, achievements as a two-decimal
 * string and a unit label. Amounts stay as text, so any sum or sort needs parsing first.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticGetdealDataViewBean extends BaseBean {

    /**
     * data : {"orderSaleRanking":[{"employeeName":"","achievements":"0.00","unit":"佣金"}],"callbackSaleRanking":[{"employeeName":"","achievements":"0.00","unit":"佣金"}],"orderSaleDiv":[{"employeeName":"","achievements":"0.00","unit":"佣金"}],"callbackSaleDiv":[{"employeeName":"","achievements":"0.00","unit":"佣金"}]}
     * message : 数据接收成功！
     * success : true
     * url : null
     */

    private ResultCustomerStatisticsBean.GetdealDataViewBean data;


    public ResultCustomerStatisticsBean.GetdealDataViewBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.GetdealDataViewBean data) {
        this.data = data;
    }


}
