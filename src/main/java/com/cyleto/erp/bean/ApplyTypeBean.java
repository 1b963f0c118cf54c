/*
 * Holds a label and value pair under two sets of names, and builds one from a JSONObject.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyTypeBean  implements Serializable {

    public String dictLabel;
    public String dictValue;
    public String label;
    public String value;

    public static ApplyTypeBean fromJson(JSONObject jsonObject) throws JSONException {
        // A null argument is swapped for an empty object, so every field becomes "" from optString
        // instead of failing.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        ApplyTypeBean bean = new ApplyTypeBean();

        bean.dictLabel = jsonObject.optString("dictLabel");
        bean.dictValue = jsonObject.optString("dictValue");
        bean.label = jsonObject.optString("label");
        bean.value = jsonObject.optString("value");

        return bean;
    }
}
