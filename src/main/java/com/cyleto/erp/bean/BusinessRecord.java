/*
 * Holds one entry in a list of business-process applications, built from JSON by fromJson.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务流程记录表
 */
public class BusinessRecord implements Serializable {

    public String id;
    public String isNewRecord;
    public String createDate;
    public String updateDate;
    public String businessId;
    public String applyName;
    public String applyNameLabel;
    public String applyStatus;
    public String applyStatusLabel;
    public String sourceName;
    public String cancelFlag;
    public String cancelUrl;
    public String detailUrl;

    public String remarks;

    public String type;
    public String auditId;//审核人ID
    //小于十条标记
    public String isMore;
    //最大记录总条数
    public String totalRow;
    //是否是公司录入
    public String isCompanyQuery;

    /**
     * Fills only id, businessId, the apply name and status with their labels, the two dates and
     * sourceName. The other fields stay null. sourceName comes from the nested shHouse object.
     * optJSONObject returns null when that key is missing or not an object, and sourceName is then
     * an empty string. The opt calls here never throw the declared JSONException.
     */
    public static BusinessRecord fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        BusinessRecord localItem = new BusinessRecord();
        localItem.id = json.optString("id");
        localItem.businessId = json.optString("businessId");
        localItem.applyName = json.optString("applyName");
        localItem.applyNameLabel = json.optString("applyNameLabel");
        localItem.applyStatus = json.optString("applyStatus");
        localItem.applyStatusLabel = json.optString("applyStatusLabel");
        localItem.createDate = json.optString("createDate");
        localItem.updateDate = json.optString("updateDate");
        JSONObject shHouse = json.optJSONObject("shHouse");
        localItem.sourceName = shHouse == null ? "" : shHouse.optString("sourceName");
        return localItem;
    }

}
