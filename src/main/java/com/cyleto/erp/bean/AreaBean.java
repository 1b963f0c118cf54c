/*
 * Models one area node in a parent/child tree and parses it from JSON, keeping every value as
 * text, including the record flag and the sort order.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class AreaBean implements Serializable {
    public String type;
    public String name;//名称
    public String fullName;//全称
    public String isNewRecord;
    public String id;
    public String parentIds;
    public String sort;//排序
    public String parentId;//父节点

    /**
     * Not read from JSON, so it starts false on every parsed item; tag below is likewise left null
     * by fromJson.
     */
    public boolean ishow;//提供显示选中状态

    public String tag;

    public static AreaBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            AreaBean item = new AreaBean();
            item.type = jsonObject.optString("type");
            item.name = jsonObject.optString("name");
            item.fullName = jsonObject.optString("fullName");
            item.id = jsonObject.optString("id");
            item.isNewRecord = jsonObject.optString("isNewRecord");
            item.parentIds = jsonObject.optString("parentIds");
            item.sort = jsonObject.optString("sort");
            item.parentId = jsonObject.optString("parentId");
            return item;
        }

    }

    /**
     * Returns the short name, not fullName, so anything that turns the object into text shows only
     * the name, or null if none was set.
     */
    @Override
    public String toString() {
        return name;
    }

}
