/*
 * Turns one JSON option entry into public id, label and value fields; tag is never filled by
 * fromJson and is left to callers.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDatabean {

    public String id;
    public String tag;
    public String label;
    public String value;

    /**
     * Returns null for a null object; absent keys yield empty strings from optString, so
     * {"label":"A"} gives label "A" and id "", and "name" wins only when it is non-empty.
     */
    public static SelectDatabean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        SelectDatabean selectDatabean = new SelectDatabean();
        // "name" takes precedence, "label" is the fallback
        selectDatabean.label = jsonObject.optString("name");
        if (TextUtils.isEmpty(selectDatabean.label)) {
            selectDatabean.label = jsonObject.optString("label");
        }
        selectDatabean.value = jsonObject.optString("value");
        selectDatabean.id = jsonObject.optString("id");
        return selectDatabean;
    }
}
