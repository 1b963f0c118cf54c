/*
 * Collects the filters chosen for a distribution loan approval search and turns them into a
 * RequestDistriBillsAppListBean for the list request. Each filter is kept as a display name next
 * to its id. The converters copy the ids for project, distributor and applicant, the receipt
 * user's name text and the two day bounds, and leave the other names behind. convertToRequestBean
 * and convertToRequestHistoryBean fill the same fields and differ only in where the day range is
 * written.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ViewDistributionLoanApprovalSearchBean implements Serializable {
    /**
     * Sent as the request's unit id.
     */
    private String projectId;
    /**
     * Neither converter reads this; it only travels with the bean, as do distributor and applicant
     * below.
     */
    private String projectName;
    private String distributor;
    private String distributorId;
    private String applicant;
    private String applicantId;
    /**
     * Sent as the payee name, so the match is on this text; receiptUserId is not read by either
     * converter.
     */
    private String receiptUser;
    private String receiptUserId;
    /**
     * Held as a bare day. The converters append a time of day, so a value that already carries a
     * time would end up with two.
     */
    private String applicantStartTime;
    private String applicantEndTime;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public String getReceiptUser() {
        return receiptUser;
    }

    public void setReceiptUser(String receiptUser) {
        this.receiptUser = receiptUser;
    }

    public String getReceiptUserId() {
        return receiptUserId;
    }

    public void setReceiptUserId(String receiptUserId) {
        this.receiptUserId = receiptUserId;
    }

    public String getApplicantStartTime() {
        return applicantStartTime;
    }

    public void setApplicantStartTime(String applicantStartTime) {
        this.applicantStartTime = applicantStartTime;
    }

    public String getApplicantEndTime() {
        return applicantEndTime;
    }

    public void setApplicantEndTime(String applicantEndTime) {
        this.applicantEndTime = applicantEndTime;
    }

    /**
     * All fields start null, so converting a fresh bean gives a request whose filters are all
     * null.
     */
    public static ViewDistributionLoanApprovalSearchBean create() {
        return new ViewDistributionLoanApprovalSearchBean();
    }

    /**
     * Builds a new request on every call, so changing the bean after converting does not alter an
     * earlier result. getAct().getStartUser() is dereferenced without a null check, so this relies
     * on RequestDistriBillsAppListBean.create() supplying both objects.
     */
    public RequestDistriBillsAppListBean convertToRequestBean() {
        RequestDistriBillsAppListBean requestBean = RequestDistriBillsAppListBean.create();
        requestBean.setUnitId(projectId);
        requestBean.setDistributorId(distributorId);
        // The applicant filter goes into the act's start user rather than a top-level field.
        requestBean.getAct().getStartUser().setId(applicantId);
        requestBean.setPayeeName(receiptUser);
        // A null or empty day leaves the bound null, which means unset. Otherwise a time is
        // appended: the start "D" becomes "D 00:00:00". The end bound becomes "D 23:59:59", so it
        // marks the close of the end day.
        requestBean.setUpdateDateStart(TextUtils.isEmpty(applicantStartTime) ? null : applicantStartTime.concat(" 00:00:00"));
        requestBean.setUpdateDateEnd(TextUtils.isEmpty(applicantEndTime) ? null : applicantEndTime.concat(" 23:59:59"));
        return requestBean;
    }

    /**
     * Sends the same filters as convertToRequestBean, but the dates go into act begin/end date
     * instead of the update-date fields. Nulls and time suffixes follow the same rules.
     */
    public RequestDistriBillsAppListBean convertToRequestHistoryBean() {
        RequestDistriBillsAppListBean requestBean = RequestDistriBillsAppListBean.create();
        requestBean.setUnitId(projectId);
        requestBean.setDistributorId(distributorId);
        requestBean.getAct().getStartUser().setId(applicantId);
        requestBean.setPayeeName(receiptUser);
        requestBean.getAct().setBeginDate(TextUtils.isEmpty(applicantStartTime) ? null : applicantStartTime.concat(" 00:00:00"));
        requestBean.getAct().setEndDate(TextUtils.isEmpty(applicantEndTime) ? null : applicantEndTime.concat(" 23:59:59"));
        return requestBean;
    }
}
