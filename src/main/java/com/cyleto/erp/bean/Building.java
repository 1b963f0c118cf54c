/*
 * Holds one residential community record and converts it to and from org.json objects.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区Bean
 */
public class Building implements Serializable {
    public String id;
    public String name;
    public String houseNo;
    public String isNewRecord;
    public String remarks;

    /**
     * Returns null for null input. optString turns each missing key into an empty string, so no
     * field is null after this.
     */
    public static Building fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Building localItem = new Building();
        localItem.name = json.optString("name");
        localItem.id = json.optString("id");
        localItem.isNewRecord = json.optString("isNewRecord");
        localItem.houseNo = json.optString("houseNo");
        localItem.remarks = json.optString("remarks");
        return localItem;
    }


    /**
     * Writes id, name, isNewRecord and remarks, but not houseNo. JSONObject.put removes the key
     * when the value is null, so unset fields are left out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("id", id);
        localItemObject.put("name", name);
        localItemObject.put("isNewRecord", isNewRecord);
        localItemObject.put("remarks", remarks);
        return localItemObject;
    }
}
