/*
 * Builds an Earnes record from an org.json JSONObject through the static fromJson factory, which
 * copies each key into a public field. Strings are read with optString, and the three entrust and
 * deal dates are read with optLong as numbers. The fields are public and mutable, so code may also
 * fill or change them directly after parsing.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class Earnes {

    public String updateDate;
    public String createDate;
    public String deposit;
    public String payType;
    public String payTypeLabel;
    public String status;
    public String earnest;
    public String reType;
    public String houseName;
    public String customerName;
    public String customerPhone;
    public String expPrice;
    public String dealType;
    public String dealTypeLabel;
    public String documentType;
    public String documentTypeLabel;
    public String serCharge;
    public String id;
    public String sn;
    public String processInstanceId;
    public String idNumber;
    public String passport;
    public String businessLicense;
    public String taxesType;

    /**
     * Primitive longs, so a missing or non-numeric value becomes 0 rather than null, and callers
     * cannot tell it from a real zero.
     */
    public long beginEntrustDate;
    public long endEntrustDate;
    public long dealDate;

    public String remarks;

    public String taskId;
    public String statusLabel;
    public String reTypeLabel;
    public String contractPhoto;
    public String hoselooksn;

    /**
     * Static factory that reads each key once and validates no values.
     */
    public static Earnes fromJson(JSONObject jo) {

        // A null object yields a null bean instead of throwing, so callers must check the result.
        if (jo == null) {
            return null;
        }

        Earnes bean = new Earnes();

        // optString returns an empty string for an absent key, so the string fields are never null
        // after parsing.
        bean.updateDate = jo.optString("updateDate");
        bean.createDate = jo.optString("createDate");
        bean.deposit = jo.optString("deposit");
        bean.payType = jo.optString("payType");
        bean.payTypeLabel = jo.optString("payTypeLabel");
        bean.status = jo.optString("status");
        bean.earnest = jo.optString("earnest");
        bean.reType = jo.optString("reType");
        bean.houseName = jo.optString("houseName");
        bean.customerName = jo.optString("customerName");
        bean.customerPhone = jo.optString("customerPhone");
        bean.expPrice = jo.optString("expPrice");
        bean.dealType = jo.optString("dealType");
        bean.dealTypeLabel = jo.optString("dealTypeLabel");
        bean.documentType = jo.optString("documentType");
        bean.documentTypeLabel = jo.optString("documentTypeLabel");
        bean.serCharge = jo.optString("serCharge");
        bean.id = jo.optString("id");
        bean.sn = jo.optString("sn");
        bean.processInstanceId = jo.optString("processInstanceId");
        bean.idNumber = jo.optString("idNumber");
        bean.passport = jo.optString("passport");
        bean.businessLicense = jo.optString("businessLicense");
        bean.taxesType = jo.optString("taxesType");
        bean.beginEntrustDate = jo.optLong("beginEntrustDate");
        bean.endEntrustDate = jo.optLong("endEntrustDate");
        bean.dealDate = jo.optLong("dealDate");
        bean.taskId = jo.optString("taskId");
        bean.statusLabel = jo.optString("statusLabel");
        bean.reTypeLabel = jo.optString("reTypeLabel");
        bean.remarks = jo.optString("remarks");
        bean.contractPhoto = jo.optString("contractPhoto");
        // The JSON key is houseLookSn while the field is hoselooksn; renaming either side breaks
        // this mapping.
        bean.hoselooksn = jo.optString("houseLookSn");

        return bean;
    }

}
