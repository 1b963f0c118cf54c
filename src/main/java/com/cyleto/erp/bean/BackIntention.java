/*
 * Holds the refund of an intention payment and fills it from a JSON object, one public string
 * field per key of the same name. Absent keys give empty strings, and a null object gives null.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class BackIntention {

    public String businessLabel;
    public String beneficalBank;
    public String pay;
    public String account;
    public String card;
    public String payDate;
    public String comment;
    public String photo;
    public String companyBalance;
    public String matters;
    public String payType;
    public String bankAccount;


    public static BackIntention fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            BackIntention item = new BackIntention();
            item.businessLabel = jsonObject.optString("businessLabel");
            // Key names must match the JSON exactly, as with "beneficalBank" here, because any
            // other spelling is simply read as an empty string.
            item.beneficalBank = jsonObject.optString("beneficalBank");
            item.pay = jsonObject.optString("pay");
            item.account = jsonObject.optString("account");
            item.card = jsonObject.optString("card");
            item.payDate = jsonObject.optString("payDate");
            item.comment = jsonObject.optString("comment");
            item.photo = jsonObject.optString("photo");
            item.companyBalance = jsonObject.optString("companyBalance");
            item.matters = jsonObject.optString("matters");
            item.payType = jsonObject.optString("payType");
            item.bankAccount = jsonObject.optString("bankAccount");
            return item;
        }
    }
}
