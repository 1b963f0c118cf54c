/*
 * Paged search request with a date range, time slot, type, page size and a list of office ids. The
 * dates, page number and office list can be read back, while timeSlot, type and pageSize are
 * set-only.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestSearchOhManagerDataResultBean {

    private String endDate;
    private List<String> officeIds;
    private String pageNo;
    /**
     * pageSize and pageNo are strings and are not parsed or bounded here.
     */
    private String pageSize;
    private String startDate;
    private String timeSlot;
    private String type;

    /**
     * Allocates an empty office id list so callers add ids through getOfficeIds() without a null
     * check; the list has no setter.
     */
    public static RequestSearchOhManagerDataResultBean create() {
        RequestSearchOhManagerDataResultBean requestSearchOhManagerDataResultBean = new RequestSearchOhManagerDataResultBean();
        requestSearchOhManagerDataResultBean.officeIds = new ArrayList<>();
        return requestSearchOhManagerDataResultBean;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getOfficeIds() {
        return officeIds;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setType(String type) {
        this.type = type;
    }
}
