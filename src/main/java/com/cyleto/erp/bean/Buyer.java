/*
 * Holds one payer record whose values are all strings. fromJson fills it from a JSON object, and
 * callers then read the public fields directly.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

/**
 * 买方
 */
public class Buyer {
    public String payer;
    public String payMethodLabel;
    public String payMoney;
    public String payDate;
    public String beneficiaryBank;
    public String accountName;
    public String card;
    public String photo;
    public String approverName;
    public String payMethod;
    public String status;
    public String statusLabel;
    public String typeLabel;

    /**
     * Returns null for null input. Otherwise it copies nine keys, and optString turns a missing
     * key into an empty string, so those nine fields are never null. payMethod, status,
     * statusLabel and typeLabel are not read here and stay null.
     */
    public static Buyer fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        Buyer bean = new Buyer();
        bean.payer = json.optString("payer");
        bean.payMethodLabel = json.optString("payMethodLabel");
        bean.payMoney = json.optString("payMoney");
        bean.payDate = json.optString("payDate");
        bean.beneficiaryBank = json.optString("beneficiaryBank");
        bean.card = json.optString("card");
        bean.accountName = json.optString("accountName");
        bean.photo = json.optString("photo");
        bean.approverName = json.optString("approverName");
        return bean;
    }

}
