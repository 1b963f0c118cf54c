/*
 * Turns one transaction JSON object into a flat bean. Most fields are copied by key as strings,
 * the name comes from a nested "unit" object, and the total price is formatted as an amount with a
 * "0" fallback.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Utils;

import org.json.JSONObject;

public class TransactionListBean {
    public String id;
    public String name;
    public String status;
    public String statusLabel;
    public String customerName;
    public String totalPrice;
    public String typeLabel;
    public String isDealBill;
    public String dealDate;
    public String company;
    public String cancelFlag;

    /**
     * A null object gives null; otherwise keys that are absent become empty strings through
     * optString.
     */
    public static TransactionListBean fromJson(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return null;
        }
        TransactionListBean mTransactionBean = new TransactionListBean();
        // The name is not a top-level key but the "name" value inside the nested "unit" object.
        mTransactionBean.name = jsonObject.optJSONObject("unit").optString("name");
        mTransactionBean.id = jsonObject.optString("id");
        mTransactionBean.statusLabel = jsonObject.optString("statusLabel");
        mTransactionBean.customerName = jsonObject.optString("customerName");
        mTransactionBean.totalPrice = Utils.amountFormat.format(jsonObject.optDouble("totalPrice"));
        // optDouble yields NaN for a missing or non-numeric "totalPrice", and a formatted "NaN" is
        // replaced by "0". Putting the constant first means this check cannot throw even if the
        // formatted text were null.
        if ("NaN".equals(mTransactionBean.totalPrice)) {
            mTransactionBean.totalPrice = "0";
        }
        mTransactionBean.typeLabel = jsonObject.optString("typeLabel");
        mTransactionBean.isDealBill = jsonObject.optString("isDealBill");
        mTransactionBean.dealDate = jsonObject.optString("dealDate");
        mTransactionBean.status = jsonObject.optString("status");
        mTransactionBean.company = jsonObject.optString("company");
        mTransactionBean.cancelFlag = jsonObject.optString("cancelFlag");
        return mTransactionBean;
    }
}
