/*
 * Holds performance figures for one office or user, built from a JSON object by fromJson. Every
 * figure is kept as the string optString produces, so callers must parse it before doing
 * arithmetic. The fields fall into groups for houses, customers, viewings, agency, deals with
 * their intention, earnest and commission amounts, and referrals. Each field is read from the JSON
 * key of the same name.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

/**
 * 业绩相关Bean
 */
public class BusinessDataBean {
    /**
     * Kept as a string, so a JSON boolean true arrives as "true" rather than as a Java boolean.
     */
    public String isNewRecord;
    public String createDate;
    public String officeOrUser;
    public String officeId;
    public String userId;
    public String parentIds;
    public String parentId;

    /**
     * Figures arrive as text such as "0" or "12". An absent key leaves "".
     */
    public String newHouse;
    public String editHouse;
    public String followHouse;
    public String photoHouse;
    public String keyHouse;

    public String newCustomer;
    public String editCustomer;
    public String followCustomer;

    public String newHouseLook;
    public String validHouseLook;

    public String newDagent;
    public String signDagent;

    public String intentionNumber;
    public String intentionMoney;
    public String earnestNumber;
    public String earnestMoney;
    public String buCommissionNumber;
    public String laCommissionNumber;
    public String buCommissionMoney;
    public String laCommissionMoney;
    public String newDeal;
    public String buNewDeal;
    public String laNewDeal;
    public String validDeal;
    public String buValidDeal;
    public String laValidDeal;
    public String newReferral;
    public String validReferral;

    /**
     * Returns null for null input. Each field is copied with optString under its own name, so a
     * missing key becomes an empty string and a number becomes its text form, e.g. 12 becomes
     * "12". Nothing in the body throws a checked exception, but the declared throws Exception
     * still forces callers to catch or declare it.
     */
    public static BusinessDataBean fromJson(JSONObject json) throws Exception {

        if (json == null) {
            return null;
        }

        BusinessDataBean leaDataBean = new BusinessDataBean();
        leaDataBean.isNewRecord = json.optString("isNewRecord");
        leaDataBean.createDate = json.optString("createDate");
        leaDataBean.officeOrUser = json.optString("officeOrUser");
        leaDataBean.officeId = json.optString("officeId");
        leaDataBean.userId = json.optString("userId");
        leaDataBean.parentIds = json.optString("parentIds");
        leaDataBean.parentId = json.optString("parentId");
        leaDataBean.newHouse = json.optString("newHouse");
        leaDataBean.editHouse = json.optString("editHouse");
        leaDataBean.followHouse = json.optString("followHouse");
        leaDataBean.photoHouse = json.optString("photoHouse");
        leaDataBean.keyHouse = json.optString("keyHouse");
        leaDataBean.newCustomer = json.optString("newCustomer");
        leaDataBean.editCustomer = json.optString("editCustomer");
        leaDataBean.followCustomer = json.optString("followCustomer");
        leaDataBean.newHouseLook = json.optString("newHouseLook");
        leaDataBean.validHouseLook = json.optString("validHouseLook");
        leaDataBean.newDagent = json.optString("newDagent");
        leaDataBean.signDagent = json.optString("signDagent");
        leaDataBean.intentionNumber = json.optString("intentionNumber");
        leaDataBean.intentionMoney = json.optString("intentionMoney");
        leaDataBean.earnestNumber = json.optString("earnestNumber");
        leaDataBean.earnestMoney = json.optString("earnestMoney");
        leaDataBean.buCommissionNumber = json.optString("buCommissionNumber");
        leaDataBean.laCommissionNumber = json.optString("laCommissionNumber");
        leaDataBean.buCommissionMoney = json.optString("buCommissionMoney");
        leaDataBean.laCommissionMoney = json.optString("laCommissionMoney");
        leaDataBean.newDeal = json.optString("newDeal");
        leaDataBean.buNewDeal = json.optString("buNewDeal");
        leaDataBean.laNewDeal = json.optString("laNewDeal");
        leaDataBean.validDeal = json.optString("validDeal");
        leaDataBean.buValidDeal = json.optString("buValidDeal");
        leaDataBean.laValidDeal = json.optString("laValidDeal");
        leaDataBean.newReferral = json.optString("newReferral");
        leaDataBean.validReferral = json.optString("validReferral");

        return leaDataBean;
    }
}
