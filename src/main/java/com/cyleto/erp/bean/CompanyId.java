/*
 * Maps a JSON object to a small holder of name, id and an isNewRecord text value, and back again.
 * toString yields the name.
 */
package com.cyleto.erp.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyId {

    public String name;
    public String id;

    public String isNewRecord;

    /**
     * Returns null for null input. Otherwise optString turns each missing key into an empty
     * string, so a parsed item has no null fields.
     */
    public static CompanyId fromJson(JSONObject itemJSONObject) {
        if (itemJSONObject == null) {
            return null;
        }
        CompanyId localItem = new CompanyId();
        localItem.name = itemJSONObject.optString("name");
        localItem.id = itemJSONObject.optString("id");
        localItem.isNewRecord = itemJSONObject.optString("isNewRecord");
        return localItem;
    }

    /**
     * org.json's put removes the key when given null, so fields left null on a directly built
     * instance are left out of the output.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("id", id);
        localItemObject.put("name", name);
        localItemObject.put("isNewRecord", isNewRecord);
        return localItemObject;
    }

    @Override
    public String toString() {
        return name;
    }
}
