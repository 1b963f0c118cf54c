/*
 * Serializable pair of a string id and a page number. create() returns an empty instance, and only
 * pageNo can be read back, unchanged, through its getter.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestDistributorModifyRecordBean implements Serializable {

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
