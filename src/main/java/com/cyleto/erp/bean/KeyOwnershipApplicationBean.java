/*
 * Builds a key-ownership change record from JSON. Status, date, remarks and receipt come from the
 * top level, the house serial and source name from the nested shHouse object, and the changer's
 * name and office from changeKeyUser. A null input yields null, and missing string keys fall back
 * to optString's default instead of throwing.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 产权变更的 记录
 */
public class KeyOwnershipApplicationBean implements Serializable {

    public String statusLabel;
    public String sn;
    public String createDate;
    public String name;
    public String officeName;
    public String sourceName;
    public String remarks;
    public String changeKeyReceipt;


    /**
     * 解析记录，房源信息取自 shHouse，变更人信息取自 changeKeyUser
     */
    public static KeyOwnershipApplicationBean fromJSon(JSONObject jsonObject) throws JSONException {
        KeyOwnershipApplicationBean changeRecordBean = null;
        if (jsonObject != null) {
            changeRecordBean = new KeyOwnershipApplicationBean();
        } else {
            return changeRecordBean;
        }
        changeRecordBean.statusLabel = jsonObject.optString("statusLabel");
        changeRecordBean.createDate = jsonObject.optString("createDate");
        changeRecordBean.remarks = jsonObject.optString("remarks");
        changeRecordBean.changeKeyReceipt = jsonObject.optString("changeKeyReceipt");
        // optJSONObject returns null for a missing key, and the result is dereferenced on the next
        // line. So the input must carry both the shHouse and changeKeyUser objects.
        JSONObject jsonObjectShHouse = jsonObject.optJSONObject("shHouse");
        changeRecordBean.sn = jsonObjectShHouse.optString("sn");
        changeRecordBean.sourceName = jsonObjectShHouse.optString("sourceName");
        JSONObject changeKeyUser = jsonObject.optJSONObject("changeKeyUser");
        changeRecordBean.name = changeKeyUser.optString("name");
        changeRecordBean.officeName = changeKeyUser.optString("officeName");
        return changeRecordBean;
    }
}
