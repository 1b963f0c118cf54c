/*
 * Holds one entry of a user picker: login id, display name, office and company names, a full
 * office path, gender, pId and pFullName, plus a flag for the special unrestricted entry. Equality
 * and hashing use only userId, companyName, officeName and userName. Two entries for the same user
 * in the same office and company therefore match even if gender, pId, pFullName, officeFullName or
 * the flag differ. This lets sets, maps and List.contains treat such entries as duplicates.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so the whole object can be serialized with no extra work.
 */
public class SelectUserBean implements Serializable {

    private String userId;//用户名

    private String userName;//姓名

    private String officeName;
    private String officeFullName;//一级-二级-三级
    private String companyName;

    /**
     * Left out of equals and hashCode, so an entry with this flag set equals an ordinary entry
     * whose four compared fields are the same.
     */
    private boolean isUnSelectBean;//判断是否为“不限”

    private String gender;
    private String pId;
    private String pFullName;


    public boolean isUnSelectBean() {
        return isUnSelectBean;
    }

    public void setUnSelectBean(boolean unSelectBean) {
        isUnSelectBean = unSelectBean;
    }

    public String getOfficeFullName() {
        return officeFullName;
    }

    public void setOfficeFullName(String officeFullName) {
        this.officeFullName = officeFullName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getpFullName() {
        return pFullName;
    }

    public void setpFullName(String pFullName) {
        this.pFullName = pFullName;
    }





    /**
     * Each of the four fields is compared null-safely: both null counts as a match, one null
     * counts as a mismatch, otherwise String.equals decides. Example: userId "u1" vs "u1",
     * companyName null vs null, officeName "A" vs null gives false because of the office.
     */
    @Override
    public boolean equals(Object anObject) {
        if (anObject!=null&&anObject instanceof SelectUserBean) {
            SelectUserBean anotherString = (SelectUserBean)anObject;
            String userId_equals = anotherString.getUserId();
            String companyName_equals = anotherString.getCompanyName();
            String officeName_equals = anotherString.getOfficeName();
            String userName_equals = anotherString.getUserName();
            boolean is_userId_equals = false;
            if (userId_equals!=null&&this.userId!=null){
                is_userId_equals = userId_equals.equals(this.userId);
            }else if(userId_equals==null&&this.userId==null){
                is_userId_equals=true;
            }
            boolean is_companyName_equals = false;
            if (companyName_equals!=null&&this.companyName!=null){
                is_companyName_equals = companyName_equals.equals(this.companyName);
            }else if(companyName_equals==null&&this.companyName==null){
                is_companyName_equals=true;
            }
            boolean is_officeName_equals = false;
            if (officeName_equals!=null&&this.officeName!=null){
                is_officeName_equals = officeName_equals.equals(this.officeName);
            }else if(officeName_equals==null&&this.officeName==null){
                is_officeName_equals=true;
            }
            boolean is_userName_equals = false;
            if (userName_equals!=null&&this.userName!=null){
                is_userName_equals = userName_equals.equals(this.userName);
            }else if(userName_equals==null&&this.userName==null){
                is_userName_equals=true;
            }

            return is_userId_equals&& is_companyName_equals && is_officeName_equals && is_userName_equals;
        }
        // Reached only for null or a non-SelectUserBean; Object.equals compares identity, so this
        // always yields false here.
        return super.equals(anObject);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals uses, with null counted as 0, so equal entries
        // always get equal hashes. Example: all four null gives 0; only userId set with hash h
        // gives h*31*31*31, wrapping silently on int overflow.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (companyName != null ? companyName.hashCode() : 0);
        result = 31 * result + (officeName != null ? officeName.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }
}
