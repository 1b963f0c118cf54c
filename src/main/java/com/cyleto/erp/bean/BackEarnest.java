/*
 * Holds one deposit refund request and fills it from a JSON object, copying each key as text into
 * the public field of the same name. Missing keys become empty strings, and a null object gives
 * null.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class BackEarnest {
    /**
     * 退保证金bean
     */

    public String payer;//退款人
    public String statusLabel;//状态


    public String payMethod;//退款方式
    public String payMethodLabel;//方式描述
    public String payMoney;//退款金额
    public String payDate;//申请退款时间
    public String beneficiaryBank;//收款银行
    public String card;//收款账号
    public String accountName;//收款账户名称
    /**
     * The raw status and its display text statusLabel come from separate keys, so each is filled
     * only if its own key is present.
     */
    public String status;//审核状态
    public String photo;//申请凭证


    public static BackEarnest fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            BackEarnest item = new BackEarnest();
            item.payer = jsonObject.optString("payer");
            item.payMethod = jsonObject.optString("payMethod");
            item.payMoney = jsonObject.optString("payMoney");
            item.payDate = jsonObject.optString("payDate");
            item.beneficiaryBank = jsonObject.optString("beneficiaryBank");
            item.card = jsonObject.optString("card");
            item.accountName = jsonObject.optString("accountName");
            item.status = jsonObject.optString("status");
            item.photo = jsonObject.optString("photo");
            item.statusLabel = jsonObject.optString("statusLabel");
            item.payMethodLabel = jsonObject.optString("payMethodLabel");
            return item;
        }
    }
}
