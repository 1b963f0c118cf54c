/*
 * Wraps one ResultCustomerBean as data on top of BaseBean; getData returns the stored instance, or
 * null before setData.
 */
package com.cyleto.erp.bean;

/**--------------------------------------------------------------
 * 推荐客户详情bean
 ---------------------------------------------------------------*/
public class ResultRecommendCustomerDetailBean extends BaseBean {
    private ResultCustomerBean data;

    public ResultCustomerBean getData() {
        return data;
    }

    public void setData(ResultCustomerBean data) {
        this.data = data;
    }
}
