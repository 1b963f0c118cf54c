/*
 * Reads one total price from JSON and keeps it as text formatted by Utils.amountFormat.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class TotalPriceBean implements Serializable{
    public String totalPrice;

    public static TotalPriceBean formJson(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return null;
        }
        TotalPriceBean totalPriceBean = new TotalPriceBean();
        totalPriceBean.totalPrice = Utils.amountFormat.format(jsonObject.optDouble("totalPrice"));
        // A missing or non-numeric "totalPrice" makes optDouble return NaN; when the formatted
        // text reads "NaN", the price falls back to "0".
        if (totalPriceBean.totalPrice.equals("NaN")) {
            totalPriceBean.totalPrice = "0";
        }
        return totalPriceBean;
    }
}
