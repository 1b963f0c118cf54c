/*
 * Holds one housing-list entry: an id string and five boolean flags, read from and written to
 * org.json objects. fromJson and toJson use the same six keys, each spelled like its field, so
 * renaming a key in one method means renaming it in the other.
 */
package com.cyleto.erp.model;

import org.json.JSONException;
import org.json.JSONObject;

public class HousinglistUimodle {
    public String id;
//   修改
    public boolean xiugai;
//    聚焦设置
    public boolean jujiaoshezhi;
    //    取消聚焦
    public boolean quxiaojujiao;
    //    查看报备
    public boolean chakan;
    //    取消聚焦申请
    public boolean qujiaoshenqing;

    /**
     * Returns null for null input. Otherwise a missing "id" gives optString's empty string and a
     * missing flag gives optBoolean's false, so an absent permission reads as off.
     */
    public static HousinglistUimodle fromJson(JSONObject jsonObject) {
        HousinglistUimodle localItem;
        if (jsonObject == null) {
            localItem = null;
        } else {
            localItem = new HousinglistUimodle();
            localItem.id = jsonObject.optString("id");
            localItem.xiugai = jsonObject.optBoolean("xiugai");
            localItem.jujiaoshezhi =  jsonObject.optBoolean("jujiaoshezhi");
            localItem.quxiaojujiao =   jsonObject.optBoolean("quxiaojujiao");
            localItem.chakan =  jsonObject.optBoolean("chakan");
            localItem.qujiaoshenqing =  jsonObject.optBoolean("qujiaoshenqing");

        }
        return localItem;
    }


    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("id", id);
        localItemObject.put("xiugai", xiugai);
        localItemObject.put("jujiaoshezhi", jujiaoshezhi);
        localItemObject.put("quxiaojujiao", quxiaojujiao);
        localItemObject.put("chakan", chakan);
        localItemObject.put("qujiaoshenqing", qujiaoshenqing);
        return localItemObject;
    }
}
