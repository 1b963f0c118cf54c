package com.cyleto.erp.bean;

public class RequestBorrowMoneyFindBoTypeListBean extends RequestBaseListBean {

    private String name;
    private String pageNo;
    private String pageSize;

    public static RequestBorrowMoneyFindBoTypeListBean create() {
        return new RequestBorrowMoneyFindBoTypeListBean();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
