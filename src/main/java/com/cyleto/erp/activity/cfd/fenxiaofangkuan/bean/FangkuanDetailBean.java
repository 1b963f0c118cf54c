/*
 * Builds a Serializable FangkuanDetailBean from a detail JSON response. The "items" array becomes
 * distributeDeals and the nested "receiptDetailList" becomes receiptList, each through its element
 * type's own fromJson. Payee, bank and money fields come from the top level. Remarks, totals,
 * creator and the path fields come from the nested "distributorBillsRegister" object.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean;

import com.cyleto.erp.activity.cfd.bean.DistributeDeal;
import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.bean.Receipt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For Java serialization to succeed, every field's runtime value must be serializable. The two
 * ArrayLists are, provided their elements are.
 */
public class FangkuanDetailBean implements Serializable {
    public String allMoney;
    public String putOutMoney;
    public String preMoney;

    public String creatbyName;
    public String distributorName;

    public String credentials;
    public String permitPath;
    public String detailsPath;
    /**
     * Both lists start empty, not null, so a response without the arrays yields empty lists.
     */
    public List<DistributeDeal> distributeDeals =new ArrayList<>();

    public List<Receipt> receiptList=new ArrayList<>();

    public String payeeName;
    public String bank;
    public String bankBranch;
    public String bankNum;
    public String totalAmount;
    public String remarks;
    public String attachedPath;
    public String applyPath;
    public String reportPath;
    public String dealConfirmPath;
    public List<Cl> clList = new ArrayList<>();



    public static FangkuanDetailBean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        JSONArray jsonArray = jsonObject.optJSONArray("items");

        JSONObject j = jsonObject.optJSONObject("distributorBillsRegister");

        // distributorBillsRegister is optional; when it is missing its fields are read from an
        // empty object.
        if (j == null) j = new JSONObject();
        // The receipts sit inside the nested object, while the deals come from the top-level
        // "items" array below.
        JSONArray j1=j.optJSONArray("receiptDetailList");
        FangkuanDetailBean fangkuanDetailBean =new FangkuanDetailBean();

        if(j1 !=null&&j1.length()>0){

            // getJSONObject throws JSONException if an element is not an object, and that aborts
            // the whole parse.
            for(int i=0;i<j1.length();i++){
                JSONObject object = j1.getJSONObject(i);
                Receipt receipt = Receipt.fromJson(object);
                fangkuanDetailBean.receiptList.add(receipt);
            }

        }

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                DistributeDeal detailBean = DistributeDeal.fromJson(object);
                fangkuanDetailBean.distributeDeals.add(detailBean);
            }
        }

        // creatbyName stays null when "createBy" is absent, including when the nested object was
        // replaced by an empty one.
        if(j.optJSONObject("createBy")!=null){
            fangkuanDetailBean.creatbyName = j.optJSONObject("createBy").optString("userName");
        }
        // These fields are read from the outer object, so a missing "distributorBillsRegister"
        // does not affect them.
        fangkuanDetailBean.preMoney=jsonObject.optString("preMoney");
        fangkuanDetailBean.putOutMoney=jsonObject.optString("putOutMoney");
        fangkuanDetailBean.payeeName=jsonObject.optString("payeeName");
        fangkuanDetailBean.bank=jsonObject.optString("bank");
        fangkuanDetailBean.bankNum=jsonObject.optString("bankNum");
        fangkuanDetailBean.bankBranch=jsonObject.optString("bankBranch");
        fangkuanDetailBean.distributorName=jsonObject.optString("distributorName");
        fangkuanDetailBean.remarks=j.optString("remarks");
        fangkuanDetailBean.totalAmount=j.optString("totalAmount");
        fangkuanDetailBean.attachedPath=j.optString("attachedPath");
        fangkuanDetailBean.applyPath=j.optString("applyPath");
        fangkuanDetailBean.reportPath=j.optString("reportPath");
        fangkuanDetailBean.dealConfirmPath=j.optString("dealConfirmPath");
        fangkuanDetailBean.credentials=j.optString("credentials");
        fangkuanDetailBean.permitPath=j.optString("permitPath");
        fangkuanDetailBean.detailsPath=j.optString("detailsPath");


        return fangkuanDetailBean;
    }


}
