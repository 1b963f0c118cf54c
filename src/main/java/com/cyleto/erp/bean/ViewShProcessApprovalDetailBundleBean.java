/*
 * Serializable bundle of options for a process approval detail screen, mixing ids for the process,
 * the task, the deal report and Sh records with display switches. Most setters return this for
 * chaining, but setRealCompanyId, setShEarnestId and setShIntentionId return void, so those three
 * must be called as separate statements after any chain. hasShowAction and
 * hasShowSaleAndBuyInfoFrag start true while the other booleans start false, so a caller only
 * needs to set the ones that differ.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 流程审批
 */
public class ViewShProcessApprovalDetailBundleBean implements Serializable {

    /**
     * Defaults to true, so this switch reads true unless setHasShowAction(false) is called.
     */
    private boolean hasShowAction = true;

    /**
     * Also true by default; turning it off needs an explicit setHasShowSaleAndBuyInfoFrag(false).
     */
    private boolean hasShowSaleAndBuyInfoFrag = true;

    private String actProcInsId;
    private String actTaskId;
    private String dealReportId;
    /**
     * Status value kept as text; no set of allowed values is enforced here.
     */
    private String varStatus;
    private String taskName;
    /**
     * Kept as a plain String; the class does not parse or check it as a URL.
     */
    private String formUrl;
    private String businessType;
    /**
     * Separate from the process, task and deal report ids; each is stored independently and none
     * is derived from another.
     */
    private String id;
    private boolean hasHideStatusLabel;
    private boolean hasShowUserPhone;
    private String fromTag;


    private String title;// 流程审批 item 标题

    private String otherParameter;// 审批意见相关

    /**
     * A String flag rather than a boolean, so readers must compare its text; it is null when never
     * set.
     */
    private String isNotOpera;

    private String realCompanyId;// 补录归属公司需要保存的

    private String shEarnestId;// 散户认筹id

    private String shIntentionId;// 散户跟进

    /**
     * Read by getIsHistory() and set by setIsHistory(); false by default.
     */
    private boolean isHistory;

    public String getBusinessType() {
        return businessType;
    }

    public ViewShProcessApprovalDetailBundleBean setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getActTaskId() {
        return actTaskId;
    }

    public ViewShProcessApprovalDetailBundleBean setActTaskId(String actTaskId) {
        this.actTaskId = actTaskId;
        return this;
    }

    public String getActProcInsId() {
        return actProcInsId;
    }

    public ViewShProcessApprovalDetailBundleBean setActProcInsId(String actProcInsId) {
        this.actProcInsId = actProcInsId;
        return this;
    }

    public String getDealReportId() {
        return dealReportId;
    }

    public ViewShProcessApprovalDetailBundleBean setDealReportId(String dealReportId) {
        this.dealReportId = dealReportId;
        return this;
    }

    public ViewShProcessApprovalDetailBundleBean setVarStatus(String varStatus) {
        this.varStatus = varStatus;
        return this;
    }

    public String getVarStatus() {
        return varStatus;
    }

    public ViewShProcessApprovalDetailBundleBean setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String getTaskName() {
        return taskName;
    }

    public ViewShProcessApprovalDetailBundleBean setHasShowAction(boolean hasShowAction) {
        this.hasShowAction = hasShowAction;
        return this;
    }

    public boolean isHasShowAction() {
        return hasShowAction;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public ViewShProcessApprovalDetailBundleBean setFormUrl(String formUrl) {
        this.formUrl = formUrl;
        return this;
    }

    public boolean isHasShowSaleAndBuyInfoFrag() {
        return hasShowSaleAndBuyInfoFrag;
    }

    public ViewShProcessApprovalDetailBundleBean setHasShowSaleAndBuyInfoFrag(boolean hasShowSaleAndBuyInfoFrag) {
        this.hasShowSaleAndBuyInfoFrag = hasShowSaleAndBuyInfoFrag;
        return this;
    }

    public ViewShProcessApprovalDetailBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public ViewShProcessApprovalDetailBundleBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public ViewShProcessApprovalDetailBundleBean setHasHideStatusLabel(boolean hasHideStatusLabel) {
        this.hasHideStatusLabel = hasHideStatusLabel;
        return this;
    }

    /**
     * Returns false unless setHasHideStatusLabel(true) was called.
     */
    public boolean getHasHideStatusLabel() {
        return hasHideStatusLabel;
    }

    public String getTitle() {
        return title;
    }

    public ViewShProcessApprovalDetailBundleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewShProcessApprovalDetailBundleBean setOtherParameter(String otherParameter) {
        this.otherParameter = otherParameter;
        return this;
    }

    public String getOtherParameter() {
        return otherParameter;
    }

    public ViewShProcessApprovalDetailBundleBean setIsNotOpera(String isNotOpera) {
        this.isNotOpera = isNotOpera;
        return this;
    }

    public String getIsNotOpera() {
        return isNotOpera;
    }

    public ViewShProcessApprovalDetailBundleBean setHasShowUserPhone(boolean hasShowUserPhone) {
        this.hasShowUserPhone = hasShowUserPhone;
        return this;
    }

    /**
     * False unless setHasShowUserPhone(true) was called.
     */
    public boolean getHasShowUserPhone() {
        return hasShowUserPhone;
    }

    public ViewShProcessApprovalDetailBundleBean setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        return this;
    }

    public boolean getIsHistory() {
        return isHistory;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a chain of the chaining
     * setters; call it on the bean afterwards.
     */
    public void setRealCompanyId(String realCompanyId) {
        this.realCompanyId = realCompanyId;
    }

    public String getRealCompanyId() {
        return realCompanyId;
    }

    /**
     * Also returns void, so set it in its own statement.
     */
    public void setShEarnestId(String shEarnestId) {
        this.shEarnestId = shEarnestId;
    }

    public String getShEarnestId() {
        return shEarnestId;
    }

    /**
     * Same void setter form as setShEarnestId.
     */
    public void setShIntentionId(String shIntentionId) {
        this.shIntentionId = shIntentionId;
    }

    public String getShIntentionId() {
        return shIntentionId;
    }
}
