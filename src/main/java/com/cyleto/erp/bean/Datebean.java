/*
 * Builds a start/color pair from JSON: fromJson returns null for a null object, and optString
 * gives "" for a missing key.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class Datebean {

    public String start;
    public String color;

    public static Datebean fromJson(JSONObject json) {

        Datebean jsonbean = null;
        if (json == null) {
            jsonbean = null;
        } else {
            jsonbean = new Datebean();
            jsonbean.start = json.optString("start");
            jsonbean.color = json.optString("color");
        }
        return jsonbean;
    }
}
