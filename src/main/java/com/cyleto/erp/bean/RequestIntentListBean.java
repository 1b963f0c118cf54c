/*
 * Filters an intent list request. Paging comes from RequestBaseListBean, and this class adds
 * status, date-range, house, customer and broker filters. create() starts at page "1" with "10"
 * rows and gives createBy an empty RequestUserBean, so broker fields can be set through
 * getCreateBy() straight away. Every other filter stays null until a setter is called. The broker
 * can be given as createById or as the nested createBy, and status and confirmStatus are
 * documented with the same code set, so check which one a screen fills.
 */
package com.cyleto.erp.bean;

public class RequestIntentListBean extends RequestBaseListBean {

    private String confirmStatus;//状态0待确认1确认2退回关闭3客户通知取消
    private String transferStatus;//0失效1提交审核中2审核不通过3审核通过
    /**
     * The start and end of the collect date range are kept as separate Strings; nothing here
     * checks their format or that start is not after end.
     */
    private String collectDateStart;
    private String collectDateEnd;
    private String houseName;//楼盘字典名称
    private String customerName;//客户名
    private String createById;//经纪人id
    private String status;//0待确认1确认2退回关闭3客户通知取消
    private String houseFullName;
    private RequestUserBean createBy;//经纪人

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getCollectDateStart() {
        return collectDateStart;
    }

    public void setCollectDateStart(String collectDateStart) {
        this.collectDateStart = collectDateStart;
    }

    public String getCollectDateEnd() {
        return collectDateEnd;
    }

    public void setCollectDateEnd(String collectDateEnd) {
        this.collectDateEnd = collectDateEnd;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    /**
     * Paging values are passed as Strings: page "1", size "10". Only createBy is pre-filled; the
     * status, date and name filters stay null.
     */
    public static RequestIntentListBean create() {
        RequestIntentListBean clueListBean = new RequestIntentListBean();
        clueListBean.setPageNo("1");
        clueListBean.setPageSize("10");
        clueListBean.setCreateBy(new RequestUserBean());


        return clueListBean;
    }

}
