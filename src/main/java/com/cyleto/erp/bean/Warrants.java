/*
 * Holds a warrant's type label and its loan, mortgage and redemption flags parsed from JSON.
 * fromJson fills only typeLabel, isRedeem, isLoan, isMortgage and mortgageTypeLabel; status, type,
 * sn and the phone and name fields stay null for other code to set.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class Warrants {
    public String typeLabel;
    public String isRedeem;
    public String isLoan;
    public String isMortgage;
    public String mortgageTypeLabel;
    public String status;//1=房源
    public  String type;

    public  String sn;
    public  String buyerName;
    public  String buyerPhone;
    public  String seelerPhone;
    public  String dealUserPhone;//业务员电话

    /**
     * Returns null for null input; absent keys become empty strings.
     */
    public static Warrants fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Warrants res = new Warrants();
        res.typeLabel = jo.optString("typeLabel");
        res.isRedeem = jo.optString("isRedeem");
        res.isLoan = jo.optString("isLoan");
        res.isMortgage = jo.optString("isMortgage");
        res.mortgageTypeLabel = jo.optString("mortgageTypeLabel");
        return res;
    }
}
