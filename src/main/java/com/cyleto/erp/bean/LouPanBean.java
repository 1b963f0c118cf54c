/*
 * Holds one estate's profile: name, address, features, photo, utility rates, fees, plot ratio,
 * surroundings, parking, traffic and area. fromJson fills the current instance in place rather
 * than building a new one. It reads top-level keys with optString and the area and road names from
 * the nested sysArea and sysroad objects.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class LouPanBean implements Serializable {

    /**
     * 楼盘名
     */
    public String estateName;
    /**
     * 位置
     */
    public String address;
    /**
     * 楼盘特色
     */
    public String remakes;
    /**
     * 风景图 路径
     */
    public String photo;
    /**
     * 水费
     */
    public String waterRate;
    /**
     * 电费
     */
    public String electricity;
    /**
     * 物业费用
     */
    public String propertyFee;
    /**
     * 楼盘容积率
     */
    public String plotRatio;
    /**
     * 楼盘周边
     */
    public String surrounding;
    /**
     * 车位配比
     */
    public String parking;
    /**
     * 交通
     */
    public String traffic;
    /**
     * 所属区域
     */
    public String attributionArea;
    /**
     * 楼盘id
     */
    public String id;
    /**
     * 区域片区
     */
    public String pianqu;
    /**
     * 楼盘的路段
     */
    public String luduan;

    /**
     * 获取楼盘的基本数据
     */
    public void fromJson(JSONObject jsonObject) {
        // jsonObject must be non-null, since it is dereferenced at once. Top-level keys are always
        // overwritten, but pianqu and luduan keep any earlier value when their nested object is
        // absent. So a reused instance can carry over old area or road names.
        estateName = jsonObject.optString("estateName");
        id = jsonObject.optString("id");
        address = jsonObject.optString("address");
        remakes = jsonObject.optString("remakes");
        photo = jsonObject.optString("photo");
        waterRate = jsonObject.optString("waterRate");
        electricity = jsonObject.optString("electricity");
        propertyFee = jsonObject.optString("propertyFee");
        plotRatio = jsonObject.optString("plotRatio");
        surrounding = jsonObject.optString("surrounding");
        parking = jsonObject.optString("parking");
        traffic = jsonObject.optString("traffic");
        attributionArea = jsonObject.optString("attributionArea");

        // A missing sysArea or sysroad object leaves its name field unset.
        JSONObject sysArea = jsonObject.optJSONObject("sysArea");
        if (sysArea != null) {
            pianqu = sysArea.optString("name");
        }

        JSONObject sysroad = jsonObject.optJSONObject("sysroad");
        if (sysroad != null) {
            luduan = sysroad.optString("name");
        }
    }
}
