/*
 * Converts one set of customer requirements between JSON and public fields. fromJson reads codes,
 * display labels, two floor numbers and a choosedHopeArea array, and copies each array entry into
 * both a string list and a Label list. toJson writes back the codes, the floors and the string
 * list, but none of the label texts and not labelArrayList. A floor of 0 means no value in both
 * directions, because missing keys parse as 0 and 0 is written as an absent key.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CusmtoreSpecial implements Serializable {


    public String type;
    public String id;
    public String hopeArea;
    public String room;
    public String areaLabel;
    public String tradeTerm;
    public String serviceType;
    public String direction;
    public String decorateModel;
    public String purpose;
    public String buyPayType;
    public String priceLabel;
    public String rentPayType;
    public String rentLabel;
    public String leasingPeriod;
    /**
     * These are primitive ints, so an unset floor is 0, and toJson treats 0 as no floor.
     */
    public int startFloor;
    public int endFloor;
    public String delFlagMobile;
    public String sn;

    public String typeLabel;
    public String decorateModelLabel;
    public String directionLabel;
    public String buyPayTypeLabel;
    public String rentPayTypeLabel;
    public String hopeAreaLabel;
    public String leasingPeriodLabel;
    public String purposeLabel;
    public String tradeTermLabel;
    public String serviceTypeLabel;
    public String roomLabel;

    /**
     * Both lists start empty and fromJson fills them together, one entry each per array item, so
     * they match in size and order right after parsing. Later edits to one list are not copied to
     * the other.
     */
    public ArrayList<String> choosedHopeArea = new ArrayList<>();

    public ArrayList<Label> labelArrayList = new ArrayList<>();

    public static CusmtoreSpecial fromJson(JSONObject itemJSONObject) {
        if (itemJSONObject == null) {
            return null;
        }
        CusmtoreSpecial localItem = new CusmtoreSpecial();
        localItem.typeLabel = itemJSONObject.optString("typeLabel");
        localItem.decorateModelLabel = itemJSONObject.optString("decorateModelLabel");
        localItem.directionLabel = itemJSONObject.optString("directionLabel");
        localItem.buyPayTypeLabel = itemJSONObject.optString("buyPayTypeLabel");
        localItem.rentPayTypeLabel = itemJSONObject.optString("rentPayTypeLabel");
        // Reads the plural key hopeAreaLabels, and toJson never writes this field back.
        localItem.hopeAreaLabel = itemJSONObject.optString("hopeAreaLabels");
        localItem.leasingPeriodLabel = itemJSONObject.optString("leasingPeriodLabel");
        localItem.purposeLabel = itemJSONObject.optString("purposeLabel");
        localItem.tradeTermLabel = itemJSONObject.optString("tradeTermLabel");
        localItem.serviceTypeLabel = itemJSONObject.optString("serviceTypeLabel");
        localItem.roomLabel = itemJSONObject.optString("roomLabel");



        localItem.type = itemJSONObject.optString("type");
        localItem.id = itemJSONObject.optString("id");
        localItem.hopeArea = itemJSONObject.optString("hopeArea");
        localItem.room = itemJSONObject.optString("room");
        localItem.areaLabel = itemJSONObject.optString("areaLabel");
        localItem.tradeTerm = itemJSONObject.optString("tradeTerm");
        localItem.serviceType = itemJSONObject.optString("serviceType");
        localItem.direction = itemJSONObject.optString("direction");
        localItem.decorateModel = itemJSONObject.optString("decorateModel");
        localItem.purpose = itemJSONObject.optString("purpose");
        localItem.buyPayType = itemJSONObject.optString("buyPayType");
        localItem.priceLabel = itemJSONObject.optString("priceLabel");
        localItem.rentPayType = itemJSONObject.optString("rentPayType");
        localItem.rentLabel = itemJSONObject.optString("rentLabel");
        localItem.leasingPeriod = itemJSONObject.optString("leasingPeriod");
        // optInt yields 0 for a missing or non-numeric floor, which toJson later drops. For
        // example, "startFloor": 5 reads as 5 and an absent key reads as 0.
        localItem.startFloor = itemJSONObject.optInt("startFloor");
        localItem.endFloor = itemJSONObject.optInt("endFloor");
        localItem.delFlagMobile = itemJSONObject.optString("delFlagMobile");
        localItem.sn = itemJSONObject.optString("sn");

        JSONArray labelArray = itemJSONObject.optJSONArray("choosedHopeArea");
        if (labelArray != null) {
            for (int i = 0; i < labelArray.length(); i++) {
                // Each entry is read as text, so a number in the array becomes its string form in
                // both lists.
                String photo = labelArray.optString(i);
                localItem.choosedHopeArea.add(photo);
                // Each Label gets only its value set here; its other fields keep their defaults.
                Label label = new Label();
                label.value = photo;
                localItem.labelArrayList.add(label);
            }
        }
        return localItem;
    }

    /**
     * Builds a fresh JSONObject on each call. Text fields that are null are left out, because
     * org.json's put drops a key given null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("type", type);
        localItemObject.put("id", id);
        localItemObject.put("hopeArea", hopeArea);
        localItemObject.put("room", room);
        localItemObject.put("areaLabel", areaLabel);
        localItemObject.put("tradeTerm", tradeTerm);
        localItemObject.put("serviceType", serviceType);
        localItemObject.put("direction", direction);
        localItemObject.put("decorateModel", decorateModel);
        localItemObject.put("purpose", purpose);
        localItemObject.put("buyPayType", buyPayType);
        localItemObject.put("priceLabel", priceLabel);
        localItemObject.put("rentPayType", rentPayType);
        localItemObject.put("rentLabel", rentLabel);
        localItemObject.put("leasingPeriod", leasingPeriod);
        // Zero means no floor: startFloor 3 with endFloor 0 produces startFloor: 3 and no endFloor
        // key. The (String) cast picks the put overload that takes an object, which removes the
        // key when given null, so a real floor of 0 cannot be sent.
        if (endFloor != 0) {
            localItemObject.put("endFloor", endFloor);
        }else {
            localItemObject.put("endFloor", (String) null);
        }
        if (startFloor != 0) {
            localItemObject.put("startFloor", startFloor);
        }else {
            localItemObject.put("startFloor", (String) null);
        }

        localItemObject.put("delFlagMobile", delFlagMobile);
        localItemObject.put("sn", sn);

        //从String 转成 jsonArray再put
        JSONArray itemJSONArray = new JSONArray();
        // Only choosedHopeArea is written and labelArrayList is ignored, so edits made only to
        // Label objects do not reach the JSON.
        for (int i = 0; i < choosedHopeArea.size(); i++) {
            String itemData = choosedHopeArea.get(i);
            itemJSONArray.put(itemData);
        }
        localItemObject.put("choosedHopeArea", itemJSONArray);
        return localItemObject;
    }
}
