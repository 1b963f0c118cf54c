/*
 * Holds one house verification form parsed from the data object of the form endpoint. fromJSoon
 * reads most values from the nested shHouseVerify object, and the house number and name from the
 * top level. It takes the creator's name and office from shHouseVerify.createBy and the comments
 * from the taskList array.
 */
package com.cyleto.erp.activity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealEstateApplicationBean implements Serializable{
    public String statusLabel;
    public String houseSn;
    public String houseName;
    public String createDate;
    public String remarks;
    public String name;
    public String officeName;
    public String checkWay;
    public String code;
    public String comments;
    public String photo;
    public String phoneType;
    public String editAddPhone;

    /**
     * Returns null for a null input. Missing keys become empty strings through optString, but the
     * code reads shHouseVerify and createBy without a null check, so both must be present.
     */
    public static RealEstateApplicationBean fromJSoon(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return null;
        RealEstateApplicationBean realEstateApplicationBean = new RealEstateApplicationBean();
            JSONObject jsonObject1 = jsonObject.optJSONObject("shHouseVerify");
            realEstateApplicationBean.statusLabel = jsonObject1.optString("statusLabel");
            realEstateApplicationBean.houseSn = jsonObject.optString("houseSn");
            realEstateApplicationBean.houseName = jsonObject.optString("houseName");
            realEstateApplicationBean.createDate = jsonObject1.optString("createDate");
            realEstateApplicationBean.remarks = jsonObject1.optString("remarks");
            realEstateApplicationBean.phoneType = jsonObject1.optString("phoneType");
            realEstateApplicationBean.checkWay = jsonObject1.optString("checkWay");
            realEstateApplicationBean.code = jsonObject1.optString("code");
            realEstateApplicationBean.editAddPhone = jsonObject1.optString("editAddPhone");
            JSONObject jsonObject2 = jsonObject1.optJSONObject("createBy");
            realEstateApplicationBean.name = jsonObject2.optString("name");
            realEstateApplicationBean.officeName = jsonObject2.optString("officeName");
            JSONArray jsonArray =jsonObject.optJSONArray("taskList");
            if (jsonArray!=null && jsonArray.length()>0){
                // Each pass overwrites comments, so the last task wins. With two tasks, only the
                // second task's comments are kept.
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    realEstateApplicationBean.comments =object.optString("comments");
                }
            }
            // photo is read from shHouseVerify as a plain string, and setData passes it to
            // ShowPicHolder when checkWay is "2".
            realEstateApplicationBean.photo =jsonObject1.optString("photo");
        return realEstateApplicationBean;
    }

}
