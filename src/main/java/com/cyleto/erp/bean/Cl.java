/*
 * Builds a Serializable payout record from JSON, flattening a nested beneficiaryBank object into
 * the name, branch and card fields.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 放款
 */
public class Cl implements Serializable {

    public String outTime; // 发款时间
    public String name; //收款人
    public String branch;// 开户行
    public String card;// 卡号
    public double putOutMoney; // 发款金额
    public String certificate;//放款证明图片地址

    public String isLodata;
    public static Cl fromJson(JSONObject json) {
        if (json == null) return null;
        Cl bean = new Cl();
        // This is null when beneficiaryBank is missing or is not an object, and then name, branch
        // and card stay null.
        JSONObject beneficiaryBank = json.optJSONObject("beneficiaryBank");
        bean.outTime = json.optString("outTime");
        if(beneficiaryBank!=null){
            bean.name = beneficiaryBank.optString("name");
            bean.branch = beneficiaryBank.optString("branch");
            bean.card = beneficiaryBank.optString("card");
        }
        // optDouble yields NaN when the key is missing or not numeric, so a missing amount reads
        // as NaN, not zero.
        bean.putOutMoney = json.optDouble("putOutMoney");
        bean.certificate = json.optString("certificate");
        // The top-level certificate wins. The bank object's certificate is used only when the
        // top-level one is empty.
        if(TextUtils.isEmpty(bean.certificate)&&beneficiaryBank!=null){
            bean.certificate = beneficiaryBank.optString("certificate");
        }
        return bean;
    }

}
