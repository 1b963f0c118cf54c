/*
 * Turns a JSON object into a serializable warrant record: case identity, buyer and seller
 * contacts, staff names, status labels and a list of attached items. Warrant.fromJson reads the
 * flat fields with optString and pulls names out of nested staff objects. It then hands each
 * element of the items array to Item.fromJson, which sorts its photo string into image and file
 * lists.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Warrant implements Serializable {
    public String id;
    public String sn;
    public String houseName;
    public String buyerName;
    public String buyerPhone;
    public String seelerName;
    public String seelerPhone;
    public String warrantsStaffname;
    public String updateDate;
    public String typeLabel;
    public String statusLabel;
    /**
     * Starts as an empty list, so callers can iterate it even when the JSON has no items.
     */
    public List<Item> itemList = new ArrayList<>();
    public String businessNamae;
    public String dealName;
    public int isSimple;
    public String companyId;//公司id
    public String mortgageType;
    public String isLoanLabel;
    public String mainFlowInstId;
    public String isMortgageLabel;
    public String mortgageTypeLabel;
    public String isRedeemLabel;

    /**
     * Returns null for null input. Missing string keys become empty strings through optString, and
     * a missing isSimple becomes 0. The only exception comes from getJSONObject when an items
     * element is not an object.
     */
    public static Warrant fromJson(JSONObject jo) throws JSONException {
        if (jo == null) {
            return null;
        }
        Warrant res = new Warrant();

        res.isSimple = jo.optInt("isSimple");
        res.mortgageType = jo.optString("mortgageType");
        res.isLoanLabel = jo.optString("isLoanLabel");
        res.mainFlowInstId = jo.optString("mainFlowInstId");
        res.isMortgageLabel = jo.optString("isMortgageLabel");
        res.mortgageTypeLabel = jo.optString("mortgageTypeLabel");
        res.isRedeemLabel = jo.optString("isRedeemLabel");
        res.buyerPhone = jo.optString("buyerPhone");
        res.seelerPhone = jo.optString("seelerPhone");
        res.id = jo.optString("id");
        res.sn = jo.optString("sn");
        res.houseName = jo.optString("houseName");
        res.statusLabel = jo.optString("statusLabel");
        res.buyerName = jo.optString("buyerName");
        res.seelerName = jo.optString("seelerName");
        res.companyId=jo.optString("companyId");
        // warrantsStaffname stays null when warrantsStaff is absent. dealName below reads the same
        // object but falls back to "--".
        if (jo.optJSONObject("warrantsStaff") != null) {
            res.warrantsStaffname = jo.optJSONObject("warrantsStaff").optString("name");
        }

        // businessNamae is the dealUser's name, with "--" shown when there is no dealUser object.
        if (jo.optJSONObject("dealUser") != null) {
            res.businessNamae = jo.optJSONObject("dealUser").optString("name");
        } else {
            res.businessNamae = "--";
        }
        if (jo.optJSONObject("warrantsStaff") != null) {
            res.dealName = jo.optJSONObject("warrantsStaff").optString("name");
        } else {
            res.dealName = "--";
        }
        res.updateDate = jo.optString("updateDate");
        res.typeLabel = jo.optString("typeLabel");
        // An absent or empty items array leaves itemList empty. An element that is not a JSON
        // object makes getJSONObject throw, which fails the whole parse.
        JSONArray ja = jo.optJSONArray("items");
        if (ja != null && ja.length() > 0) {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jjo = ja.getJSONObject(i);
                Warrant.Item item = Warrant.Item.fromJson(jjo);
                res.itemList.add(item);
            }
        }

        return res;
    }

    public static class Item implements Serializable {
        public String id;
        public String warrantsId;
        public String name;
        public String remarks;
        public String createDate;
        public String status;
        public String photo;
        public List<String> photoList = new ArrayList<>();
        public List<String> fileList = new ArrayList<>();

        /**
         * Null input gives null output. name is the creator's name from createBy and stays null
         * when createBy is missing.
         */
        public static Item fromJson(JSONObject jo) throws JSONException {
            if (jo == null) {
                return null;
            }
            Item res = new Item();
            JSONObject createBy = jo.optJSONObject("createBy");
            if (createBy != null) {
                res.name = createBy.optString("name");
            }
            res.warrantsId = jo.optString("warrantsId");
            res.remarks = jo.optString("remarks");
            res.id = jo.optString("id");
            res.createDate = jo.optString("createDate");
            res.status = jo.optString("status");
            res.photo = jo.optString("photo");
            if (!TextUtils.isEmpty(res.photo)) {
                // "|"-separated paths; images by extension, everything else is a file
                String[] split = res.photo.split("\\|");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        // The extension is the text after the last dot, compared case-sensitively
                        // against the listed spellings. "a/b.jpg" goes to photoList. "a/b.JPG"
                        // goes to fileList, and so does "a/b", where the whole path counts as the
                        // extension.
                        String[] split1 = s.split("\\.");
                        String s1 = split1[split1.length - 1];
                        if ("png".equals(s1) || "jpg".equals(s1) || "jepg".equals(s1) || "bmg".equals(s1) || "jpeg".equals(s1)) {
                            res.photoList.add(s);
                        } else
                            res.fileList.add(s);
                    }

                }
            }

            return res;
        }
    }
}
