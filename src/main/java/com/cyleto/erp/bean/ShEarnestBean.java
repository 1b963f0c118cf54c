/*
 * Holds one earnest record covering customer and seller data, house and deal details, and several
 * photo strings. It also stores entrust dates, amounts, a status, and document and tax type
 * labels. It links to a CreateByBean, a PayEarnestOrBackIntentionBean and a ShIntentionBean.
 * Nothing in this class assigns any field. The getters expose most fields, all as strings except
 * the creator.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ShEarnestBean implements Serializable {

    /**
     * beginEntrustDate and endEntrustDate are independent strings, so nothing here keeps the begin
     * before the end.
     */
    private String beginEntrustDate;
    private String businessLicense;
    /**
     * Photo values such as conPhoto, the identity photos and receiptPhoto are plain strings, and
     * this class neither loads nor checks them.
     */
    private String conPhoto;
    /**
     * This is the only getter that returns a nested object. It returns a CreateByBean, which is
     * null when never assigned.
     */
    private CreateByBean createBy;
    private String customerIdentityPhoto;
    private String customerName;
    private String customerPhone;
    private String dealDate;
    private String dealType;
    private String dissolutionContractPhoto;
    /**
     * documentType and documentTypeLabel are separate strings, as are status and statusLabel.
     * Nothing here keeps a value and its label in step.
     */
    private String documentType;
    private String documentTypeLabel;
    /**
     * earnest, expPrice and serCharge are kept as text, so any comparison or sum needs parsing
     * first.
     */
    private String earnest;
    private String earnestReturnPhoto;
    private String endEntrustDate;
    private String expPrice;
    private String houseCheckingPhoto;
    private String houseId;
    private String houseName;
    private String housePapersPhoto;
    private String id;
    /**
     * idNumber, passport and businessLicense are separate strings, and this class does not choose
     * one over another.
     */
    private String idNumber;
    private String passport;
    private String processInstanceId;
    private String reTypeLabel;
    // Read as AgentDetailBean after ApprovalBean.convertToAgentDetailBean copies this record through JSON.
    private String reType;
    private String taxesType;
    private PayEarnestOrBackIntentionBean payEarnest;
    private String receiptPhoto;
    private String sellerIdentityPhoto;
    private String serCharge;
    private ShIntentionBean shIntention;
    private String sn;
    private String status;
    private String statusLabel;
    private String taxesTypeLabel;

    public String getBeginEntrustDate() {
        return beginEntrustDate;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getConPhoto() {
        return conPhoto;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public String getCustomerIdentityPhoto() {
        return customerIdentityPhoto;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDealDate() {
        return dealDate;
    }

    public String getDealType() {
        return dealType;
    }

    public String getDissolutionContractPhoto() {
        return dissolutionContractPhoto;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public String getEarnest() {
        return earnest;
    }

    public String getEarnestReturnPhoto() {
        return earnestReturnPhoto;
    }

    public String getEndEntrustDate() {
        return endEntrustDate;
    }

    public String getExpPrice() {
        return expPrice;
    }

    public String getHouseCheckingPhoto() {
        return houseCheckingPhoto;
    }

    public String getHousePapersPhoto() {
        return housePapersPhoto;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPassport() {
        return passport;
    }

    public String getReTypeLabel() {
        return reTypeLabel;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }

    public String getSellerIdentityPhoto() {
        return sellerIdentityPhoto;
    }

    public String getSerCharge() {
        return serCharge;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getTaxesTypeLabel() {
        return taxesTypeLabel;
    }
}
