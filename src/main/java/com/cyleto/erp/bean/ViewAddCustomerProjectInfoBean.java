/*
 * Holds the project side of a customer record: project name and id, access date, distributor text
 * and id, the shown-by person with phone and type, the shManagerName and shUserName strings, and
 * free remarks. All eleven fields are strings with no parsing or validation, so dates and phone
 * numbers keep whatever format the caller set.
 */
package com.cyleto.erp.bean;

public class ViewAddCustomerProjectInfoBean {
    private String projectName;
    private String accessDate;
    private String distributorInfo;
    private String showUser;
    private String showUserPhone;
    private String showUserType;
    private String shManagerName;
    private String other;
    private String shUserName;

    /**
     * The ids are kept apart from the display text in distributorInfo and projectName. Nothing
     * links them, so changing one does not update the other.
     */
    private String distributorId;
    private String projectId;

    /**
     * Returns a bare instance with every field null. This is what
     * ViewAddCustomerInfoAndProjectBean.create() calls to build its project part.
     */
    public static ViewAddCustomerProjectInfoBean create() {
        return new ViewAddCustomerProjectInfoBean();
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setAccessDate(String accessDate) {
        this.accessDate = accessDate;
    }

    public String getAccessDate() {
        return accessDate;
    }

    public void setDistributorInfo(String distributorInfo) {
        this.distributorInfo = distributorInfo;
    }

    public String getDistributorInfo() {
        return distributorInfo;
    }

    public void setShowUser(String showUser) {
        this.showUser = showUser;
    }

    public String getShowUser() {
        return showUser;
    }

    public void setShowUserPhone(String showUserPhone) {
        this.showUserPhone = showUserPhone;
    }

    public String getShowUserPhone() {
        return showUserPhone;
    }

    public void setShowUserType(String showUserType) {
        this.showUserType = showUserType;
    }

    public String getShowUserType() {
        return showUserType;
    }

    public void setShManagerName(String shManagerName) {
        this.shManagerName = shManagerName;
    }

    public String getShManagerName() {
        return shManagerName;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public void setShUserName(String shUserName) {
        this.shUserName = shUserName;
    }

    public String getShUserName() {
        return shUserName;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
