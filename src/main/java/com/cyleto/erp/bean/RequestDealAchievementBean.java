/*
 * Holds query values: a deal type, start and end dates, page number and page size, and a nested
 * office holder whose only field is a name. createRequestBean() attaches a fresh UserOfficeBean,
 * so callers can set the office name through getUserOffice() without a null check; the plain
 * constructor leaves it null. The outer class does not implement Serializable, and only its nested
 * UserOfficeBean does. Dates and page values are strings stored as passed, with no parsing or
 * range check.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestDealAchievementBean {

    private String dealType;
    private String endDate;
    private String pageNo;
    private String pageSize;
    private String startDate;
    private UserOfficeBean userOffice;

    public static RequestDealAchievementBean createRequestBean() {
        RequestDealAchievementBean requestDealAchievementBean = new RequestDealAchievementBean();
        requestDealAchievementBean.userOffice = new UserOfficeBean();
        return requestDealAchievementBean;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public UserOfficeBean getUserOffice() {
        return userOffice;
    }

    public static class UserOfficeBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
