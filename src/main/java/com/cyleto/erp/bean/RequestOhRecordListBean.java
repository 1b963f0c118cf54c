/*
 * Filters a paged visit-record list by visit stage, appointment and filing date ranges and status.
 * create() sets only paging, page "1" with "10" rows, and leaves every filter null. Date bounds
 * are separate Strings with no format or order check.
 */
package com.cyleto.erp.bean;

/**
 * 列表/保护期查询
 */

public class RequestOhRecordListBean extends RequestBaseListBean {

    /**
     * The stage is a String code "0", "1" or "2", not an int.
     */
    private String search1;//0到店 1 落客 2接待
    private String startAppointment;
    private String endAppointment;
    private String startFiling;
    private String endFiling;
    private String status;

    /**
     * No nested objects are created here, so every filter starts null.
     */
    public static RequestOhRecordListBean create() {
        RequestOhRecordListBean clueListBean = new RequestOhRecordListBean();
        clueListBean.setPageNo("1");
        clueListBean.setPageSize("10");
        return clueListBean;
    }

    public String getSearch1() {
        return search1;
    }

    public void setSearch1(String search1) {
        this.search1 = search1;
    }

    public String getStartAppointment() {
        return startAppointment;
    }

    public void setStartAppointment(String startAppointment) {
        this.startAppointment = startAppointment;
    }

    public String getEndAppointment() {
        return endAppointment;
    }

    public void setEndAppointment(String endAppointment) {
        this.endAppointment = endAppointment;
    }

    public String getStartFiling() {
        return startFiling;
    }

    public void setStartFiling(String startFiling) {
        this.startFiling = startFiling;
    }

    public String getEndFiling() {
        return endFiling;
    }

    public void setEndFiling(String endFiling) {
        this.endFiling = endFiling;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
