/*
 * Holds date bounds, a label, a deal range label, a deal type, a page number, a nested UserBean
 * and a nested office holder with id and name. create() attaches fresh instances of both nested
 * objects. With no setters for them, callers edit them in place through getUser() and
 * getUserOffice(). Unlike RequestDepartmentDealAchievementBean, the outer class implements
 * Serializable. All strings are stored as passed, with no parsing of dates or page numbers.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestDeptAchievementInfoBean implements Serializable {

    private String dealRangeLabel;
    private String dealType;
    private String endDate;
    private String label;
    private String pageNo;
    private String startDate;
    private UserBean user;
    private UserOfficeBean userOffice;

    public static RequestDeptAchievementInfoBean create() {
        RequestDeptAchievementInfoBean requestDeptAchievementInfoBean = new RequestDeptAchievementInfoBean();
        requestDeptAchievementInfoBean.user = new UserBean();
        requestDeptAchievementInfoBean.userOffice = new UserOfficeBean();
        return requestDeptAchievementInfoBean;
    }

    /**
     * Returned exactly as set; this class gives it no default, so it is null until
     * setDealRangeLabel runs.
     */
    public String getDealRangeLabel() {
        return dealRangeLabel;
    }

    public void setDealRangeLabel(String dealRangeLabel) {
        this.dealRangeLabel = dealRangeLabel;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public UserBean getUser() {
        return user;
    }

    public UserOfficeBean getUserOffice() {
        return userOffice;
    }

    /**
     * Serializable nested holder with an id and a name; create() attaches it, while the plain
     * constructor leaves userOffice null.
     */
    public static class UserOfficeBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
