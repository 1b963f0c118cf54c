/*
 * Turns one customer demand record from a JSON object into a flat bean of strings. formJson reads
 * each field with optString, so a missing key gives an empty string rather than null. It then
 * swaps empty values of the area range, floor and several label fields for a "-" placeholder.
 * CustomerDetailBean.formJson calls it once for each element of a customer's demandList.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class CustomerDemandBean {
    /**
     * All fields are strings, so numeric values such as rents, areas and floors keep their JSON
     * text; a JSON 120.5 arrives as "120.5".
     */
    public String id;
    public String createDate;
    public String updateDate;
    public String sn;
    public String type;
    public String perMinRent;
    public String perMaxRent;
    public String decorateModel;
    public String buyPayType;
    public String rentPayType;
    public String buyPayTypeLabel;
    public String rentPayTypeLabel;
    public String leasingPeriod;
    public String purpose;
    public String tradeTerm;
    public String typeLabel;
    public String leasingPeriodLabel;
    public String tradeTermLabel;
    public String rentLabel;
    public String officeStr;
    public String sharingUser;
    public String serviceTypeLabel;
    public String hopeArea;
    public String hopeAreaLabels;
    public String room;
    public String roomLabel;
    public String acreage;
    public String acreageLabel;
    public String maxAcreage;
    public String minAcreage;
    public String startFloor;
    public String endFloor;
    public String direction;
    public String directionLabel;
    public String decorateModelLabel;
    public String rentViewLabel;
    public String purposeLabel;
    public String priceViewLabel;


    /**
     * Never returns null. A null argument is replaced by an empty object, so every field read
     * below becomes an empty string. The placeholder rules then turn the range, floor and listed
     * label fields into "-", while fields such as id or rentLabel stay empty.
     */
    public static CustomerDemandBean formJson(JSONObject item) {
        if (item == null) {
            item = new JSONObject();
        }
        CustomerDemandBean localItem = new CustomerDemandBean();
        // optString converts a non-string value to its text, so a numeric id 12 is stored as "12".
        localItem.id = item.optString("id");
        localItem.createDate = item.optString("createDate");
        localItem.updateDate = item.optString("updateDate");
        localItem.sn = item.optString("sn");
        localItem.type = item.optString("type");
        localItem.perMinRent = item.optString("perMinRent");
        localItem.perMaxRent = item.optString("perMaxRent");
        localItem.decorateModel = item.optString("decorateModel");
        localItem.buyPayType = item.optString("buyPayType");
        localItem.rentPayType = item.optString("rentPayType");
        localItem.buyPayTypeLabel = item.optString("buyPayTypeLabel");
        localItem.rentPayTypeLabel = item.optString("rentPayTypeLabel");
        localItem.leasingPeriod = item.optString("leasingPeriod");
        localItem.purpose = item.optString("purpose");
        localItem.tradeTerm = item.optString("tradeTerm");
        localItem.typeLabel = item.optString("typeLabel");
        localItem.leasingPeriodLabel = item.optString("leasingPeriodLabel");
        localItem.tradeTermLabel = item.optString("tradeTermLabel");
        localItem.rentLabel = item.optString("rentLabel");
        localItem.officeStr = item.optString("officeStr");
        localItem.sharingUser = item.optString("sharingUser");
        localItem.serviceTypeLabel = item.optString("serviceTypeLabel");
        localItem.hopeArea = item.optString("hopeArea");
        localItem.hopeAreaLabels = item.optString("hopeAreaLabels");
        localItem.room = item.optString("room");
        localItem.roomLabel = item.optString("roomLabel");
        localItem.acreage = item.optString("acreage");
        localItem.acreageLabel = item.optString("acreageLabel");
        localItem.maxAcreage = item.optString("maxAcreage");
        localItem.minAcreage = item.optString("minAcreage");
        localItem.startFloor = item.optString("startFloor");
        localItem.endFloor = item.optString("endFloor");
        localItem.directionLabel = item.optString("directionLabel");
        localItem.decorateModelLabel = item.optString("decorateModelLabel");
        localItem.rentViewLabel = item.optString("rentViewLabel");
        localItem.purposeLabel = item.optString("purposeLabel");
        localItem.priceViewLabel = item.optString("priceViewLabel");

        // The placeholder pass runs after all reads so it tests the raw values. Only the fields
        // checked here get "-"; any other empty field is left as an empty string.
        if ("".equals(localItem.maxAcreage))
            localItem.maxAcreage = "-";
        if ("".equals(localItem.minAcreage))
            localItem.minAcreage = "-";
        // Floors also treat "0" as unset: a JSON startFloor of 0 reads as "0" and becomes "-",
        // while "3" is kept as is.
        if ("0".equals(localItem.startFloor)||"".equals(localItem.startFloor))
            localItem.startFloor = "-";
        if ("0".equals(localItem.endFloor)||"".equals(localItem.endFloor))
            localItem.endFloor = "-";
        if("".equals(localItem.roomLabel))
            localItem.roomLabel = "-";
        if ("".equals(localItem.serviceTypeLabel))
            localItem.serviceTypeLabel = "-";
        if ("".equals(localItem.directionLabel))
            localItem.directionLabel = "-";
        if ("".equals(localItem.decorateModelLabel))
            localItem.decorateModelLabel = "-";
        if ("".equals(localItem.purposeLabel))
            localItem.purposeLabel = "-";
        return localItem;
    }


}
