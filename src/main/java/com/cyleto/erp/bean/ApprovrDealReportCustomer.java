/*
 * Holds one customer's details for a deal report approval and builds it from a JSON object,
 * copying each value as text into the public field of the same name. optString is used for every
 * key, so a missing key gives an empty string rather than null. A null JSON object gives null
 * instead of an instance.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovrDealReportCustomer implements Serializable {

    /**
     * 客户信息
     */
    public String id;
    public String customerName;
    public String sex;
    public String customerMobile;
    public String customerMobileHide;
    public String customerTypeLabel;
    public String customerAge;
    public String customerIdNumber;
    public String customerCity;
    public String customerSourceLabel;
    public String customerPurchaseWill;


    public static ApprovrDealReportCustomer fromJsoN(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        } else {
            ApprovrDealReportCustomer item = new ApprovrDealReportCustomer();
            item.id = jsonObject.optString("id");
            item.customerName = jsonObject.optString("customerName");
            item.sex = jsonObject.optString("sex");
            // Reads sex from "sex" first and falls back to "customerSex" when that is absent or
            // empty, so either key shape fills the field; for {"customerSex":"1"} the result is
            // sex = "1".
            if(TextUtils.isEmpty(item.sex)) {
                item.sex = jsonObject.optString("customerSex");
            }
            item.customerMobile = jsonObject.optString("customerMobile");
            item.customerMobileHide = jsonObject.optString("customerMobileHide");
            item.customerTypeLabel = jsonObject.optString("customerTypeLabel");
            item.customerAge = jsonObject.optString("customerAge");
            item.customerIdNumber = jsonObject.optString("customerIdNumber");
            item.customerCity = jsonObject.optString("customerCity");
            item.customerSourceLabel = jsonObject.optString("customerSourceLabel");
            item.customerPurchaseWill = jsonObject.optString("customerPurchaseWill");
            return item;
        }
    }
}
