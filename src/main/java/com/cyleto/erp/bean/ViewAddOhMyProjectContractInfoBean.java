/*
 * Holds one contract row: signing date, on-site choice, developer contact and phone, cooperation
 * start and end, contact and expander ids and names, expansion type, a back time, attachment
 * strings, remarks and two selection flags. It implements SimpleBaseListBean and reports a fixed
 * item view type, so it can sit in a list beside other bean kinds. Setters return void, unlike the
 * chained bundle beans, and no accessor validates, trims or converts anything; dates and times
 * stay as strings.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectContractInfoBean implements SimpleBaseListBean {

    //合同信息
    //签约时间
    private String signDate;
    //是否现场
    private Label isInField;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * The on-site choice is stored as a Label rather than a boolean, and is null until
     * setIsInField is called.
     */
    public Label getIsInField() {
        return isInField;
    }

    public void setIsInField(Label isInField) {
        this.isInField = isInField;
    }

    //开发商联系人
    private String developerContact;
    //联系人电话
    private String developerContactTel;
    //合作开始时间
    private String cooperationStart;
    //合作结束时间
    private String cooperationEnd;
    //合作联系id
    private String contactId;
    //合作联系名称
    private String contactName;
    //拓展人id
    private String expandId;
    //拓展人名称
    private String expandName;
    //拓展方式
    private Label expandType;
    /**
     * Kept as a plain string like the other time fields, with no format check in its accessors.
     */
    private String backTime;

    public String getDeveloperContact() {
        return developerContact;
    }

    public void setDeveloperContact(String developerContact) {
        this.developerContact = developerContact;
    }

    public String getDeveloperContactTel() {
        return developerContactTel;
    }

    public void setDeveloperContactTel(String developerContactTel) {
        this.developerContactTel = developerContactTel;
    }

    public String getCooperationStart() {
        return cooperationStart;
    }

    public void setCooperationStart(String cooperationStart) {
        this.cooperationStart = cooperationStart;
    }

    public String getCooperationEnd() {
        return cooperationEnd;
    }

    public void setCooperationEnd(String cooperationEnd) {
        this.cooperationEnd = cooperationEnd;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public String getExpandName() {
        return expandName;
    }

    public void setExpandName(String expandName) {
        this.expandName = expandName;
    }

    public Label getExpandType() {
        return expandType;
    }

    public void setExpandType(Label expandType) {
        this.expandType = expandType;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    @Override
    public int getItemViewType() {
        // Always 2 for this class; the project info bean returns 0 and the distributor bean 3, so
        // code that switches on getItemViewType can tell these three row kinds apart.
        return 2;
    }

    /**
     * pics/files and pics2/files2 are separate pairs with independent setters, so setting one pair
     * leaves the other unchanged.
     */
    private String pics, files, remarks, pics2, files2;
    /**
     * Accessed as setIsUnSelectContact and getIsUnSelectContact, keeping the is prefix in both
     * names; false by default.
     */
    private boolean isUnSelectContact;
    /**
     * Same name and getter shape as the field in ViewAddOhMyProjectBundleBean, but here set
     * through a void setter, so it cannot be chained.
     */
    private boolean unSelectProjectExpandUser;

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPics() {
        return pics;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getFiles() {
        return files;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setIsUnSelectContact(boolean isUnSelectContact) {
        this.isUnSelectContact = isUnSelectContact;
    }

    public boolean getIsUnSelectContact() {
        return isUnSelectContact;
    }

    public void setUnSelectProjectExpandUser(boolean unSelectProjectExpandUser) {
        this.unSelectProjectExpandUser = unSelectProjectExpandUser;
    }

    public boolean getUnSelectProjectExpandUser() {
        return this.unSelectProjectExpandUser;
    }

    public void setPics2(String pics2) {
        this.pics2 = pics2;
    }

    public String getPics2() {
        return pics2;
    }

    public void setFiles2(String files2) {
        this.files2 = files2;
    }

    public String getFiles2() {
        return files2;
    }
}
