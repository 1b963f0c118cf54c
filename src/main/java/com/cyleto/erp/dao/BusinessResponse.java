/*
 * Listener for parsed JSON responses keyed by URL, sharing one static Gson instance.
 */
package com.cyleto.erp.dao;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public interface BusinessResponse {
    Gson gson = new Gson();

    void OnMessageResponse(String url, JSONObject json) throws JSONException;
}
