/*
 * Holds the voice playback URL of a call record, read from the voiceUrl key. fromJson returns null
 * for a null input.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCallBean implements Serializable {

    /**
     * 语音播放url路径
     */
    public String voiceUrl;

    public static ListCallBean fromJson(JSONObject data) throws JSONException {
        ListCallBean item = null;
        if (data == null) {
            return item;
        }
        item = new ListCallBean();
        item.voiceUrl = data.optString("voiceUrl");
        return item;
    }

}
