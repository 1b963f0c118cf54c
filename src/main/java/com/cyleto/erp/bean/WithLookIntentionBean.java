/*
 * Parses one buy or rent intention from a viewing's detail JSON into display-ready fields, reusing
 * WithListBean.House for the house it points to. fromJson never returns null. A null object or
 * missing house is replaced by empty JSON, and empty price bounds get display defaults.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 带看详情购房意向
 */

public class WithLookIntentionBean {
    public String id;
    public String intention;
    public String intentionLabel;
    public String lookintentionStatus;
    public String lookintentionStatusLabel;
    public String minRentPrice;
    public String maxRentPrice;
    public String minSalePrice;
    public String maxSalePrice;
    public String remarks;
    public WithListBean.House house = new WithListBean.House();

    /**
     * Starts true for every parsed intention; fromJson does not change it.
     */
    public boolean isShow = true;

    public static WithLookIntentionBean fromJson(JSONObject jo) throws JSONException {
        if (jo == null) {
            jo = new JSONObject();
        }
        WithLookIntentionBean res = new WithLookIntentionBean();
        res.id = jo.optString("id");
        res.intention = jo.optString("intention");
        res.intentionLabel = jo.optString("intentionLabel");
        res.minRentPrice = jo.optString("minRentPrice");
        // An empty minimum reads "0" and an empty maximum reads "∞". For example, a maxRentPrice
        // of 3000 with no minRentPrice gives the bounds "0" and "3000", and a missing maxSalePrice
        // gives "∞".
        if (TextUtils.isEmpty(res.minRentPrice)){
            res.minRentPrice = "0";
        }
        res.maxRentPrice = jo.optString("maxRentPrice");
        if (TextUtils.isEmpty(res.maxRentPrice)){
            res.maxRentPrice = "∞";
        }
        res.minSalePrice = jo.optString("minSalePrice");
        if (TextUtils.isEmpty(res.minSalePrice)){
            res.minSalePrice = "0";
        }
        res.maxSalePrice = jo.optString("maxSalePrice");
        if (TextUtils.isEmpty(res.maxSalePrice)){
            res.maxSalePrice = "∞";
        }
        res.remarks = jo.optString("remarks");
        res.lookintentionStatusLabel = jo.optString("lookintentionStatusLabel");
        res.lookintentionStatus = jo.optString("lookintentionStatus");
        JSONObject jo1 = jo.optJSONObject("house");
        if (jo1 == null) {
            jo1 = new JSONObject();
        }
        // Only id, sourceName, intention, acreage and address of the house are read. The house's
        // other fields stay null.
        res.house.id = jo1.optString("id");
        res.house.sourceName = jo1.optString("sourceName");
        res.house.intention = jo1.optString("intention");
        res.house.acreage = jo1.optString("acreage");
        res.house.address = jo1.optString("address");
        return res;
    }
}
