/*
 * Turns one JSON record into a flat FangkuanBean of display strings. Top-level keys fill the
 * identity and status fields. The nested "distributorBillsRegister" object supplies totalAmount
 * and amount, and the nested "distributorCashierLoan" object supplies putOutMoney. Each of these
 * falls back to "0" when its nested object is absent.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean;

import com.cyleto.erp.Util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FangkuanBean {
    public String procInsId;
    public String status;
    public String statusLabel;

    public String distributorName;

    public String totalputOutMoney;
    public String totalAmount;
    public String amount;
    public String putOutMoney;

    public String id;
    public String startUserName;
    public String applyDate;
    public int isSupplement;

    public static FangkuanBean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        FangkuanBean fangkuanBean = new FangkuanBean();
        // optInt yields 0 and optString yields "" for a missing key, so absent top-level keys
        // never leave these fields null.
        fangkuanBean.isSupplement=jsonObject.optInt("isSupplement");
        fangkuanBean.id=jsonObject.optString("id");
        fangkuanBean.procInsId = jsonObject.optString("procInsId");
        fangkuanBean.status = jsonObject.optString("status");
        fangkuanBean.distributorName=jsonObject.optString("distributorName");
        // statusLabel is read from the key "mobieLabel", not from "statusLabel".
        fangkuanBean.statusLabel = jsonObject.optString("mobieLabel");
        // totalputOutMoney takes the top-level "putOutMoney", while putOutMoney below takes the
        // one nested in "distributorCashierLoan".
        fangkuanBean.totalputOutMoney = jsonObject.optString("putOutMoney");
        JSONObject j = jsonObject.optJSONObject("distributorBillsRegister");
        if(j!=null){
            fangkuanBean.totalAmount=Utils.getStringFromJsonString(j,"totalAmount");
            // Only the first receipt's amount is kept. With three receipts, amount is the first
            // one's value. An empty or missing list gives "0".
            if(j.optJSONArray("receiptDetailList")!=null&&j.optJSONArray("receiptDetailList").length()>0){
                fangkuanBean.amount=j.optJSONArray("receiptDetailList").getJSONObject(0).optString("amount");
            }else{
                fangkuanBean.amount="0";
            }

        }else{
            fangkuanBean.totalAmount="0";
            fangkuanBean.amount="0";
        }
        JSONObject j1 = jsonObject.optJSONObject("distributorCashierLoan");
        if(j1!=null){
            fangkuanBean.putOutMoney=Utils.getStringFromJsonString(j1,"putOutMoney");
        }else{
            fangkuanBean.putOutMoney="0";
        }
        // startUserName stays null unless both "act" and "act.startUser" are present.
        if(jsonObject.optJSONObject("act")!=null){
            if(jsonObject.optJSONObject("act").optJSONObject("startUser")!=null){
                fangkuanBean.startUserName = jsonObject.optJSONObject("act").optJSONObject("startUser").optString("userName");
            }
        }
        fangkuanBean.applyDate = jsonObject.optString("applyDate");

        return fangkuanBean;
    }
}
