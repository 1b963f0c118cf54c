/*
 * Carries one customer row as flat strings: names of the customer, owner, agent, anchor and
 * related users, status and label pairs, source, type, recommendation details, follow-up and deal
 * dates, counts and remarks. Implementing Serializable with only String fields means the whole
 * object serializes without further requirements. Nothing is parsed or validated; dates and counts
 * such as followDays, demandCount and size stay as text, and any field not set stays null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewBatchAllocationCustomerListBundleBean implements Serializable {

    private String acceptUserName;
    private String agentName;
    private String agentStatus;
    private String anchorName;
    private String city;
    private String createByName;
    private String createDate;
    /**
     * customerId is the only field named as an id; the names beside it are not derived from it.
     */
    private String customerId;
    /**
     * customerStatus and customerStatusLabel are stored separately, so setCustomerStatus does not
     * refresh the label; a caller changing one must set the other too.
     */
    private String customerStatus;
    private String customerStatusLabel;
    private String customerTypeLabel;
    /**
     * Counts are text: setDemandCount("3") and setFollowDays("12") store the strings as given,
     * with no numeric check, so "abc" or "" are accepted too.
     */
    private String demandCount;
    private String followDays;
    private String fromUserName;
    /**
     * lastFollowDate and ownerLastFollowDate are separate; each setter touches only its own field.
     */
    private String lastFollowDate;
    private String mainType;
    private String name;
    private String newestDealDate;
    private String officeName;
    private String ownerLastFollowDate;
    private String ownerName;
    /**
     * ownerStatus, agentStatus, customerStatus and status are four independent strings; setting
     * any one leaves the others unchanged.
     */
    private String ownerStatus;
    private String recommendAreaIdName;
    /**
     * The recommend fields are set one by one, so an object can hold some of them filled and the
     * rest null.
     */
    private String recommendCircle;
    private String recommendCompanyName;
    private String recommendUser;
    private String referralStatusLabel;
    private String remarks;
    private String requestOffice;
    /**
     * Only a getter exists for saleDealStatus, so an object built through the setters returns null
     * from getSaleDealStatus.
     */
    private String saleDealStatus;
    private String sexLabel;
    private String size;
    /**
     * source and sourceLabel are written by separate setters, so giving a new source does not
     * change its label.
     */
    private String source;
    private String sourceLabel;
    private String status;
    private String statusLabel;
    /**
     * typeLabel is independent of mainType and customerTypeLabel; each has its own setter.
     */
    private String typeLabel;

    /**
     * Every getter returns the field directly, so callers get null for anything not set.
     */
    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerStatusLabel() {
        return customerStatusLabel;
    }

    public void setCustomerStatusLabel(String customerStatusLabel) {
        this.customerStatusLabel = customerStatusLabel;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public void setDemandCount(String demandCount) {
        this.demandCount = demandCount;
    }

    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setLastFollowDate(String lastFollowDate) {
        this.lastFollowDate = lastFollowDate;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewestDealDate() {
        return newestDealDate;
    }

    public void setNewestDealDate(String newestDealDate) {
        this.newestDealDate = newestDealDate;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOwnerLastFollowDate() {
        return ownerLastFollowDate;
    }

    public void setOwnerLastFollowDate(String ownerLastFollowDate) {
        this.ownerLastFollowDate = ownerLastFollowDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public String getRecommendAreaIdName() {
        return recommendAreaIdName;
    }

    public void setRecommendAreaIdName(String recommendAreaIdName) {
        this.recommendAreaIdName = recommendAreaIdName;
    }

    public void setRecommendCircle(String recommendCircle) {
        this.recommendCircle = recommendCircle;
    }

    public String getRecommendCompanyName() {
        return recommendCompanyName;
    }

    public void setRecommendCompanyName(String recommendCompanyName) {
        this.recommendCompanyName = recommendCompanyName;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    public String getReferralStatusLabel() {
        return referralStatusLabel;
    }

    public void setReferralStatusLabel(String referralStatusLabel) {
        this.referralStatusLabel = referralStatusLabel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRequestOffice() {
        return requestOffice;
    }

    public void setRequestOffice(String requestOffice) {
        this.requestOffice = requestOffice;
    }

    public String getSaleDealStatus() {
        return saleDealStatus;
    }

    public String getSexLabel() {
        return sexLabel;
    }

    public void setSexLabel(String sexLabel) {
        this.sexLabel = sexLabel;
    }

    public String getSize() {
        return size;
    }

    /**
     * size is a string like the counts, so setSize("0") and setSize(null) are both stored
     * unchanged.
     */
    public void setSize(String size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    /**
     * setStatus writes only status; statusLabel, set by setStatusLabel just below, keeps its
     * previous value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    /**
     * Like the other setters it assigns the argument as given, including null.
     */
    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }
}
