/*
 * Plain getter/setter holder for one user entry. It holds an id, flags for admin, company admin,
 * new record and company query, leave status, role names, three untyped lists and several name
 * forms. Each accessor reads or writes its field directly with no checks, so unset strings and
 * lists stay null and flags start false.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ExpandBean {
    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String loginFlag;
    private String age;
    private String tips;
    /**
     * Nothing in this class links leaveStatus to any name field; changing it leaves name
     * untouched.
     */
    private boolean leaveStatus;//false 正常 true 已离职
    private boolean admin;
    private String roleNames;
    private boolean companyAdmin;
    /**
     * The three lists are typed List<?>, so their elements can be read only as Object, and nothing
     * but null can be added through these references. Callers must cast each element they read.
     */
    private List<?> userList;
    private List<?> roleIdsObj;
    private List<?> roleIdsValue;
    /**
     * name, userName, nameWithotStatus and userNamePlus are four independent fields. None is
     * computed from another, so each must be filled separately.
     */
    private String name;//带状态的名字
    private String userName;//不带状态的名字
    private String nameWithotStatus;
    private String userNamePlus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * The doubled isIs prefix is part of these method names, and any caller must use it as
     * written.
     */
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

    public List<?> getUserList() {
        return userList;
    }

    public void setUserList(List<?> userList) {
        this.userList = userList;
    }

    public List<?> getRoleIdsObj() {
        return roleIdsObj;
    }

    public void setRoleIdsObj(List<?> roleIdsObj) {
        this.roleIdsObj = roleIdsObj;
    }

    public List<?> getRoleIdsValue() {
        return roleIdsValue;
    }

    public void setRoleIdsValue(List<?> roleIdsValue) {
        this.roleIdsValue = roleIdsValue;
    }
}
