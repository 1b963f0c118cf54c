/*
 * Allocation entry for one role in a split: a role type code and label, a ratio kept as text, and
 * the user, role and office it refers to. The entry is built from a JSON object by fromJson.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.GsonUtil;

import org.json.JSONObject;

public class AllocationList {
    public String type;//角色类型
    public String typeLabel;//角色类型名称
    public String ratio;//占比，区别于金额
    public User user;//跟单人 Object 班长 班组长等
    public RoleBean role;//角色 Object
    public BaoxiaoBean.Office office;//公司 Object

    /**
     * Scalars come from optString, so missing keys give empty strings. Each nested object is
     * parsed only when it is present as a JSON object: user through User.fromJson, and role and
     * office by re-serializing the object and mapping it with GsonUtil.toBean. Otherwise the field
     * stays null. One local variable is reused for all three lookups.
     */
    public static AllocationList fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        AllocationList allocationList = new AllocationList();
        allocationList.type = jsonObject.optString("type");
        allocationList.typeLabel = jsonObject.optString("typeLabel");
        allocationList.ratio = jsonObject.optString("ratio");
        JSONObject userObj = jsonObject.optJSONObject("user");
        if (userObj != null) {
            allocationList.user = User.fromJson(userObj);
        }
        userObj = jsonObject.optJSONObject("role");
        if (userObj != null) {
            allocationList.role = GsonUtil.toBean(userObj.toString(), RoleBean.class);
        }
        userObj = jsonObject.optJSONObject("office");
        if (userObj != null) {
            allocationList.office = GsonUtil.toBean(userObj.toString(), BaoxiaoBean.Office.class);
        }
        return allocationList;
    }
}
