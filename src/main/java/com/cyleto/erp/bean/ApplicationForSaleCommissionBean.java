/*
 * Flattened sale-commission application used for listing and display, built from a JSON object by
 * fromJson.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationForSaleCommissionBean implements Serializable {
    public String id;
    public String sn;
    public String sourceName;
    public String consignerName;
    public String commissionDueDate;
    public String createDate;
    public String updateDate;
    public String statusLabel;
    public String status;
    public String applyStatusLabel;
    public String pendingStatusStr;
    public String historyId;
    public String createBy;
    public String consigner;
    public String processInstanceId;
    public String officeName;
    public String idPhoto;
    public String estateLicensePhoto;
    public String proxyPhoto;
    public String viewArchivesPhoto;
    /**
     * Holds text, although fromJson reads shHouse in the JSON as an object and does not set this
     * field.
     */
    public String shHouse;
    public String isCompanyQuery;
    public String company;
    public String isNewRecord;
    public String act;
    public String variables;

    /**
     * Fills id, statusLabel, consignerName, commissionDueDate, createDate and the four photo
     * fields from the top level. sn and sourceName come from the nested shHouse object, and
     * officeName from the nested consigner object; both objects must be present. All other fields,
     * including status, historyId and processInstanceId, stay null. Missing keys become empty
     * strings through optString.
     */
    public static ApplicationForSaleCommissionBean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        ApplicationForSaleCommissionBean applicationForSaleCommissionBean = new ApplicationForSaleCommissionBean();
        applicationForSaleCommissionBean.id = jsonObject.optString("id");
        applicationForSaleCommissionBean.statusLabel = jsonObject.optString("statusLabel");
        JSONObject shHouse = jsonObject.optJSONObject("shHouse");
        applicationForSaleCommissionBean.sn = shHouse.optString("sn");
        applicationForSaleCommissionBean.sourceName = shHouse.optString("sourceName");
        applicationForSaleCommissionBean.consignerName = jsonObject.optString("consignerName");
        applicationForSaleCommissionBean.commissionDueDate = jsonObject.optString("commissionDueDate");
        applicationForSaleCommissionBean.createDate = jsonObject.optString("createDate");
        applicationForSaleCommissionBean.idPhoto = jsonObject.optString("idPhoto");
        applicationForSaleCommissionBean.estateLicensePhoto = jsonObject.optString("estateLicensePhoto");
        applicationForSaleCommissionBean.proxyPhoto = jsonObject.optString("proxyPhoto");
        applicationForSaleCommissionBean.viewArchivesPhoto = jsonObject.optString("viewArchivesPhoto");
        JSONObject consigner = jsonObject.optJSONObject("consigner");
        applicationForSaleCommissionBean.officeName = consigner.optString("officeName");
        return applicationForSaleCommissionBean;
    }
}
