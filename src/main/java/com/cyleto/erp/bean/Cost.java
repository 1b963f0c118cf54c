/*
 * Builds a serializable cost entry from JSON and copies the nested office object's name into a
 * top-level name field.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Cost implements Serializable {

    public String typeLabel;
    public String explanation;
    public String amount;
    public String name;
    public String enclosure;

    public static Cost fromJson(JSONObject itemJSONObject) throws JSONException {
        if (itemJSONObject == null) {
            return null;
        }
        Cost localItem = new Cost();
        localItem.typeLabel = itemJSONObject.optString("typeLabel");
        localItem.explanation = itemJSONObject.optString("explanation");
        localItem.amount = itemJSONObject.optString("amount");
        JSONObject officejson =  itemJSONObject.optJSONObject("office");
        // A missing office object gives an empty name rather than null, which matches optString
        // returning an empty string for the other missing keys.
        localItem.name = officejson != null ? officejson.optString("name") : "";
        localItem.enclosure = itemJSONObject.optString("enclosure");
        return localItem;
    }
}
