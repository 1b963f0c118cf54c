/*
 * Holds one list entry of a distributor invoice registration together with its status. fromJson
 * reads the top-level keys plus the distributor name, amount and id of the nested "bills" object,
 * and the creator name from "createBy".
 */
package com.cyleto.erp.activity.cfd.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributeTicket implements Serializable {

    /**
     * The id of the nested bills object, kept apart from this entry's own id.
     */
    public String billsId;
    public String distributorName;
    public String id;
    public String status;
    public String statusLabel;
    public String preMoney;
    public String totalAmount;
    public String createDate;

    public String name;


    /**
     * A null object gives null; "bills" and "createBy" must be present because their optString
     * calls are chained directly.
     */
    public static DistributeTicket fromJson(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        } else {
            DistributeTicket distributeTicket = new DistributeTicket();
            distributeTicket.status = obj.optString("status");
            distributeTicket.id = obj.optString("id");
            distributeTicket.distributorName = obj.optJSONObject("bills").optString("distributorName");
            distributeTicket.statusLabel = obj.optString("statusLabel");
            distributeTicket.preMoney = obj.optJSONObject("bills").optString("preMoney");
            distributeTicket.totalAmount = obj.optString("totalAmount");
            distributeTicket.name = obj.optJSONObject("createBy").optString("name");
            distributeTicket.createDate = obj.optString("createDate");
            distributeTicket.billsId = obj.optJSONObject("bills").optString("id");
            return distributeTicket;
        }
    }


}
