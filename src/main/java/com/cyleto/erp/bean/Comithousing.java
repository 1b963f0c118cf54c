/*
 * Serializable set of filter values for housing records. It holds nested objects, paired start/end
 * strings that bound ranges such as acreage, storey, creation date, follow date and delivery date,
 * and pageNo/pageSize for paging.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class Comithousing implements Serializable {


	public Estate estate;
	/**
	 * building, owner, keyUser, entrustUser and verifyUser are created eagerly, so callers can set
	 * their fields without a null check. estate, houseCommission, sysroad and sysArea start null.
	 */
	public Building building = new Building();
	public HouseCommission houseCommission;
	public Owner owner = new Owner();
	public KeyUser keyUser =new KeyUser();
	public EntrustUser entrustUser = new EntrustUser();
	public VerifyUser verifyUser = new VerifyUser();
	public Sysroad sysroad;
	public SysArea sysArea;

	public int checkListType;
	public String createDateEnd;
	public String createDateStart;
	public String kitchen;
	public String livingRoom;
	public String toilet;
	public String veranda;
	public String decorateModel;
	public String starAcreage;
	public String endAcreage;
	public String direction;
	public String houseType;
	public String hasKeyUser;
	public String areaType;
	public String usage;
	public String classification;
	public String starStorey;
	public String endStorey;
	public String attributionArea;
	public String deliveryDate;
	public String hasEarnest;
	public String sourceName;
	public String sourceType;
	public String ownerStatus;
	public String isFree;
	public String isSend;
	public String sn;
	public String ownerPhone;
	public String photoOwnerName;
	public String isFocus;
	public String protectLevel;
	public String isVerify;
	public String beginFollowDate;
	public String endFollowDate;
	public String startDeliveryDate;
	public String endDeliveryDate;
	public String mobileSort;

	/**
	 * Both stay 0 until set.
	 */
	public int pageNo;
	public int pageSize;
	public String officeId;
	public String photo;
	public String houseNo;
	public String unitName;
	public String room;

}
