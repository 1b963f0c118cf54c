/*
 * Flat display model of a house-source change application. It holds the entry's status, old owner
 * details, remarks and photo path, the house's serial number, source name and current owner, and
 * the creator's name and office. fromJSon copies these from a nested payload into plain string
 * fields.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationForHousingSourceChangeBean implements Serializable {
    public String statusLabel;
    public String cancelFlag;
    public String oldOwnerName;
    public String oldOwnerSexLabel;
    public String oldOwnerPhone;
    public String createDate;
    public String changeHouseRemarks;
    public String photoPath;
    public String sn;
    public String sourceName;
    public String ownerName;
    public String ownerPhone;
    public String userName;
    public String officeName;

    /**
     * Every value is read from the changeHouseEntry object, whose nested shHouse and createByModel
     * objects supply the house and creator fields; the payload must contain all three objects.
     * ownerName and ownerPhone use getString, so a missing key throws JSONException rather than
     * becoming empty. The other keys fall back to empty strings. Only a null argument returns
     * null.
     */
    public static ApplicationForHousingSourceChangeBean fromJSon(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        ApplicationForHousingSourceChangeBean applicationForHousingSourceChangeBean = new ApplicationForHousingSourceChangeBean();
        JSONObject changeHouseEntry = jsonObject.optJSONObject("changeHouseEntry");
        applicationForHousingSourceChangeBean.statusLabel = changeHouseEntry.optString("statusLabel");
        applicationForHousingSourceChangeBean.cancelFlag = changeHouseEntry.optString("cancelFlag");
        applicationForHousingSourceChangeBean.oldOwnerName = changeHouseEntry.optString("oldOwnerName");
        applicationForHousingSourceChangeBean.oldOwnerSexLabel = changeHouseEntry.optString("oldOwnerSexLabel");
        applicationForHousingSourceChangeBean.oldOwnerPhone = changeHouseEntry.optString("oldOwnerPhone");
        applicationForHousingSourceChangeBean.createDate = changeHouseEntry.optString("createDate");
        applicationForHousingSourceChangeBean.changeHouseRemarks = changeHouseEntry.optString("changeHouseRemarks");
        applicationForHousingSourceChangeBean.photoPath = changeHouseEntry.optString("photoPath");
        JSONObject shHouse = changeHouseEntry.optJSONObject("shHouse");
        applicationForHousingSourceChangeBean.sn = shHouse.optString("sn");
        applicationForHousingSourceChangeBean.sourceName = shHouse.optString("sourceName");
        applicationForHousingSourceChangeBean.ownerName = shHouse.getString("ownerName");
        applicationForHousingSourceChangeBean.ownerPhone = shHouse.getString("ownerPhone");
        JSONObject createByModel = changeHouseEntry.optJSONObject("createByModel");
        applicationForHousingSourceChangeBean.userName = createByModel.optString("userName");
        applicationForHousingSourceChangeBean.officeName = createByModel.optString("officeName");
        return applicationForHousingSourceChangeBean;
    }
}
