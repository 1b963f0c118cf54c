/*
 * Request parameters for a paged list: start and end time strings, a page number, and two nested
 * beans that callers fill through their getters.
 */
package com.cyleto.erp.bean;

public class RequestFollowListBean {

    private CreateByBean createBy;
    private String endTime;
    private OfficeBean office;
    private String pageNo;
    private String startTime;

    /**
     * Allocates both nested beans up front, so getCreateBy() and getOffice() never return null for
     * instances made here.
     */
    public static RequestFollowListBean create() {
        RequestFollowListBean requestFollowListBean = new RequestFollowListBean();
        requestFollowListBean.createBy = new CreateByBean();
        requestFollowListBean.office = new OfficeBean();
        return requestFollowListBean;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
