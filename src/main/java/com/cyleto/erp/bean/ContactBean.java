/*
 * Holds one contact or user entry as private fields behind getters and setters, with no parsing or
 * logic of its own. Text values such as mobile, age and status are kept as Strings as given, and
 * three boolean flags and three lists sit beside them. Every field starts as null or false until
 * its setter runs.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ContactBean {

    private String id;
    /**
     * isCompanyQuery and isNewRecord use the isIs getter pattern, so under JavaBeans rules their
     * property names keep the is prefix. companyAdmin, leaveStatus and admin use plain is getters
     * and appear without it.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String mobile;
    private String loginFlag;
    /**
     * Age is text, so any numeric check or arithmetic needs parsing by the caller.
     */
    private String age;
    private String tips;
    private String userName;
    private String roleNames;
    private boolean companyAdmin;
    private boolean leaveStatus;
    private boolean admin;
    /**
     * The three lists use a wildcard element type, so their contents read as Object and must be
     * cast. The setters keep the given list rather than copying it.
     */
    private List<?> userList;
    private List<?> roleIdsValue;
    private List<?> roleIdsObj;
    private String name;
    private String status;
    /**
     * nameWithotStatus and name are stored separately. Nothing here derives one from the other or
     * from status, so each must be set on its own.
     */
    private String nameWithotStatus;
    private String userNamePlus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserNamePlus() {
        return userNamePlus;
    }

    public void setUserNamePlus(String userNamePlus) {
        this.userNamePlus = userNamePlus;
    }

    public String getNameWithotStatus() {
        return nameWithotStatus;
    }

    public void setNameWithotStatus(String nameWithotStatus) {
        this.nameWithotStatus = nameWithotStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public boolean isCompanyAdmin() {
        return companyAdmin;
    }

    public void setCompanyAdmin(boolean companyAdmin) {
        this.companyAdmin = companyAdmin;
    }

    public boolean isLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(boolean leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<?> getUserList() {
        return userList;
    }

    public void setUserList(List<?> userList) {
        this.userList = userList;
    }

    public List<?> getRoleIdsValue() {
        return roleIdsValue;
    }

    public void setRoleIdsValue(List<?> roleIdsValue) {
        this.roleIdsValue = roleIdsValue;
    }

    public List<?> getRoleIdsObj() {
        return roleIdsObj;
    }

    public void setRoleIdsObj(List<?> roleIdsObj) {
        this.roleIdsObj = roleIdsObj;
    }
}
