/*
 * Describes a user with ids, names, office, company, photo, hire date and status, all as strings,
 * and implements Serializable so it can travel inside other serializable beans. Setters exist for
 * id, labelValue, name, officeName, status and userName only, so the other fields keep whatever
 * value was written into them another way.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String companyName;
    private String hireDateFormat;
    private String id;
    private String labelValue;
    /**
     * Unlike the other fields this one is public, so it can be changed directly without going
     * through setName.
     */
    public String name;
    private String no;
    private String officeId;
    private String officeName;
    private String photo;
    private String status;
    /**
     * userName, name and userNamePlus are separate fields; setting one never updates the others.
     */
    private String userName;
    private String userNamePlus;

    public String getCompanyName() {
        return companyName;
    }

    public String getHireDateFormat() {
        return hireDateFormat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNamePlus() {
        return userNamePlus;
    }
}
