/*
 * Builds an update descriptor from a JSON object. fromJson copies seven named keys into public
 * string fields and returns null only when the object itself is null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateInfo implements Serializable {
	public String type;
	public String name;// 应用名
	public String num;// 版本号
	public String filePath;// 下载路徑
	public String fileSize;// 文件大小
	public String remarks;
	public String updateFlag;

	public static UpdateInfo fromJson(JSONObject jobj) {
		if (jobj == null) {
			return null;
		}

		UpdateInfo info = new UpdateInfo();
		// optString gives an empty string rather than null for a missing key.
		info.type = jobj.optString("type");
		info.name = jobj.optString("name");
		info.num = jobj.optString("num");
		info.fileSize = jobj.optString("fileSize");
		info.filePath = jobj.optString("filePath");
		info.updateFlag = jobj.optString("updateFlag");
		info.remarks = jobj.optString("remarks");
		return info;
	}
}
