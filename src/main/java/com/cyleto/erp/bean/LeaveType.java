/*
 * Reads a dictionary label and value pair from JSON; a null input gives null.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class LeaveType {
    public String dictLabel;
    public String dictValue;

    public static LeaveType fromJson(JSONObject data) throws Exception {
        LeaveType type = null;
        if (data != null) {
            type = new LeaveType();
            type.dictLabel = data.optString("dictLabel");
            type.dictValue = data.optString("dictValue");
        }
        return type;
    }
}
