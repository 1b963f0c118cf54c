/*
 * Parses a sale record from a JSONObject through the static fromJson factory, which copies keys
 * into public string fields with optString. Absent keys become empty strings, and even dates
 * arrive as text. Most fields take the key of the same name, but modulel is read from
 * isChangeEntrustDate, and several declared fields get no key at all.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class EarnesSaleErInfo {

    /**
     * Filled from the isChangeEntrustDate key, not from a key named modulel.
     */
    public String modulel;
    public String sn;
    public String status;
    public String statusLabel;
    public String customerName;
    public String customerPhone;
    public String idNumber;
    public String documentType;
    public String documentTypeLabel;
    public String passport;
    public String expPrice;
    public String earnest;
    public String dealType;
    public String dealTypeLabel;
    public String businessLicense;
    /**
     * fromJson reads no key for reType or taxesType, only for their Label counterparts, so after
     * parsing these two stay null.
     */
    public String reType;
    public String reTypeLabel;
    public String taxesType;
    public String taxesTypeLabel;
    /**
     * Dates are kept as strings here, so a numeric timestamp in the JSON arrives as its decimal
     * text.
     */
    public String dealDate;
    public String beginEntrustDate;
    public String endEntrustDate;
    public String conPhoto;
    public String dealContractPhoto;
    public String dissolutionContractPhoto;
    public String earnestReturnPhoto;
    public String id;
    public String housePapersPhoto;
    public String customerIdentityPhoto;
    public String sellerIdentityPhoto;
    public String houseCheckingPhoto;

    /**
     * fromJson also reads no key for processInstanceId, houseName or serCharge, so they stay null
     * unless a caller assigns them.
     */
    public String processInstanceId;
    public String houseName;
    public String serCharge;

    public static EarnesSaleErInfo fromJson(JSONObject jo) {

        // Null input yields null, so callers must check the result before use.
        if (jo == null) {
            return null;
        }

        EarnesSaleErInfo bean = new EarnesSaleErInfo();

        bean.modulel = jo.optString("isChangeEntrustDate");
        bean.sn = jo.optString("sn");
        bean.status = jo.optString("status");
        bean.statusLabel = jo.optString("statusLabel");
        bean.customerName = jo.optString("customerName");
        bean.customerPhone = jo.optString("customerPhone");
        bean.idNumber = jo.optString("idNumber");
        bean.documentType = jo.optString("documentType");
        bean.documentTypeLabel = jo.optString("documentTypeLabel");
        bean.passport = jo.optString("passport");
        bean.expPrice = jo.optString("expPrice");
        bean.earnest = jo.optString("earnest");
        bean.dealType = jo.optString("dealType");
        bean.dealTypeLabel = jo.optString("dealTypeLabel");
        bean.businessLicense = jo.optString("businessLicense");
        bean.reTypeLabel = jo.optString("reTypeLabel");
        bean.taxesTypeLabel = jo.optString("taxesTypeLabel");
        bean.dealDate = jo.optString("dealDate");
        bean.beginEntrustDate = jo.optString("beginEntrustDate");
        bean.endEntrustDate = jo.optString("endEntrustDate");
        bean.conPhoto = jo.optString("conPhoto");
        bean.dealContractPhoto = jo.optString("dealContractPhoto");
        bean.dissolutionContractPhoto = jo.optString("dissolutionContractPhoto");
        bean.earnestReturnPhoto = jo.optString("earnestReturnPhoto");
        bean.id = jo.optString("id");
        bean.housePapersPhoto = jo.optString("housePapersPhoto");
        bean.customerIdentityPhoto = jo.optString("customerIdentityPhoto");
        bean.sellerIdentityPhoto = jo.optString("sellerIdentityPhoto");
        bean.houseCheckingPhoto = jo.optString("houseCheckingPhoto");

        return bean;
    }
}
