/*
 * Wraps the sales overview reply, where data is a ResultCustomerStatisticsBean.SaleDataViewBean.
 * Its sample groups metrics such as visits and checkIn into pairs of addCount and subtractCount
 * strings, with the second being the negated first, as in "30" and "-30".
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticSaleDataViewBean extends BaseBean {


    /**
     * data : {"getRoomLook":{"subtractCount":"0","addCount":"0"},"network":{"subtractCount":"0","addCount":"0"},"expectSale":{"subtractCount":"-0.67","addCount":"0.67"},"sale":{"subtractCount":"0.00","addCount":"0.00"},"visits":{"subtractCount":"-30","addCount":"30","gain":"0.46"},"checkIn":{"subtractCount":"-30","addCount":"30"}}
     * message : 数据接收成功！
     * success : true
     * url : null
     */

    private ResultCustomerStatisticsBean.SaleDataViewBean data;


    public ResultCustomerStatisticsBean.SaleDataViewBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.SaleDataViewBean data) {
        this.data = data;
    }


}
