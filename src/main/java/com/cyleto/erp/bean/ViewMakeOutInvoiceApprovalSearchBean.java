/*
 * Collects the filters for an invoice application approval search and turns them into a
 * RequestSaleTicketApplyListBean. The project id goes to the sale unit and the applicant's id to
 * the act's start user. invoiceName and invoiceAccount go to the ticket title and the invoice
 * money, and the day range goes to the act's begin and end dates. projectName and applicantUser
 * are only kept alongside their ids and are not copied.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ViewMakeOutInvoiceApprovalSearchBean implements Serializable {
    private String projectId;
    private String projectName;
    private String invoiceName;
    private String invoiceAccount;
    private String applicantStartTime;
    private String applicantEndTime;
    private String applicantUser;
    private String applicantUserId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceAccount() {
        return invoiceAccount;
    }

    public void setInvoiceAccount(String invoiceAccount) {
        this.invoiceAccount = invoiceAccount;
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

    public String getApplicantUser() {
        return applicantUser;
    }

    public void setApplicantUser(String applicantUser) {
        this.applicantUser = applicantUser;
    }

    public String getApplicantUserId() {
        return applicantUserId;
    }

    public void setApplicantUserId(String applicantUserId) {
        this.applicantUserId = applicantUserId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Every field starts null, so a fresh bean converts to a request with all filters null.
     */
    public static ViewMakeOutInvoiceApprovalSearchBean create() {
        return new ViewMakeOutInvoiceApprovalSearchBean();
    }

    /**
     * Builds a new request on each call. getAct().getStartUser() and getSaleUnit() are
     * dereferenced without null checks, so this depends on RequestSaleTicketApplyListBean.create()
     * supplying those objects.
     */
    public RequestSaleTicketApplyListBean convertToRequestBean() {
        RequestSaleTicketApplyListBean requestBean = RequestSaleTicketApplyListBean.create();
        requestBean
                .getAct()
                .getStartUser()
                .setId(applicantUserId);
        requestBean
                .getSaleUnit()
                .setId(projectId);
        requestBean.setTicketTitle(invoiceName);
        // Passed on as the String held here, with no numeric parsing.
        requestBean.setInvoiceMoney(invoiceAccount);
        // A null or empty day leaves the bound null. Otherwise the day gets " 00:00:00.0". Both
        // bounds take this same suffix, so a start and an end of "D" each become "D 00:00:00.0".
        requestBean
                .getAct()
                .setBeginDate(
                        TextUtils.isEmpty(applicantStartTime) ? null : applicantStartTime.concat(" 00:00:00.0")
                );
        requestBean
                .getAct()
                .setEndDate(
                        TextUtils.isEmpty(applicantEndTime) ? null : applicantEndTime.concat(" 00:00:00.0")
                );
        return requestBean;
    }
}
