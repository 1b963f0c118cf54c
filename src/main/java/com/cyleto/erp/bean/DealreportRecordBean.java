/*
 * Builds a display-ready deal report record from a JSON response. A few keys are read from the top
 * level, most from a nested "report" object, the user names from "dealUser" and "signUser", and
 * the payment amounts from "buReceipt" and "laReceipt" inside the report. A null argument or any
 * missing nested object is replaced by one empty JSONObject, so each read falls back to its
 * default instead of failing. Amounts become strings through Utils.amountFormat2, and several
 * fields use "-" to mark absent data.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Utils;
import com.quick.core.util.common.DateUtil;

import org.json.JSONObject;

public class DealreportRecordBean {
    /**
     * Public fields with no accessors, assigned only in fromJson; amounts are stored already
     * formatted as strings, not as numbers.
     */
    public String id;
    public String sn;
    public String fullName;
    public String dealTypeLabel;
    public String reBrokerage;
    public String contractSn;
    public String houseSn;
    public String houseIdNumber;
    public String leasingPeriodLabel;
    public String dealType;
    public String dealDate;
    public String laName;
    public String shoutBrokerage;
    public String laPhone;
    public String laIdNumber;
    public String dealPrice;
    public String area;
    public String laIdAddress;
    public String laAddress;
    public String laBrokerage;
    public String buName;
    public String buPhone;
    public String buIdNumber;
    public String buIdAddress;
    public String buAddress;
    public String dealReceipt;
    public String payTypeLabel;
    public String unitPrice;
    public String taxes;
    public String adjustTaxesLabel;
    public String isMortgageLabel;
    public String isNotarizationLabel;
    public String address;
    public String buBrokerage;
    public String dealUserName;
    public String payMoney1;
    public String payMoney2;
    public String signUserName;


    public static DealreportRecordBean fromJson(JSONObject jsonObject) {
        // One empty object stands in for the argument and for every missing nested object. It is
        // only read from, so each lookup on it returns its default: an empty string from optString
        // and the given 0 from optDouble.
        JSONObject defJO = new JSONObject();
        DealreportRecordBean localItem = new DealreportRecordBean();
        if (jsonObject == null) {
            jsonObject = defJO;
        }
        localItem.id = jsonObject.optString("id");
        localItem.sn = jsonObject.optString("sn");
        localItem.fullName = jsonObject.optString("fullName");
        localItem.dealTypeLabel = jsonObject.optString("dealTypeLabel");
        localItem.reBrokerage = jsonObject.optString("reBrokerage");

        // Most fields come from this nested object; when it is absent, all of them take their
        // defaults.
        JSONObject jo1 = jsonObject.optJSONObject("report");
        if (jo1 == null) {
            jo1 = defJO;
        }

        localItem.contractSn = jo1.optString("contractSn");
        localItem.houseSn = jo1.optString("houseSn");
        localItem.houseIdNumber = jo1.optString("houseIdNumber");
        localItem.leasingPeriodLabel = jo1.optString("leasingPeriodLabel");
        localItem.dealType = jo1.optString("dealType");

        // If DateUtil.convertDate throws for any reason, such as an empty or unexpected value, the
        // raw dealDate text is kept so the record is still built.
        try {
            localItem.dealDate = DateUtil.convertDate(jo1.optString("dealDate"), DateUtil.yyyyMMddHHmmss);
        } catch (Exception e) {
            localItem.dealDate = jo1.optString("dealDate");
        }

        localItem.laName = jo1.optString("laName");
        localItem.shoutBrokerage = jo1.optString("shoutBrokerage");
        localItem.laPhone = jo1.optString("laPhone");
        localItem.laIdNumber = jo1.optString("laIdNumber");
        // A missing or non-numeric dealPrice is formatted as 0 rather than left blank, and the
        // same holds for both brokerage amounts and both receipt payMoney values.
        localItem.dealPrice = Utils.amountFormat2.format(jo1.optDouble("dealPrice", 0));
        localItem.area = jo1.optString("area");
        localItem.laIdAddress = jo1.optString("laIdAddress");
        localItem.laAddress = jo1.optString("laAddress");

        localItem.laBrokerage = Utils.amountFormat2.format(jo1.optDouble("laBrokerage", 0));
        localItem.buName = jo1.optString("buName");
        localItem.buPhone = jo1.optString("buPhone");
        localItem.buIdNumber = jo1.optString("buIdNumber");
        localItem.buIdAddress = jo1.optString("buIdAddress");
        localItem.buAddress = jo1.optString("buAddress");
        // Fields with the "-" fallback show "-" only when the key is missing; a key present with
        // an empty value stays empty.
        localItem.dealReceipt = jo1.optString("dealReceipt", "-");
        localItem.payTypeLabel = jo1.optString("payTypeLabel");
        // Unlike dealPrice, unitPrice and taxes check presence first. A report without "taxes"
        // shows "-", while a report whose "taxes" is not a number still reaches optDouble and
        // shows formatted 0.
        if (jo1.has("unitPrice")) {
            localItem.unitPrice = Utils.amountFormat2.format(jo1.optDouble("unitPrice", 0));
        } else {
            localItem.unitPrice = "-";
        }
        if (jo1.has("taxes")) {
            localItem.taxes = Utils.amountFormat2.format(jo1.optDouble("taxes", 0));
        } else {
            localItem.taxes = "-";
        }
        localItem.adjustTaxesLabel = jo1.optString("adjustTaxesLabel", "-");
        localItem.isMortgageLabel = jo1.optString("isMortgageLabel", "-");
        localItem.isNotarizationLabel = jo1.optString("isNotarizationLabel", "-");
        localItem.address = jo1.optString("address", "-");

        localItem.buBrokerage = Utils.amountFormat2.format(jo1.optDouble("buBrokerage", 0));

        JSONObject jo2 = jsonObject.optJSONObject("dealUser");
        if (jo2 == null) {
            jo2 = defJO;
        }
        localItem.dealUserName = jo2.optString("name");

        // Both receipt objects are looked up inside report, not at the top level; buReceipt feeds
        // payMoney1 and laReceipt feeds payMoney2.
        JSONObject jo3 = jo1.optJSONObject("buReceipt");
        if (jo3 == null) {
            jo3 = defJO;
        }
        localItem.payMoney1 = Utils.amountFormat2.format(jo3.optDouble("payMoney", 0));

        JSONObject jo4 = jo1.optJSONObject("laReceipt");
        if (jo4 == null) {
            jo4 = defJO;
        }
        localItem.payMoney2 = Utils.amountFormat2.format(jo4.optDouble("payMoney", 0));

        // jo2 is reused for signUser only after dealUserName has been read, so that earlier value
        // is unaffected.
        jo2 = jsonObject.optJSONObject("signUser");
        if (jo2 == null) {
            jo2 = defJO;
        }
        localItem.signUserName = jo2.optString("name");

        return localItem;
    }
}
