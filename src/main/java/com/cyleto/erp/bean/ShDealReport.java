/*
 * Maps a deal report JSON object onto a plain object with public String fields plus nested
 * back-earnest and back-intention parts. fromJson is the only builder here: it returns null for a
 * null input and otherwise fills most fields from keys of the same name, then hands the two nested
 * objects to their own fromJson methods.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class ShDealReport {

    /**
     * optString gives an empty string for a missing key, so these fields come back as empty
     * strings when the JSON lacks them. Only a null input makes the whole result null.
     */
    public static ShDealReport fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        ShDealReport report = new ShDealReport();
        report.id = jsonObject.optString("id");
        report.status = jsonObject.optString("status");
        report.contractSn = jsonObject.optString("contractSn");
        report.dealType = jsonObject.optString("dealType");
        report.dealTypeLabel = jsonObject.optString("dealTypeLabel");
        report.payTypeLabel = jsonObject.optString("payTypeLabel");
        report.dealUserId = jsonObject.optString("dealUserId");
        report.dealUserName = jsonObject.optString("dealUserName");
        report.dealPrice = jsonObject.optString("dealPrice");
        report.area = jsonObject.optString("area");
        report.laIdAddress = jsonObject.optString("laIdAddress");
        report.laBrokerage = jsonObject.optString("laBrokerage");
        report.buIdAddress = jsonObject.optString("buIdAddress");
        report.buBrokerage = jsonObject.optString("buBrokerage");
        report.statusLabel = jsonObject.optString("statusLabel");
        report.dealDate = jsonObject.optString("dealDate");
        report.shoutBrokerage = jsonObject.optString("shoutBrokerage");
        report.expectBrokerage = jsonObject.optString("expectBrokerage");
        report.dissolutionContractPhoto = jsonObject.optString("dissolutionContractPhoto");

        jsonObject.optJSONArray("allocationList");

        // optJSONObject yields null when the key is missing or not an object; how that null is
        // handled is up to BackEarnest.fromJson and BackIntention.fromJson.
        report.backEarnest = BackEarnest.fromJson(jsonObject.optJSONObject("backEarnest"));
        report.backIntention = BackIntention.fromJson(jsonObject.optJSONObject("backIntention"));

        return report;
    }

    /**
     * id : 成交报告id
     * status : 状态
     * contractSn : 合同编号
     * dealType : 买卖或租赁
     * dealTypeLabel : 买卖或租赁标识
     * payTypeLabel : 付款方式标识
     * dealUserId : 成交人员id
     * dealUserName : 成交人员名称
     * dealPrice : 成交价
     * area : 成交面积
     * laIdAddress : 卖家、出租方地址
     * laBrokerage : 卖家、出租方佣金
     * buIdAddress : 买家、承租方地址
     * buBrokerage : 买家、承租方佣金
     * statusLabel : 签章状态标识
     * dealDate : 成交日期
     * shoutBrokerage : 应收总佣金
     * expectBrokerage : 预计佣金收入
     * dissolutionContractPhoto : 回退解约合同照片
     * backEarnest : 回退定金信息
     * backIntention : 回退意向金信息
     */
    public String id;
    public String status;
    public String contractSn;
    public String dealType;
    public String dealTypeLabel;
    public String payType;
    public String payTypeLabel;
    public String dealUserId;
    public String dealUserName;
    public String dealPrice;
    public String area;
    public String laIdAddress;
    public String laBrokerage;
    public String buIdAddress;
    public String buBrokerage;
    public String statusLabel;
    public String dealDate;
    public String shoutBrokerage;
    public String expectBrokerage;
    public String dissolutionContractPhoto;

    /**
     * Nested parts filled by their own fromJson methods; like every field here they are public and
     * can be replaced by any holder of the report.
     */
    public BackEarnest backEarnest;
    public BackIntention backIntention;
}
