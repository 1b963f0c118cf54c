/*
 * Parses the data object of a response with Gson into this bean, then overwrites shDeal with
 * DealreportRecordBean.fromJson on data.shDeal.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.GsonUtil;

import java.util.List;

import org.json.JSONObject;

public class DealreportDetailBean {

    public DealreportRecordBean shDeal;
    public String isAuthentication;
    public AgentDetailBean.DataBean.ShEarnestBean payEarnest;
    public AgentDetailBean.DataBean.ShEarnestBean shEarnest;
    public ShIntentionBean shIntention;
    public List<AllocationList> allocationList;

    public static DealreportDetailBean fromJson(JSONObject json) {
        // json must contain a data object: otherwise optJSONObject returns null, and calling
        // toString on it throws NullPointerException.
        DealreportDetailBean jsonbean = GsonUtil.toBean(json.optJSONObject("data").toString(), DealreportDetailBean.class);
        // shDeal is parsed separately from the raw JSON
        jsonbean.shDeal = DealreportRecordBean.fromJson(json.optJSONObject("data").optJSONObject("shDeal"));
        return jsonbean;
    }
}
