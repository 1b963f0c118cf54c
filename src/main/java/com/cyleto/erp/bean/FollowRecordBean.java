/*
 * Builds a follow-up record from one JSON object through the static fromJson, copying top-level
 * keys into String fields and flattening the nested saleCustomer, house, create and customer
 * objects into top-level values.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class FollowRecordBean {

    public String applyType;
    public String applyUserName;
    public String history;
    public String result;
    public String mid;
    public String details;
    public String detailses;
    public Create create = new Create();
    public String alertText;
    public String alertTime;
    public String intentionLevel;
    public String saleCustomerId;
    public String followType;
    public String createDate;
    public String updateDate;
    public String createByName;
    public String editUser;
    public SaleCustomer saleCustomer = new SaleCustomer();
    public String saleCustomerName;
    public String estateName;
    public String sourceName;//项目名

    public String houseId;//推荐房源

    public String customerName;
    public String shCustomerId;

    /**
     * Returns null for a null argument. Otherwise each top-level key is read with optString, so a
     * missing key gives "" rather than null, while values taken from a nested object stay null
     * when that object is absent. For example, {"house":{"id":"7"}} gives houseId "7", estateName
     * "", and customerName null.
     */
    public static FollowRecordBean fromJson(JSONObject jsonObject) throws Exception {
        FollowRecordBean item = null;
        if (jsonObject == null) {
            item = null;
        } else {
            item = new FollowRecordBean();
            // The customer name goes into saleCustomerName; the name on the saleCustomer field
            // object is left null.
            JSONObject saleCustomerBean = jsonObject.optJSONObject("saleCustomer");
            if (saleCustomerBean != null) {
                item.saleCustomerName = saleCustomerBean.optString("name");
            }
            // house is looked up twice, here for sourceName and again below for estateName and
            // houseId; both lookups return the same object.
            JSONObject houseBean = jsonObject.optJSONObject("house");
            if (houseBean != null) {
                item.sourceName = houseBean.optString("sourceName");
            }
            item.alertText = jsonObject.optString("alertText");
            item.result = jsonObject.optString("result");
            item.alertTime = jsonObject.optString("alertTime");
            item.details = jsonObject.optString("details");
            item.detailses = jsonObject.optString("detailses");
            item.intentionLevel = jsonObject.optString("intentionLevel");
            item.saleCustomerId = jsonObject.optString("saleCustomerId");
            item.followType = jsonObject.optString("followType");
            item.mid = jsonObject.optString("mid");
            item.createDate = jsonObject.optString("createDate");
            item.updateDate = jsonObject.optString("updateDate");
            item.createByName = jsonObject.optString("createByName");
            item.history = jsonObject.optString("history");
            item.applyUserName = jsonObject.optString("applyUserName");
            item.applyType = jsonObject.optString("applyType");
            item.editUser = jsonObject.optString("editUser");
            JSONObject createObject = jsonObject.optJSONObject("create");
            // create.name is never left null, because an absent create object sets it to "".
            if (createObject != null) {
                item.create.name = createObject.optString("name");
            } else {
                item.create.name = "";
            }
            JSONObject houseObject = jsonObject.optJSONObject("house");
            if (houseObject != null) {
                item.estateName = houseObject.optString("estateName");
                item.houseId = houseObject.optString("id");
            }
            // customer is a separate key from saleCustomer; it fills customerName and
            // shCustomerId.
            JSONObject customerObject = jsonObject.optJSONObject("customer");
            if (customerObject != null) {
                item.customerName = customerObject.optString("name");
                item.shCustomerId = customerObject.optString("id");
            }
        }
        return item;
    }

    /**
     * Create and SaleCustomer are inner classes, so the field initializers above create them with
     * the new bean as their enclosing instance.
     */
    public class Create {
        public String name;
    }

    public class SaleCustomer {
        public String name;
    }
}
