/*
 * Carries a person's contact and identification details, plus document-type and business-type
 * codes with their display labels. Every accessor is a plain field read or write except
 * getDocumentType. That getter substitutes the code "2" whenever the stored value is null or
 * empty, so readers never see a blank document type even if none was set.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

public class UserInfoBean extends BaseBean {
    private String userId;
    /**
     * Stored exactly as set, possibly null or empty. Only the getter applies the default, so the
     * value read back can differ from what was stored.
     */
    private String documentType;
    private String userName;
    private String userPhone;
    private String userPassport;
    private String userBusinessLicense;
    private String userIdCard;
    private String userCommAddress;
    private String userIdCardAddress;
    /**
     * Each code field has a matching label field that is set separately; nothing here derives a
     * label from its code or checks that the two match.
     */
    private String businessType;
    private String businessTypeLabel;
    private String documentTypeLabel;

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentType() {
        // TextUtils.isEmpty treats null and "" alike, so setDocumentType(null) followed by
        // getDocumentType() returns "2". A whitespace-only value such as " " is not empty and
        // comes back unchanged.
        return TextUtils.isEmpty(documentType) ? "2" : documentType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPassport(String userPassport) {
        this.userPassport = userPassport;
    }

    public String getUserPassport() {
        return userPassport;
    }

    public void setUserBusinessLicense(String userBusinessLicense) {
        this.userBusinessLicense = userBusinessLicense;
    }

    public String getUserBusinessLicense() {
        return userBusinessLicense;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserCommAddress(String userCommAddress) {
        this.userCommAddress = userCommAddress;
    }

    public String getUserCommAddress() {
        return userCommAddress;
    }

    public void setUserIdCardAddress(String userIdCardAddress) {
        this.userIdCardAddress = userIdCardAddress;
    }

    public String getUserIdCardAddress() {
        return userIdCardAddress;
    }

    public void setBusinessTypeLabel(String businessTypeLabel) {
        this.businessTypeLabel = businessTypeLabel;
    }

    public String getBusinessTypeLabel() {
        return businessTypeLabel;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }


}
