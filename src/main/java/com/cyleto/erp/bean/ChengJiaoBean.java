/*
 * Public-field holder for deal data with flat string fields and a list of allocation entries.
 * Unlike ChengJiaoBaoGaoBean, it keeps the bu- and la-prefixed values flat instead of nesting
 * records, and it adds ids such as earnestId, shEarnestId and currentAuditId.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 成交bean
 */
public class ChengJiaoBean {

	public String shEarnestId;
	public String earnestId;
	public String houseId;
	public String dealType;
	public String dealUserId;
	public String dealDate;
	public String payType;
	public String payTypeLabel;
	public String photo;
	public String leasingPeriod;
	public String rentExpireDate;
	public String adjustTaxes;
	public String area;
	public String unitPrice;
	public String taxes;
	public String buName;
	public String buPhone;
	public String buBrokerage;
	public String buIdAddress;
	public String buIdNumber;
	public String laName;
	public String laPhone;
	public String laAddress;
	public String laBrokerage;
	public String laIdAddress;
	public String laIdNumber;
	public String isMortgage;
	public String isNotarization;
	public String status;
	public String houseName;

	public String contractSn;
	public String sn;
	public String proportions;
	public String dealReceipt;
	public String dealPrice;
	public String houseIdNumber;
	public String buAddress;
	public String laReceiptId;
	public String buReceiptId;
	public String address;
	public String dealUserName;
	public String processInstanceId;
	/**
	 * Starts null, since no list is created here.
	 */
	public List<AllocationList> allocationList;

	public String currentAuditId;

	public class AllocationList {
		public String officeId;
		public String ratio;// 分配比例
		public String type;// 分配方式
		/**
		 * These three fields use the nested types of ChengJiaoBaoGaoBean.AllocationList, not the
		 * Office, User and Role declared below in this class. Nothing in this file refers to those
		 * three inner types.
		 */
		public ChengJiaoBaoGaoBean.AllocationList.Office office;
		public ChengJiaoBaoGaoBean.AllocationList.Role role; // 角色信息
		public ChengJiaoBaoGaoBean.AllocationList.User user;

		public class Office {
			public String id;
			public String name;
		}

		public class User {
			public String id;
			public String name;
		}

		public class Role {
			public String id;
			public String name;
		}
	}

}
