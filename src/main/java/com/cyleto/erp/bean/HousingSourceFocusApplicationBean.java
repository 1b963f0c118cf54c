/*
 * Serializable record built from a JSON object by fromJSon, which flattens the nested "house" and
 * "createBy" objects into flat string fields alongside top-level status, date, remarks and cancel
 * flag.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HousingSourceFocusApplicationBean implements Serializable{

	public String name;
	public String officeName;
	public String createDate;
	public String sn;
	public String sourceName;
	public String remarks;
	public String statusLabel;
	
	public String cancelFlag;

	/**
	 * Null input gives null; missing string keys become "" through optString, but "house" and
	 * "createBy" must be present as objects, because their optJSONObject results are read without
	 * a null check.
	 */
	public static HousingSourceFocusApplicationBean fromJSon(JSONObject jsonObject) throws JSONException {
		if (jsonObject == null) {
			return null;
		}

		HousingSourceFocusApplicationBean housingSourceFocusApplicationBean = new HousingSourceFocusApplicationBean();
		housingSourceFocusApplicationBean.statusLabel = jsonObject.optString("statusLabel");
		housingSourceFocusApplicationBean.createDate = jsonObject.optString("createDate");
		housingSourceFocusApplicationBean.remarks = jsonObject.optString("remarks");

		JSONObject houseObject = jsonObject.optJSONObject("house");
		housingSourceFocusApplicationBean.sn = houseObject.optString("sn");
		housingSourceFocusApplicationBean.sourceName = houseObject.optString("sourceName");

		JSONObject createByObject = jsonObject.optJSONObject("createBy");
		housingSourceFocusApplicationBean.name = createByObject.optString("name");
		housingSourceFocusApplicationBean.officeName = createByObject.optString("officeName");
		housingSourceFocusApplicationBean.cancelFlag = jsonObject.optString("cancelFlag");

		return housingSourceFocusApplicationBean;
	}
}
