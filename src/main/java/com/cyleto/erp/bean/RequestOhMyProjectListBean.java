/*
 * Filter set for a paged project list request: area, channel, expandType, isInField, process and
 * initiate status, sale unit id, name, area and developer, a sign date range, status, type and a
 * nested contact bean. Every field except pageNo and contact is set-only.
 */
package com.cyleto.erp.bean;

public class RequestOhMyProjectListBean {

    private String ascriptionAreaId;
    private String channelType;
    private ContactBean contact;
    private String expandType;
    private String isInField;
    /**
     * The page number is kept as a string and is neither parsed nor range-checked here.
     */
    private String pageNo;
    private String processStatus;
    private String saleUnitAscriptionArea;
    private String saleUnitDeveloper;
    private String saleUnitId;
    private String saleUnitInitiateStatus;
    private String saleUnitName;
    /**
     * signDateStart and signDateEnd are independent strings; nothing here checks their format or
     * that the start comes before the end.
     */
    private String signDateEnd;
    private String signDateStart;
    private String status;
    private String type;

    /**
     * Allocates the contact bean so getContact() returns an object callers can fill in place; all
     * string filters start null.
     */
    public static RequestOhMyProjectListBean create() {
        RequestOhMyProjectListBean requestOhMyProjectListBean = new RequestOhMyProjectListBean();
        requestOhMyProjectListBean.contact = new ContactBean();
        return requestOhMyProjectListBean;
    }

    public void setAscriptionAreaId(String ascriptionAreaId) {
        this.ascriptionAreaId = ascriptionAreaId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * There is no setContact, so the contact filter changes only by mutating the returned object.
     */
    public ContactBean getContact() {
        return contact;
    }

    public void setExpandType(String expandType) {
        this.expandType = expandType;
    }

    public void setIsInField(String isInField) {
        this.isInField = isInField;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setSaleUnitAscriptionArea(String saleUnitAscriptionArea) {
        this.saleUnitAscriptionArea = saleUnitAscriptionArea;
    }

    public void setSaleUnitDeveloper(String saleUnitDeveloper) {
        this.saleUnitDeveloper = saleUnitDeveloper;
    }

    public void setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public void setSaleUnitInitiateStatus(String saleUnitInitiateStatus) {
        this.saleUnitInitiateStatus = saleUnitInitiateStatus;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setSignDateEnd(String signDateEnd) {
        this.signDateEnd = signDateEnd;
    }

    public void setSignDateStart(String signDateStart) {
        this.signDateStart = signDateStart;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
