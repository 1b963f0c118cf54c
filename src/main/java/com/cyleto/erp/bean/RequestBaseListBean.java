/*
 * Holds paging parameters as strings and is the base that RequestBorrowMoneyFindBoTypeListBean
 * extends for list queries.
 */
package com.cyleto.erp.bean;

public class RequestBaseListBean {

    private String pageNo;
    private String pageSize;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
