package com.cyleto.erp.bean;

/**
 * Counts and area stay as text, exactly as the JSON supplies them.
 */
public class HuXingBean {
	/**
	 * "id": "31e95ad2bd834ecda5852059356b0000",
	 * "name": "两房两厅",
	 * "room": "2",
	 * "livingRoom": "2",
	 * "toilet": "1",
	 * "veranda": "1",
	 * "kitchen": "1",
	 * "area": "35",
	 * "defaultFlag": "1"
	 */
	public String id,name,room,livingRoom,toilet,veranda,
		kitchen,area,defaultFlag;
}
