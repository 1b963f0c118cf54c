/*
 * Reads a name and an integer isUnit flag from JSON, and can write the name back out as a JSON
 * object.
 */
package com.cyleto.erp.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Unit {
    public String name;
    public int isUnit;

    public static Unit fromJson(JSONObject itemObject) {
        if (itemObject == null)
            return null;
        Unit localItem = new Unit();
        localItem.name = itemObject.optString("name");
        // optInt gives 0 when "isUnit" is missing or not a number.
        localItem.isUnit = itemObject.optInt("isUnit");
        return localItem;
    }

    public JSONObject toJson() throws JSONException {
        // Only name is written, so isUnit does not survive a fromJson followed by toJson.
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("name", name);
        return localItemObject;
    }
}
