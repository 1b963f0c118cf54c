/*
 * Holds a customer record that can be read from JSON and written back. fromJson copies scalar
 * fields with optString and optInt and collects phone numbers and demands into lists. It delegates
 * owner to Estate.fromJson and each demand to CusmtoreSpecial.fromJson. toJson writes a subset of
 * those fields back, converting the lists to JSON arrays. The class is Serializable, so Java
 * serialization can pass it as a whole object.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfo implements Serializable {
    public String id;
    public String sn;
    public String remarks;

    public String name;
    public String idNumber;
    /**
     * age is an int read with optInt, so a missing or non-numeric value becomes 0.
     */
    public int age;
    public String source;
    public String sex;
    public String sexLabel;

    public String wechat;
    public String qqNum;
    public String city;
    public String intentionLevel;
    /**
     * Lists start empty and fromJson appends to them; toJson writes them in list order.
     */
    public ArrayList<String> phoneList = new ArrayList<>();
    public List<CusmtoreSpecial> demandList = new ArrayList<>();
    public String type;
    public String customerType;
    public String customerTypeLabel;
    public String status;
    public Estate owner;
    public String followFlag;
    public String mainType;
    public String accordCondition;

    public String typeLabel;
    public String sourceLabel;
    public String mainTypeLabel;
    public String accordConditionLabels;

    public String createName;

    /**
     * Returns null for a null argument instead of an empty bean. JSONException comes from
     * getJSONObject in the demand loop when an element is not an object.
     */
    public static CustomerInfo fromJson(JSONObject item) throws JSONException {
        CustomerInfo localItem = null;
        if (item != null) {
            localItem = new CustomerInfo();
            JSONObject ownerObject = item.optJSONObject("owner");

            // ownerObject is passed as is, including null when the key is missing or is not an
            // object.
            localItem.owner = Estate.fromJson(ownerObject);

            localItem.id = item.optString("id");
            localItem.sn = item.optString("sn");
            localItem.remarks = item.optString("remarks");
            localItem.qqNum = item.optString("qqNum");
            localItem.source = item.optString("source");
            localItem.city = item.optString("city");
            localItem.wechat = item.optString("wechat");
            localItem.name = item.optString("name");
            localItem.idNumber = item.optString("idNumber");
            localItem.sex = item.optString("sex");
            localItem.sexLabel = item.optString("sexLabel");
            localItem.age = item.optInt("age");
            localItem.intentionLevel = item.optString("intentionLevel");
            localItem.type = item.optString("type");
            localItem.customerType = item.optString("customerType");
            localItem.customerTypeLabel = item.optString("customerTypeLabel");
            localItem.status = item.optString("status");
            localItem.followFlag = item.optString("followFlag");
            localItem.mainType = item.optString("mainType");
            localItem.accordCondition = item.optString("accordCondition");
            localItem.typeLabel = item.optString("typeLabel");
            localItem.sourceLabel = item.optString("sourceLabel");
            localItem.mainTypeLabel = item.optString("mainTypeLabel");
            localItem.accordConditionLabels = item.optString("accordConditionLabels");

            // The phoneLists key is preferred. phoneList is tried only when phoneLists is absent
            // or not an array.
            JSONArray phoneListJsonarray = item.optJSONArray("phoneLists");
            if (phoneListJsonarray == null) {
                phoneListJsonarray = item.optJSONArray("phoneList");
            }
            if (phoneListJsonarray != null) {
                for (int i = 0; i < phoneListJsonarray.length(); i++) {
                    String value = phoneListJsonarray.optString(i);
                    localItem.phoneList.add(value);
                }
            }

            JSONArray demandListJsonarray = item.optJSONArray("demandList");
            if (demandListJsonarray != null) {
                for (int i = 0; i < demandListJsonarray.length(); i++) {
                    JSONObject itemObject = demandListJsonarray.getJSONObject(i);

                    CusmtoreSpecial demand = CusmtoreSpecial.fromJson(itemObject);
                    localItem.demandList.add(demand);
                }
            }

            JSONObject createObject = item.optJSONObject("create");
            if (createObject == null) {
                createObject = new JSONObject();
            }
            // Only the creator's name is kept, and it is an empty string when create is missing.
            localItem.createName = createObject.optString("name");
        }
        return localItem;
    }

    /**
     * The label fields, sn, sexLabel, followFlag, customerTypeLabel and createName are not
     * written, so fromJson(toJson()) does not restore them. Phones are written under phoneList,
     * which fromJson accepts as its fallback key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();

        localItemObject.put("id", id);
        localItemObject.put("remarks", remarks);
        localItemObject.put("qqNum", qqNum);
        localItemObject.put("source", source);
        localItemObject.put("city", city);
        // This raw List value is replaced when demandList is put again below with the converted
        // array.
        localItemObject.put("demandList", demandList);
        localItemObject.put("wechat", wechat);
        localItemObject.put("name", name);
        localItemObject.put("idNumber", idNumber);
        localItemObject.put("sex", sex);
        localItemObject.put("age", age);
        localItemObject.put("intentionLevel", intentionLevel);
        localItemObject.put("type", type);
        localItemObject.put("customerType", customerType);
        localItemObject.put("status", status);
        localItemObject.put("mainType", mainType);
        localItemObject.put("accordCondition", accordCondition);


        JSONArray phoneArray = new JSONArray();
        for (int j = 0; j < phoneList.size(); j++) {
            String phone = phoneList.get(j);
            phoneArray.put(phone);
        }
        localItemObject.put("phoneList", phoneArray);


        JSONArray demandListArray = new JSONArray();

        for (int j = 0; j < demandList.size(); j++) {
            CusmtoreSpecial demand = demandList.get(j);
            JSONObject singleThingObject = demand.toJson();
            demandListArray.put(singleThingObject);
        }

        // owner is written, through its own toJson, only when it is non-null.
        if (owner != null) {
            localItemObject.put("owner", owner.toJson());
        }


        // Put after the loop, so this array of per-demand toJson objects is the final demandList
        // value and replaces the list put earlier.
        localItemObject.put("demandList", demandListArray);


        return localItemObject;
    }

}
