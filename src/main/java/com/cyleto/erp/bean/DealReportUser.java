/*
 * Reads one role, office and user assignment from JSON; fromJson returns null for a null object.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class DealReportUser {

    public String roleName;
    public String officeName;
    public String userName;
    public String ratio;
    public String typeLable;

    public static DealReportUser fromJson(JSONObject object) {
        DealReportUser item = null;
        if (object == null) {
            item = null;
        } else {
            item = new DealReportUser();
            // role, office and user are nested objects read with optJSONObject. A missing one
            // leaves its name field null, while a present one without a name gives "".
            JSONObject roleObject = object.optJSONObject("role");
            if (roleObject!= null) {
                item.roleName = roleObject.optString("name");
            }

            JSONObject officeObject = object.optJSONObject("office");
            if (officeObject != null) {
                item.officeName = officeObject.optString("name");
            }

            JSONObject userObject = object.optJSONObject("user");
            if (userObject != null) {
                item.userName = userObject.optString("name");
            }


            item.ratio = object.optString("ratio");
            // typeLable is filled from the key typeLabel.
            item.typeLable = object.optString("typeLabel");

        }
        return item;
    }

}
