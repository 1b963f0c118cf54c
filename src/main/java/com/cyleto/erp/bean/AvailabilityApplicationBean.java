/*
 * Builds a flat record of one application from a nested JSON reply. It takes the number and name
 * from "shHouse", and the applicant, date, reason, remarks, status text and cancel flag from
 * "shHouseApply" and its "createBy" object. Every result field is a public string, and the class
 * is Serializable so the whole object can be passed along in one piece.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityApplicationBean implements Serializable {
    /**
     * "sn", "资源编号"
     * "sourceName", "资源名称"
     * <p>
     * "name", "申请人"
     * "officeName", "所属部门",
     * "createDate", "申请时间"
     * "reason", "申请事由",
     * "remarks", "备注"
     */

    public String sn;
    public String sourceName;
    public String name;
    public String officeName;
    public String createDate;
    public String reason;
    public String remarks;
    public String statusLabel;
    /**
     * Y:表示能转换成executionId，进入审批页面审批，N：转换失败，不能进行后续操作
     */
    public String cancelFlag;

    public static AvailabilityApplicationBean fromJSon(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        } else {
            AvailabilityApplicationBean item = new AvailabilityApplicationBean();
            // shHouse, shHouseApply and its createBy are read from without null checks, so the
            // input is expected to carry all three objects.
            JSONObject shHouse = jsonObject.optJSONObject("shHouse");
            item.sn = shHouse.optString("sn");
            item.sourceName = shHouse.optString("sourceName");
            JSONObject shHouseApply = jsonObject.optJSONObject("shHouseApply");
            JSONObject createBy = shHouseApply.optJSONObject("createBy");

            item.name = createBy.optString("name");
            item.officeName = createBy.optString("officeName");
            item.createDate = shHouseApply.optString("createDate");
            item.reason = shHouseApply.optString("reason");
            item.remarks = shHouseApply.optString("remarks");
            item.statusLabel = shHouseApply.optString("statusLabel");
            item.cancelFlag = shHouseApply.optString("cancelFlag");

            // The cancel flag is taken from shHouseApply first, then from the top level when that
            // is absent or empty. For example, a top-level "cancelFlag":"Y" with no inner flag
            // gives cancelFlag = "Y".
            if(TextUtils.isEmpty(item.cancelFlag)) {
                item.cancelFlag = jsonObject.optString("cancelFlag");
            }

            return item;
        }
    }
}
