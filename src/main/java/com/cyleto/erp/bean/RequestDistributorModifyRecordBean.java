package com.cyleto.erp.bean;

public class RequestDistributorModifyRecordBean {

    private String id;
    private String pageNo;

    public static RequestDistributorModifyRecordBean create() {
        return new RequestDistributorModifyRecordBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
