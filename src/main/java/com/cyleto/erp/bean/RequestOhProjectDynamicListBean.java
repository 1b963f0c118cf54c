/*
 * Filters a paged project dynamic list by create-date range, name, area, status, developer,
 * company, sale type and child-org scope. create() sets only paging, page "1" with "10" rows.
 * Unlike several sibling beans, it leaves the nested company null.
 */
package com.cyleto.erp.bean;

/**
 * 楼盘数据大厅保护期查询
 */

public class RequestOhProjectDynamicListBean extends RequestBaseListBean {

    private String createDateStart;
    private String createDateEnd;
    private String name;//名称
    /**
     * The area can be sent both as an id and as ascriptionArea text; they are separate fields and
     * are not kept in step.
     */
    private String ascriptionAreaId;
    private String initiateStatus;
    private String developer;
    private String ascriptionArea;
    /**
     * Null until setCompany is called, because create() does not fill it, so getCompany() must be
     * null-checked before setting an id on it.
     */
    private RequestIdBean company;
    private String saleUnitInfoType;//开盘类型
    private String isContainsChildOrg;


    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getInitiateStatus() {
        return initiateStatus;
    }

    public void setInitiateStatus(String initiateStatus) {
        this.initiateStatus = initiateStatus;
    }

    public String getAscriptionAreaId() {
        return ascriptionAreaId;
    }

    public void setAscriptionAreaId(String ascriptionAreaId) {
        this.ascriptionAreaId = ascriptionAreaId;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getCreateDateStart() {
        return createDateStart;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public String getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only pageNo and pageSize are set; every filter, including company, starts null.
     */
    public static RequestOhProjectDynamicListBean create() {
        RequestOhProjectDynamicListBean clueListBean = new RequestOhProjectDynamicListBean();
        clueListBean.setPageNo("1");
        clueListBean.setPageSize("10");
        return clueListBean;
    }

    public void setSaleUnitInfoType(String saleUnitInfoType) {
        this.saleUnitInfoType = saleUnitInfoType;
    }

    public String getSaleUnitInfoType() {
        return saleUnitInfoType;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public RequestIdBean getCompany() {
        return company;
    }

    public void setCompany(RequestIdBean company) {
        this.company = company;
    }
}
