/*
 * Adds no filters of its own. create() only starts the inherited paging at page "1" with "10"
 * rows.
 */
package com.cyleto.erp.bean;

/**
 * 列表/保护期查询
 */

public class RequestOhProxyCustomerListBean extends RequestBaseListBean {


    public static RequestOhProxyCustomerListBean create() {
        RequestOhProxyCustomerListBean clueListBean = new RequestOhProxyCustomerListBean();
        clueListBean.setPageNo("1");
        clueListBean.setPageSize("10");

        return clueListBean;
    }
}
