/*
 * Holds a role's id, name and aliasName, filled either from outside or through fromJson.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import org.json.JSONObject;

public class RoleListBean implements Serializable {

    private String aliasName;
    private String id;
    private String name;

    public String getAliasName() {
        return aliasName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Always returns a new bean. When the object is null the fields stay null; otherwise optString
     * gives each field a non-null string, even when the key is absent.
     */
    public static RoleListBean fromJson(JSONObject jsonObject) {
        RoleListBean bean = new RoleListBean();
        if (jsonObject != null) {
            bean.id = jsonObject.optString("id");
            bean.name = jsonObject.optString("name");
            bean.aliasName = jsonObject.optString("aliasName");
        }
        return bean;
    }
}
