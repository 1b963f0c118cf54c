/*
 * Converts between org.json objects and a two-field record whose public fields can also be set
 * directly.
 */
package com.cyleto.erp.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HouNo {
    public String id;
    public String houseNo;

    public static HouNo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        HouNo item = new HouNo();
        // optString yields an empty string for a missing key, so a parsed item never has null
        // fields.
        item.houseNo = json.optString("houseNo");
        item.id = json.optString("id");

        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject ret = new JSONObject();
        // org.json put with a null value removes the key, so unset fields are omitted from the
        // output.
        ret.put("id", id);
        ret.put("houseNo", houseNo);

        return ret;
    }
}
