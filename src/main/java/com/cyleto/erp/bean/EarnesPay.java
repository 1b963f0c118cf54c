/*
 * Parses a payment entry from a JSONObject. fromJson returns null for null input and otherwise
 * reads each of the thirteen public string fields from the key of the same name with optString.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class EarnesPay {


    public String business;
    /**
     * The field and its JSON key share the spelling beneficalBank, so both must change together.
     */
    public String beneficalBank;
    public String pay;
    public String payTypeLabel;
    public String card;
    public String payDate;
    public String status;
    public String comment;
    public String companyBalance;
    public String matters;
    public String payType;
    public String photo;
    public String account;

    public static EarnesPay fromJson(JSONObject jo) {

        if (jo == null) {
            return null;
        }

        EarnesPay bean = new EarnesPay();

        // Keys missing from the object become empty strings, never null.
        bean.business = jo.optString("business");
        bean.beneficalBank = jo.optString("beneficalBank");
        bean.pay = jo.optString("pay");
        bean.payTypeLabel = jo.optString("payTypeLabel");
        bean.card = jo.optString("card");
        bean.payDate = jo.optString("payDate");
        bean.status = jo.optString("status");
        bean.comment = jo.optString("comment");
        bean.companyBalance = jo.optString("companyBalance");
        bean.matters = jo.optString("matters");
        bean.payType = jo.optString("payType");
        bean.photo = jo.optString("photo");
        bean.account = jo.optString("account");


        return bean;
    }
}
