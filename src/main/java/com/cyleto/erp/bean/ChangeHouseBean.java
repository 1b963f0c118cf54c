/*
 * Public-field holder that pairs the current owner's name, phone and sex with old-owner
 * counterparts, plus a house reference and a creator record.
 */
package com.cyleto.erp.bean;

public class ChangeHouseBean {

	public String id;

	public HouseDetailBean.ShHouse shHouse;
	public String photoPath;

	public String ownerName;
	public String ownerPhone;
	public String ownerSex;
	public String ownerSexLabel;

	public String oldOwnerName;
	public String oldOwnerPhone;
	public String oldOwnerSex;
	public String oldOwnerSexLabel;

	public CreateBy createByModel;
	public String createDate;
	public String statusLabel;

	/**
	 * This is an inner, not static, class, so creating one in code needs an enclosing
	 * ChangeHouseBean instance.
	 */
	public class CreateBy {
		public String userId;
		public String userName;
		public String positionName;
		public String officeName;
		public String userNo;
	}
}
