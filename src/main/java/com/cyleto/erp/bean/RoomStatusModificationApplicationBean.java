/*
 * Turns one JSON record into flat display strings about a change of a house's status. fromJSom
 * reads sn and sourceName from a required nested shHouse object, and the rest from an optional
 * shHouseChangeStatus object, leaving empty strings where parts are missing.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomStatusModificationApplicationBean implements Serializable {
    //房源编号
    public String sn;
    public String sourceName;
    //备注
    public String remarks;
    public String name;
    public String officeName;
    public String oldHouseStatus;
    public String houseStatusLabel;
    public String statusLabel;
    public String createDate;
    public String cancelFlag;


    /**
     * Returns null for a null argument; throws JSONException when shHouse is absent or not an
     * object, since getJSONObject is used there.
     */
    public static RoomStatusModificationApplicationBean fromJSom(JSONObject jo) throws JSONException {
        if (jo == null) {
            return null;
        }
        RoomStatusModificationApplicationBean result = new RoomStatusModificationApplicationBean();
        JSONObject shHouse = jo.getJSONObject("shHouse");
        result.sn = shHouse.optString("sn");
        result.sourceName = shHouse.optString("sourceName");
        JSONObject shHousedChangeStatus;
        shHousedChangeStatus = jo.optJSONObject("shHouseChangeStatus");
        if (shHousedChangeStatus == null) {
            shHousedChangeStatus = new JSONObject();
        }
        result.remarks = shHousedChangeStatus.optString("remarks");
        JSONObject createByMobile = shHousedChangeStatus.optJSONObject("createByMobile");
        // The name comes from createByMobile while officeName comes from createBy; either missing
        // gives an empty string.
        result.name = createByMobile != null ? createByMobile.optString("name") : "";
        JSONObject createBy = shHousedChangeStatus.optJSONObject("createBy");
        result.officeName = createBy != null ? createBy.optString("officeName") : "";
        // Field oldHouseStatus is read from the key oldHouseStatusLabel.
        result.oldHouseStatus = shHousedChangeStatus.optString("oldHouseStatusLabel");
        result.houseStatusLabel = shHousedChangeStatus.optString("houseStatusLabel");
        result.statusLabel = shHousedChangeStatus.optString("statusLabel");
        result.createDate = shHousedChangeStatus.optString("createDate");
        result.cancelFlag = shHousedChangeStatus.optString("cancelFlag");
        // fall back to the top-level flag when the change record has none
        if (TextUtils.isEmpty(result.cancelFlag)) {
            result.cancelFlag = jo.optString("cancelFlag");
        }
        return result;
    }
}
