/*
 * Turns a JSON object into a User with five string fields; a null object gives null, and absent
 * keys give empty strings.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

/**
 * 推送人
 */
public class User {
	/** id **/
	public String id;
	/** 登录名 **/
	public String name;
	/** id **/
	public String userId;
	/** 真实姓名 **/
	public String userName;
	/** 部门信息 **/
	public String pName;

	/**
	 * json转对象
	 * 
	 * @param jobj
	 * @return User
	 */
	public static User fromJson(JSONObject jobj) {
		if (jobj == null) {
			return null;
		}
		User user = new User();
		user.id = jobj.optString("id");
		user.name = jobj.optString("name");
		user.userId = jobj.optString("userId");
		user.userName = jobj.optString("userName");
		// The source key here is pFullName, not pName.
		user.pName = jobj.optString("pFullName");
		return user;

	}
}
