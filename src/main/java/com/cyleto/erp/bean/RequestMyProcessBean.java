/*
 * Request for a page of items filtered by a check flag; the flag is set-only, while the page
 * number can also be read back.
 */
package com.cyleto.erp.bean;

public class RequestMyProcessBean {

    private String checkflag;
    private String pageNo;

    public static RequestMyProcessBean createRequestBean() {
        return new RequestMyProcessBean();
    }

    public void setCheckflag(String checkflag) {
        this.checkflag = checkflag;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
