/*
 * Parses a payment record from a JSONObject. fromJson returns null for null input and otherwise
 * copies twelve keys into the public string fields of the same names with optString, so absent
 * keys become empty strings.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class EarnesDaiLiInFo {


    public String statusLabel;
    public String status;
    public String payer;
    public String payMoney;
    public String payDate;
    public String beneficiaryBank;
    public String card;
    public String photo;
    public String accountName;
    public String payMethod;
    public String approverName;
    public String payMethodLabel;


    public static EarnesDaiLiInFo fromJson(JSONObject jo) {

        if (jo == null) {
            return null;
        }

        EarnesDaiLiInFo bean = new EarnesDaiLiInFo();

        // Assignment order differs from declaration order but has no effect, since each key is
        // read independently.
        bean.payMethodLabel = jo.optString("payMethodLabel");
        bean.statusLabel = jo.optString("statusLabel");
        bean.status = jo.optString("status");
        bean.payer = jo.optString("payer");
        bean.payMethod = jo.optString("payMethod");
        bean.payMoney = jo.optString("payMoney");
        bean.payDate = jo.optString("payDate");
        bean.beneficiaryBank = jo.optString("beneficiaryBank");
        bean.card = jo.optString("card");
        bean.photo = jo.optString("photo");
        bean.accountName = jo.optString("accountName");
        bean.approverName = jo.optString("approverName");

        return bean;
    }
}
