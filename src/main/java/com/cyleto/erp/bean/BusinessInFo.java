/*
 * Holds one business-process record of a property deal. It has links to the house, customer and
 * viewing, entrustment dates, and three payment groups named by prefix: receipt for the first
 * payment, then backReceipt and addReceipt. fromJson copies most values from the JSON key of the
 * same name with optString, so missing keys give empty strings. A few fields break that pattern.
 * houseNo and customerNo are read from the houseSn and customerSn keys. Three money fields go
 * through Utils.getStringFromJsonString instead of optString.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Utils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 业务流程数据
 */
public class BusinessInFo implements Serializable {

    /**
     * Ids that link this record to a viewing, a company, a customer and a house. fromJson fills
     * each from its own key.
     */
    public String houseLookId;
    public String companyId;
    public String customerId;
    public String houseId;
    public String sn;
    public String houseLookSn;
    public String processInstanceId;
    public String isChangeEntrustDate;
    public String dealType;
    public String dealTypeLabel;
    public String documentType;
    public String documentTypeLabel;
    public String passport;
    public String businessLicense;
    public String receiptPayMethodLabel;
    public String receiptPayMethod;
    /**
     * The field name keeps the spelling Lable, and fromJson reads a key with the same spelling, so
     * both must change together.
     */
    public String backReceiptPayTypeLable;
    public String backReceiptBankAccount;
    public String backReceiptPayType;
    public String backReceiptMatters;
    public String backReceiptPayDate;

    /**
     * Back-receipt details. fromJson copies each from the key of the same name, including the
     * spelling backReceiptBeneficalBank.
     */
    public String backReceiptCompanyBalance;
    public String backReceiptStatus;
    public String backReceiptComment;
    public String backReceiptPhotos;
    public String backReceiptCard;
    public String backReceiptAccount;
    public String backReceiptPay;
    public String backReceiptBeneficalBank;
    public String backReceiptBusiness;
    public String backReceiptId;

    /**
     * Additional-receipt details, filled by fromJson from keys of the same names.
     */
    public String addReceiptPayMoney;
    public String addReceiptAccountName;
    public String addReceiptId;
    public String addReceiptPayer;
    public String addReceiptStatusLabel;
    public String addReceiptPayMethodLabel;
    public String addReceiptPayMethod;
    public String addReceiptBeneficiaryBank;
    public String addReceiptCard;
    public String addReceiptPayDate;
    public String addReceiptPhoto;//补单打印界面房源图片

    public String status;

    public String houseName;
    public String oldHouseName;
    public String houseNo;
    /**
     * fromJson never sets houseSn or customerSn, so they stay null. The JSON values under those
     * keys go into houseNo and customerNo instead.
     */
    public String houseSn;
    public String customerName;
    public String customerNo;
    public String customerSn;
    public String customerPhone;
    public String expPrice;
    public String payType;
    public String deposit;
    public String createDate;
    public String id;
    public String idNumber;
    public String taxesType;
    public String beginEntrustDate;
    public String endEntrustDate;
    public String dealDate;
    /**
     * startTime, endTime, isLook and taskId are not read by fromJson, so they stay null unless
     * assigned directly.
     */
    public String startTime;
    public String endTime;
    public String contractPhoto;
    public String remarks;
    public String payTypeLabel;
    public String statusLabel;
    public String taxesTypeLabel;
    public String isLook;
    public String taskId;


    public String receiptId;//收款关联ID
    public String receiptStatusLabel;//首付款状态label
    public String receiptStatus;//首付款状态值
    //--首付款信息
    public String receiptApproverName;
    public String receiptApproverId;
    public String receiptPayMoney;
    public String receiptCard;
    public String receiptAccountName;
    public String receiptBeneficiaryBank;
    public String receiptPayer;
    public String receiptPayDate;
    public String receiptPhoto;
    public String receiptRemarks;
    public String backReceiptPhoto;

    public String proxyPhoto;
    public String assigneeIdPhoto;

    /**
     * Returns null for null input. Otherwise it returns a new record in which every optString
     * field is an empty string when its key is missing, never null. Each assignment is independent
     * of the others, so their order does not matter.
     */
    public static BusinessInFo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        BusinessInFo localItem = new BusinessInFo();

        localItem.isChangeEntrustDate = json.optString("isChangeEntrustDate");
        localItem.dealType = json.optString("dealType");
        localItem.dealTypeLabel = json.optString("dealTypeLabel");
        localItem.documentType = json.optString("documentType");
        localItem.documentTypeLabel = json.optString("documentTypeLabel");
        localItem.passport = json.optString("passport");
        localItem.businessLicense = json.optString("businessLicense");
        localItem.receiptPayMethodLabel = json.optString("receiptPayMethodLabel");
        localItem.receiptPayMethod = json.optString("receiptPayMethod");
        localItem.backReceiptPayTypeLable = json.optString("backReceiptPayTypeLable");
        localItem.backReceiptBankAccount = json.optString("backReceiptBankAccount");
        localItem.backReceiptPayType = json.optString("backReceiptPayType");
        localItem.backReceiptMatters = json.optString("backReceiptMatters");
        localItem.backReceiptMatters = json.optString("backReceiptMatters");
        localItem.backReceiptPayDate = json.optString("backReceiptPayDate");

        localItem.backReceiptCompanyBalance = json.optString("backReceiptCompanyBalance");
        localItem.backReceiptStatus = json.optString("backReceiptStatus");
        localItem.backReceiptComment = json.optString("backReceiptComment");
        localItem.backReceiptPhotos = json.optString("backReceiptPhotos");
        localItem.backReceiptCard = json.optString("backReceiptCard");
        localItem.backReceiptAccount = json.optString("backReceiptAccount");
        localItem.backReceiptPay = json.optString("backReceiptPay");

        localItem.backReceiptBeneficalBank = json.optString("backReceiptBeneficalBank");
        localItem.backReceiptBusiness = json.optString("backReceiptBusiness");
        localItem.backReceiptId = json.optString("backReceiptId");


        localItem.addReceiptPayMoney = json.optString("addReceiptPayMoney");
        localItem.addReceiptAccountName = json.optString("addReceiptAccountName");
        localItem.addReceiptId = json.optString("addReceiptId");
        localItem.addReceiptPayer = json.optString("addReceiptPayer");
        localItem.addReceiptStatusLabel = json.optString("addReceiptStatusLabel");
        localItem.addReceiptPayMethodLabel = json.optString("addReceiptPayMethodLabel");
        localItem.addReceiptPayMethod = json.optString("addReceiptPayMethod");
        localItem.addReceiptBeneficiaryBank = json.optString("addReceiptBeneficiaryBank");
        localItem.addReceiptCard = json.optString("addReceiptCard");
        localItem.addReceiptPayDate = json.optString("addReceiptPayDate");
        localItem.addReceiptPhoto = json.optString("addReceiptPhoto");

        localItem.status = json.optString("status");
        localItem.houseName = json.optString("houseName");
        localItem.oldHouseName = json.optString("oldHouseName");
        // The key read is houseSn, not houseNo, so houseNo ends up holding the house serial value
        // from the JSON.
        localItem.houseNo = json.optString("houseSn");
        localItem.customerName = json.optString("customerName");
        // customerNo likewise takes the customerSn value.
        localItem.customerNo = json.optString("customerSn");
        localItem.customerPhone = json.optString("customerPhone");
        // expPrice, deposit and receiptPayMoney use Utils.getStringFromJsonString instead of
        // optString. Their values follow that helper's rules rather than optString's.
        localItem.expPrice = Utils.getStringFromJsonString(json, "expPrice");
        localItem.payType = json.optString("payType");
        localItem.deposit = Utils.getStringFromJsonString(json, "deposit");
        localItem.createDate = json.optString("createDate");
        localItem.id = json.optString("id");
        localItem.houseLookId = json.optString("houseLookId");
        localItem.companyId = json.optString("companyId");
        localItem.customerId = json.optString("customerId");
        localItem.houseId = json.optString("houseId");
        localItem.sn = json.optString("sn");
        localItem.houseLookSn = json.optString("houseLookSn");
        localItem.processInstanceId = json.optString("processInstanceId");
        localItem.idNumber = json.optString("idNumber");
        localItem.taxesType = json.optString("taxesType");
        localItem.beginEntrustDate = json.optString("beginEntrustDate");
        localItem.endEntrustDate = json.optString("endEntrustDate");
        localItem.dealDate = json.optString("dealDate");
        localItem.remarks = json.optString("remarks");
        localItem.payTypeLabel = json.optString("payTypeLabel");
        localItem.statusLabel = json.optString("statusLabel");
        localItem.taxesTypeLabel = json.optString("taxesTypeLabel");
        localItem.contractPhoto = json.optString("contractPhoto");
        localItem.receiptId = json.optString("receiptId");
        localItem.receiptStatusLabel = json.optString("receiptStatusLabel");
        localItem.receiptStatus = json.optString("receiptStatus");

        localItem.receiptApproverName = json.optString("receiptApproverName");
        localItem.receiptApproverId = json.optString("receiptApproverId");
        localItem.receiptPayMoney = Utils.getStringFromJsonString(json, "receiptPayMoney");
        localItem.receiptCard = json.optString("receiptCard");
        localItem.receiptAccountName = json.optString("receiptAccountName");
        localItem.receiptBeneficiaryBank = json.optString("receiptBeneficiaryBank");
        localItem.receiptPayer = json.optString("receiptPayer");
        localItem.receiptPayDate = json.optString("receiptPayDate");
        // Photo fields are kept as the raw strings from the JSON. fromJson does not split or check
        // them.
        localItem.receiptPhoto = json.optString("receiptPhoto");
        localItem.receiptRemarks = json.optString("receiptRemarks");
        localItem.backReceiptPhoto = json.optString("backReceiptPhoto");

        // proxyPhoto and assigneeIdPhoto are copied last. Like the other photo fields, they are
        // plain strings.
        localItem.proxyPhoto = json.optString("proxyPhoto");
        localItem.assigneeIdPhoto = json.optString("assigneeIdPhoto");
        return localItem;
    }

}
