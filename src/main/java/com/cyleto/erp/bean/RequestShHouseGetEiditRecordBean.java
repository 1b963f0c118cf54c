/*
 * Paged request for the records of one id; id and pageSize are set-only, the page number can also
 * be read, and there is no factory.
 */
package com.cyleto.erp.bean;

public class RequestShHouseGetEiditRecordBean {

    private String id;
    private String pageNo;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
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
