/*
 * Holds one payment record (payer, account, bank, card, date, amount, voucher photo and method
 * label) and builds it from a JSON object, where a null object yields null.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class Act {
    public String payer;//		交款人
    public String accountName;//		户名
    public String beneficiaryBank;//		受益银行
    public String card;//		银行卡号
    public String payDate;//		交款日期
    public Double payMoney;//		交款金额
    public String photo;//		交款凭证
    public String payMethodLabel;//		印象进交款方式

    /**
     * Missing text keys become empty strings through optString. A missing or non-numeric payMoney
     * becomes NaN, not null, because optDouble falls back to NaN, which is then boxed into the
     * Double.
     */
    public static Act FromJson(JSONObject jsonObject){
        if (jsonObject == null) return  null;
        Act act = new Act();
        act.payer = jsonObject.optString("payer");
        act.accountName = jsonObject.optString("accountName");
        act.beneficiaryBank = jsonObject.optString("beneficiaryBank");
        act.card = jsonObject.optString("card");
        act.payDate = jsonObject.optString("payDate");
        act.payMoney = jsonObject.optDouble("payMoney");
        act.photo = jsonObject.optString("photo");
        act.payMethodLabel = jsonObject.optString("payMethodLabel");
        return act;
    }
}
