/*
 * Paged settlement query: begin and end dates, a month and an end month, calculate type, role
 * name, an shFlag string and a nested office bean. Role name, shFlag, page number and the office
 * can be read back, while the date, month, calculate type and page size fields are set-only.
 */
package com.cyleto.erp.bean;

public class RequestSettlementAchievementBean {

    /**
     * A date range and a month pair both exist, and nothing here checks which are set or that they
     * agree.
     */
    private String beginDate;
    private String calculateType;
    private String endDate;
    private String endMonth;
    private String month;
    private OfficeBean office;
    private String pageNo;
    private String pageSize;
    private String roleName;
    private String shFlag;

    /**
     * Allocates the office bean, which has no setter, so getOffice() returns an object callers
     * fill in place; every string field starts null.
     */
    public static RequestSettlementAchievementBean createRequestBean() {
        RequestSettlementAchievementBean requestSettlementAchievementBean = new RequestSettlementAchievementBean();
        requestSettlementAchievementBean.office = new OfficeBean();
        return requestSettlementAchievementBean;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getShFlag() {
        return shFlag;
    }

    public void setShFlag(String shFlag) {
        this.shFlag = shFlag;
    }
}
