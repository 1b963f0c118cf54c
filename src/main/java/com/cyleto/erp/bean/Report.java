/*
 * Holds one deal contract record and fills it from a JSON object in fromJSon. That method copies
 * top-level keys into fields and reads the buReceipt, laReceipt, dealUser and signUser sub-objects
 * when they are present. String fields come from optString, so missing keys give empty text, while
 * the double fields come from optDouble. Fields that fromJSon never assigns, such as byLable,
 * conPhoto and the photo fields after it, keep their Java defaults.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Report {

    public String contractSn;
    public String id;
    public String houseName;
    public String houseSn;
    public String laName;
    public String laPhone;
    public String buPhone;
    public String laIdNumber;
    public String buIdNumber;
    public String address;
    public String rentExpireDate;
    public String area;
    public String buAddress;
    public String laAddress;
    /*甲方身份证地址*/
    public String buIdAddress;
    /*乙方身份证地址*/
    public String laIdAddress;
    /**
     * Built by Act.FromJson from the buReceipt object; it stays null when that object is absent.
     */
    public Act buact;
    /*甲方备注说明*/
    public String buactremarks;
    public Act leact;
    /*乙方 备注*/
    public String leactremarks;
    public String buName;
    public String remarks;
    /*房本号*/
    public String houseIdNumber;
    /*乙方证件类型Label/证件号码*/
    public String laDocumentTypeLabel;
    public String laPassport;
    /*乙方营业执照号码*/
    public String laBusinessLicense;
    /*甲方证件类型Label/证件号码/营业执照许可证号*/
    public String buDocumentTypeLabel;
    public String buPassport;
    public String buBusinessLicense;
    /**
     * The brokerage values come from optDouble, so a missing or non-numeric key gives NaN, not 0;
     * check with Double.isNaN before summing.
     */
    public double laBrokerage;
    public double buBrokerage;
    /**
     * The pay amounts behave differently when data is missing: if buReceipt or laReceipt is absent
     * the value stays 0.0, but if the object is present without payMoney it becomes NaN.
     */
    public double laPatMoney;
    public double buPaymoney;

    public String dealDate;
    public String dealType;
    public String dealTypeLabel;
    public String dealPrice;
    public String processInstanceId;
    public String leasingPeriodLabel;
    public String payTypeLabel;
    public String status;
    public String statusLabel;
    public String signUserName;
    public String dealUserName;
    public String photo;
    public String sn;
    public String shoutBrokerage;
    public String byLable;
    public String conPhoto;
    public String contractPhoto;
    public String dealContractPhoto;
    public String earnestReturnPhoto;
    public String payEarnestphoto;
    public String receiptphoto;
    /**
     * Starts as an empty list rather than null, so it can be iterated or added to right after
     * construction; fromJSon leaves it empty.
     */
    public List<DealReportUser> dealReportUsers = new ArrayList<>();

    /**
     * Returns null for null input. Otherwise every lookup is an opt call, so a partial object
     * still produces a Report instead of an exception.
     */
    public static Report fromJSon(final JSONObject json) {
        if (null == json) {
            return null;
        }
        Report rl = new Report();
        rl.houseSn = json.optString("houseSn");
        rl.processInstanceId = json.optString("processInstanceId");
        rl.dealTypeLabel = json.optString("dealTypeLabel");
        rl.leasingPeriodLabel = json.optString("leasingPeriodLabel");
        rl.payTypeLabel = json.optString("payTypeLabel");
        rl.remarks = json.optString("remarks");
        rl.photo = json.optString("photo");
        // contract
        rl.buPhone = json.optString("buPhone");
        rl.buIdNumber = json.optString("buIdNumber");
        rl.buAddress = json.optString("buAddress");
        rl.buIdAddress = json.optString("buIdAddress");
        rl.laIdAddress = json.optString("laIdAddress");
        rl.laAddress = json.optString("laAddress");
        rl.laIdNumber = json.optString("laIdNumber");
        rl.laPhone = json.optString("laPhone");
        rl.id = json.optString("id");
        rl.contractSn = json.optString("contractSn");
        rl.houseName = json.optString("houseName");
        rl.laName = json.optString("laName");
        rl.buName = json.optString("buName");
        rl.dealPrice = json.optString("dealPrice");
        rl.laBrokerage = json.optDouble("laBrokerage");
        rl.buBrokerage = json.optDouble("buBrokerage");

        rl.address = json.optString("address");
        rl.rentExpireDate = json.optString("rentExpireDate");
        rl.area = json.optString("area");
        rl.buDocumentTypeLabel = json.optString("buDocumentTypeLabel");
        rl.laDocumentTypeLabel = json.optString("laDocumentTypeLabel");
        rl.houseIdNumber = json.optString("houseIdNumber");
        rl.laPassport = json.optString("laPassport");
        rl.buPassport = json.optString("buPassport");
        rl.buBusinessLicense = json.optString("buBusinessLicense");
        rl.laBusinessLicense = json.optString("laBusinessLicense");
        rl.shoutBrokerage = json.optString("shoutBrokerage");
        // 甲方
        JSONObject buf = json.optJSONObject("buReceipt");
        rl.sn = json.optString("sn");
        if (buf != null) {
            rl.buPaymoney = buf.optDouble("payMoney");
            rl.buact = Act.FromJson(buf);
            rl.buactremarks = buf.optString("remarks");
        }
        // 乙方
        JSONObject lef = json.optJSONObject("laReceipt");
        if (lef != null) {
            rl.laPatMoney = lef.optDouble("payMoney");
            rl.leact = Act.FromJson(lef);
            rl.leactremarks = lef.optString("remarks");
        }
        // 签单
        JSONObject dealUser = json.optJSONObject("dealUser");
        // Only the name is taken from dealUser and signUser; each name stays null when its object
        // is absent or is not a JSON object.
        if (dealUser != null) {
            rl.dealUserName = dealUser.optString("name");
        }
        JSONObject singUser = json.optJSONObject("signUser");
        if (singUser != null) {
            rl.signUserName = singUser.optString("name");
        }
        rl.dealDate = json.optString("dealDate");
        rl.dealType = json.optString("dealType");
        rl.status = json.optString("status");
        rl.statusLabel = json.optString("statusLabel");
        return rl;
    }

}
