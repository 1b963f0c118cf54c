/*
 * Holds one distributor record built from a JSONObject by fromJson and, being Serializable, can
 * pass through Java serialization as a whole.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Distribut implements Serializable {

    /**
     * Returns null for a null argument instead of throwing; otherwise it fills a new instance,
     * taking the three money figures through Utils.getStringFromJsonString and the rest through
     * optString.
     */
    public static Distribut fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Distribut d = new Distribut();

        d.distriBackPrice= Utils.getStringFromJsonString(json, "distriBackPrice");
        d.distributorPremium = Utils.getStringFromJsonString(json,"distributorPremium");
        d.distributorPayMoney=Utils.getStringFromJsonString(json,"distributorPayMoney");
        // JSONObject.optString yields "" rather than null when the key is missing, so these seven
        // fields are never null after fromJson.
        d.distributorPayPoint=json.optString("distributorPayPoint");
        d.distributorName=json.optString("distributorName");
        d.distributorCode=json.optString("distributorCode");
        d.distributorPayDate=json.optString("distributorPayDate");    //打款时间
        d.payToalDate=json.optString("payToalDate");                  //日期范围
        d.distributorSeeingPeople=json.optString("distributorSeeingPeople");//带看人
        d.distributorPhone=json.optString("distributorPhone");//带看人电话

        return d;

    }

    public String distributorName;//分销商名称
    public String distriBackPrice;//定金返款
    public String distributorPremium;//其他费用
    public String distributorPayMoney;//打款金额
    public String distributorPayPoint;//账单抽点
    public String distributorCode;
    public String distributorPayDate;//打款时间
    public String payToalDate;      //日期范围
    public String distributorSeeingPeople; //带看人
    public String distributorPhone;//带看人电话

}
