/*
 * Holds one deal row of a distribution bill as plain strings built by fromJson, and
 * DistributeDetail calls it for each element of its "billsItem" array.
 */
package com.cyleto.erp.activity.cfd.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributeDeal {
    public String saleUnitName;
    public String fullName;
    public String houseNo;
    public String customerName;
    /**
     * Money amounts are kept as the text received and are not converted or checked here.
     */
    public String preMoney;
    public String hasRegisterMoney;
    public String dealBillDetail;
    public String dealPhoto;
    public String isDealBill;
    public String putOutMoney;
    public String saleDealPutOutMoney;

    /**
     * A null object gives null; otherwise every field is read with optString, so a missing key
     * yields an empty string instead of an exception.
     */
    public static DistributeDeal fromJson(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        } else {
            DistributeDeal distributeDetail = new DistributeDeal();
            // The sale unit name is read from the nested "saleUnit" object, and is "" when that
            // object is missing.
            JSONObject saleUnit = obj.optJSONObject("saleUnit");
            distributeDetail.saleUnitName = saleUnit != null ? saleUnit.optString("name") : "";
            distributeDetail.fullName = obj.optString("fullName");
            distributeDetail.houseNo = obj.optString("houseNo");
            distributeDetail.customerName = obj.optString("customerName");
            distributeDetail.preMoney = obj.optString("preMoney");
            distributeDetail.hasRegisterMoney = obj.optString("hasRegisterMoney");
            distributeDetail.dealBillDetail = obj.optString("dealBillDetail");
            distributeDetail.dealPhoto = obj.optString("dealPhoto");
            distributeDetail.isDealBill = obj.optString("isDealBill");
            distributeDetail.putOutMoney = obj.optString("putOutMoney");
            distributeDetail.saleDealPutOutMoney = obj.optString("saleDealPutOutMoney");
            return distributeDetail;
        }
    }
}
