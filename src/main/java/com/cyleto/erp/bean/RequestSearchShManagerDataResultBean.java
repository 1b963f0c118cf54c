/*
 * Paged search request filtered by office id, area coverage id and a create-date range, with a
 * checkCreateDate string beside the range. Office id, both dates and the page number can be read
 * back, while areaCoverageId, checkCreateDate and pageSize are set-only.
 */
package com.cyleto.erp.bean;

public class RequestSearchShManagerDataResultBean {

    private String areaCoverageId;
    private String checkCreateDate;
    /**
     * createDateStart and createDateEnd are independent strings, and no format or ordering is
     * enforced here.
     */
    private String createDateEnd;
    private String createDateStart;
    private String officeId;
    private String pageNo;
    private String pageSize;

    /**
     * Returns an empty instance; all seven fields start null.
     */
    public static RequestSearchShManagerDataResultBean create() {
        return new RequestSearchShManagerDataResultBean();
    }

    public void setAreaCoverageId(String areaCoverageId) {
        this.areaCoverageId = areaCoverageId;
    }

    public void setCheckCreateDate(String checkCreateDate) {
        this.checkCreateDate = checkCreateDate;
    }

    public String getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public String getCreateDateStart() {
        return createDateStart;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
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
