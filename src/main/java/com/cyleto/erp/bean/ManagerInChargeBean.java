/*
 * Holds one record of Strings, primitive flags and three untyped lists, with one getter and one
 * setter per field and no other logic. Nothing is checked or derived: each setter stores its
 * argument as given, so null and empty values pass through, and each getter returns what was last
 * set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes every field, and it succeeds only if the
 * lists held at run time and their elements are serializable too. Only the implicit no-argument
 * constructor exists, so a new instance starts with null Strings and lists and false flags.
 */
public class ManagerInChargeBean implements Serializable{


    private String id;
    /**
     * The field name begins with is, so its getter is isIsCompanyQuery, and JavaBeans naming still
     * derives the property isCompanyQuery from that pair. As primitives, these flags read false
     * until set, which looks the same as an explicit false.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String loginFlag;
    private String age;
    private String tips;
    private String roleNames;
    private boolean companyAdmin;
    private boolean leaveStatus;
    private boolean admin;
    /**
     * Elements of these wildcard lists read back only as Object, and nothing but null can be added
     * through them.
     */
    private List<?> userList;
    private List<?> roleIdsValue;
    private List<?> roleIdsObj;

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
