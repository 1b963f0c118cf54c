/*
 * Builds a viewing-list row from JSON: its id, number, viewer, dates and status, the customer, and
 * one ListItem for each intended house. fromJson never returns null. A missing object or array is
 * replaced by empty JSON, so shCustomer and each ListItem's house always exist after parsing,
 * though their fields may be null or empty.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 带看列表
 */

public class WithListBean {
    public String id;
    public String sn;
    public String lookNmae;
    public String lookDate;
    public String date;
    public String lookStatus;
    public String lookStatusLabel;
    /**
     * Created together with the bean, so callers can read shCustomer without a null check even
     * when the JSON has none.
     */
    public ShCustomer shCustomer = new ShCustomer();
    public List<ListItem> intentionList = new ArrayList<>();
    public String confircode;
    public String lookintentionStatus;


    /**
     * Non-static inner class, so each instance belongs to a WithListBean; this one is created by
     * the field initializer above.
     */
    public class ShCustomer {
        public String id;
        public String name;
        public String phone;
        public String sn;
    }

    public static WithListBean fromJson(JSONObject jo) throws JSONException {
        if (jo == null) {
            jo = new JSONObject();
        }
        WithListBean res = new WithListBean();
        // lookNmae is the name inside lookPeople and stays null when lookPeople is absent.
        if (jo.optJSONObject("lookPeople") != null) {
            res.lookNmae = jo.optJSONObject("lookPeople").optString("name");
        }
        res.id = jo.optString("id");
        res.sn = jo.optString("sn");
        // lookDate shows "-" when the key is missing or empty.
        res.lookDate = jo.optString("lookDate");
        if (TextUtils.isEmpty(res.lookDate)) {
            res.lookDate = "-";
        }
        res.date = jo.optString("lookDate");
        if (TextUtils.isEmpty(res.lookDate)) {
            res.lookDate = jo.optString("createDate");
        }
        // date becomes a labelled display string. A lookDate of X gives "带看时间：X". An empty
        // lookDate gives "发起时间：" followed by createDate, which is itself empty if that key is
        // missing.
        if (TextUtils.isEmpty(res.date)) {
            res.date = "发起时间：" + jo.optString("createDate");
        } else {
            res.date = "带看时间：" + res.date;
        }
        res.lookStatus = jo.optString("lookStatus");
        res.lookStatusLabel = jo.optString("lookStatusLabel");
        res.lookintentionStatus = jo.optString("lookintentionStatus");
        res.confircode = jo.optString("confircode");
        // A missing intentionList leaves res.intentionList empty. An element that is not an object
        // is replaced by an empty object, so it still adds a ListItem with empty-string fields
        // instead of being skipped.
        JSONArray intentionList = jo.optJSONArray("intentionList");
        if (intentionList == null) {
            intentionList = new JSONArray();
        }
        for (int i = 0; i < intentionList.length(); i++) {
            JSONObject jo2 = intentionList.optJSONObject(i);
            if (jo2 == null) {
                jo2 = new JSONObject();
            }
            ListItem item = new ListItem();
            item.id = jo2.optString("id");
            item.intentionLabel = jo2.optString("intentionLabel");
            item.minSalePrice = jo2.optString("minSalePrice");
            item.maxSalePrice = jo2.optString("maxSalePrice");
            item.minRentPrice = jo2.optString("minRentPrice");
            item.maxRentPrice = jo2.optString("maxRentPrice");
            // Each item's createDate is read from the item's lookDate key, not from createDate.
            item.createDate = jo2.optString("lookDate");
            item.reportStatusLabel = jo2.optString("reportStatusLabel");
            JSONObject jo3 = jo2.optJSONObject("house");

            if (jo3 == null) {
                jo3 = new JSONObject();
            }
            item.house.id = jo3.optString("id");
            item.house.acreage = jo3.optString("acreage");
            item.house.intention = jo3.optString("intention");
            item.house.sourceName = jo3.optString("sourceName");
            item.house.estateName = jo3.optString("estateName");
            item.house.address = jo3.optString("address");
            item.house.sn = jo3.optString("sn");
            // house.name is the building's name and stays null when building is absent.
            if (jo3.optJSONObject("building") != null) {
                item.house.name = jo3.optJSONObject("building").optString("name");
            }
            item.house.unitName = jo3.optString("unitName");
            item.house.houseNo = jo3.optString("houseNo");

            res.intentionList.add(item);
        }

        // shCustomer's name, phone and sn are set only when the object is present, and stay null
        // otherwise. Its id is never read here.
        JSONObject shCustomer = jo.optJSONObject("shCustomer");
        if (shCustomer == null) {
            shCustomer = new JSONObject();
        } else {
            res.shCustomer.name = shCustomer.optString("name");
            res.shCustomer.phone = shCustomer.optString("phone");
            res.shCustomer.sn = shCustomer.optString("sn");
        }

        return res;
    }

    /**
     * ListItem and House are static nested classes, so they can be created without an outer bean;
     * WithLookIntentionBean creates a House this way.
     */
    public static class ListItem {
        public String id;
        public String intentionLabel;
        public String minSalePrice;
        public String maxSalePrice;
        public String minRentPrice;
        public String maxRentPrice;
        public String createDate;
        public String reportStatusLabel;
        public House house = new House();
    }

    public static class House {
        public String id;
        public String acreage;
        public String intention;
        public String sourceName;
        public String estateName;
        public String address;
        public String sn;
        public String name;
        public String unitName;
        public String houseNo;

        /**
         * String conversion of a House yields only its sourceName.
         */
        @Override
        public String toString() {
            return sourceName;
        }
    }
}
