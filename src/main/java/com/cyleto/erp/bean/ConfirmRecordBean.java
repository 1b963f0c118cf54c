/*
 * Parses one confirmation record from JSON into public fields, including a nested user with an id
 * and a name. fromJson is the only code shown that fills it; it maps missing keys to empty strings
 * and a missing isNewRecord to false.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class ConfirmRecordBean {

    public String id;
    public boolean isNewRecord;
    public String remarks;
    public String responsibleOfficeId;//部门id
    public String confirmDate;//最后确认时间
    public String dataDate;
                            //数据日期
    public String responsibleOfficeName;//部门名称

    /**
     * A User is created with every bean, so fromJson can write user.id and user.name without a
     * null check. Because User is an inner class, each instance is tied to its enclosing bean.
     */
    public ConfirmRecordBean.User user = new ConfirmRecordBean.User();

    public class User {
        public String id;
        public String name;
    }

    public static ConfirmRecordBean fromJson(JSONObject jsonObject) {
        ConfirmRecordBean localItem;
        if (jsonObject == null) {
            localItem = null;
        } else {
            localItem = new ConfirmRecordBean();
            localItem.id = jsonObject.optString("id");
            localItem.isNewRecord =jsonObject.optBoolean("isNewRecord",false);
            localItem.remarks = jsonObject.optString("remarks");
            localItem.responsibleOfficeId = jsonObject.optString("responsibleOfficeId");
            localItem.confirmDate = jsonObject.optString("confirmDate");
            localItem.dataDate = jsonObject.optString("dataDate");
            localItem.responsibleOfficeName = jsonObject.optString("responsibleOfficeName");
            // When the JSON has no user object, both user fields are set to empty strings, so
            // readers never see null there after fromJson.
            JSONObject userObject =  jsonObject.optJSONObject("user");
            if (userObject != null) {
                localItem.user.id = userObject.optString("id");
                localItem.user.name = userObject.optString("name");
            }else {
                localItem.user.id = "";
                localItem.user.name = "";
            }
        }
        return localItem;
    }
}
