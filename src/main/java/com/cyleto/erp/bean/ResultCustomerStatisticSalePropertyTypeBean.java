/*
 * Wraps the property-type statistics reply, where data is a
 * ResultCustomerStatisticsBean.SalePropertyTypeBean. Its sample holds a category list of rows with
 * sum, coding and name, plus sType as one comma-separated string.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticSalePropertyTypeBean extends BaseBean {

    /**
     * data : {"category":[{"sum":"2","coding":"ORDINARY","name":"普通客户"}],"sType":"JCR,COO,DLJR"}
     * message : 数据接收成功！
     * success : true
     * url : null
     */

    private ResultCustomerStatisticsBean.SalePropertyTypeBean data;

    public ResultCustomerStatisticsBean.SalePropertyTypeBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.SalePropertyTypeBean data) {
        this.data = data;
    }


}
