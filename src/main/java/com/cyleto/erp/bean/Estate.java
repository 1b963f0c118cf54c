/*
 * Converts an estate record to and from an org.json JSONObject, carrying id, estateName,
 * isNewRecord and name.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Estate implements Serializable {
	public String id;
	public String estateName;
	public String attributionArea;
	public String isNewRecord;
	public String name;

	public JSONObject toJson() throws JSONException {
		JSONObject item = new JSONObject();
		item.put("id", id);
		item.put("estateName", estateName);
		item.put("isNewRecord", isNewRecord);
		item.put("name", name);
		return item;
	}

	/**
	 * Returns null for null input. toJson's put drops a key whose value is null, and optString
	 * reads a missing key as "", so a null field comes back as "" after a round trip;
	 * attributionArea is not carried either way.
	 */
	public static Estate fromJson(JSONObject item) {
		Estate estate;
		if (item == null) {
			estate = null;
		} else {
			estate = new Estate();
			estate.estateName = item.optString("estateName");
			estate.id = item.optString("id");
			estate.isNewRecord = item.optString("isNewRecord");
			estate.name = item.optString("name");
		}
		return estate;
	}
}
