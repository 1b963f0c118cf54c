/*
 * Public-field holder for one deal record: flat string fields, plus nested records for buyer,
 * house, deal user and sign user, and a list of allocation entries. Its Buyer is a nested type,
 * separate from the top-level Buyer class in the same package. Every nested type here is an inner
 * class rather than a static one, so each instance belongs to an enclosing object.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 成交报告
 */
public class ChengJiaoBaoGaoBean {
	public Buyer buyer;
	public House house;

	public String id;
	public String dealType;
	public String unitPrice;
	public String rentExpireDate;
	public String leasingPeriod;
	public String payType;
	public String taxes;
	public String laPhone;
	public String laName;
	public String buIdentityPhoto;
	public String houseIdNumber;
	public String buAddress;
	public String propertyPhoto;
	public String leasingPeriodLabel;
	public String dealPrice;
	public String area;
	public String isMortgage;
	public String houseName;
	public String payTypeLabel;
	public String processInstanceId;
	public String address;
	public String status;
	public String dealDate;
	public String buPhone;
	public String contractSn;
	public String laBrokerage;
	public String buBrokerage;
	public String isNotarization;
	public String laIdAddress;
	public String laIdNumber;
	public String buIdAddress;
	public String buIdNumber;
	public String laIdentityPhoto;
	public String adjustTaxes;
	public String laDocumentType;
	public String buDocumentType;
	public String laDocumentTypeLabel;
	public String buDocumentTypeLabel;
    public String laAddress;
    public String photo;
    public String contractPhoto;
	public String buName;
	public String remarks;

	public DealUser dealUser;
	public SignUser signUser;

	public String apply;
	/**
	 * Each entry pairs an office id with a ratio and a type, all as strings, plus office, role and
	 * user references. Nothing here checks the ratios across entries.
	 */
	public List<AllocationList> allocationList;

	public class House {
		public String id;
	}

	public class Buyer {
		public String id;
		public String name;
	}

	public class SignUser {
		public String id;
		public String name;
	}

	/**
	 * ChengJiaoBean.AllocationList reuses the Office, Role and User types declared here, so
	 * changing their shape changes both classes.
	 */
	public class AllocationList {
		public String officeId;
		public String ratio;// 分配比例
		public String type;// 分配方式
		public Office office;
		public Role role; // 角色信息
		public User user;

		public class Role {
			public String id;
			public String name;
		}

		public class Office {
			public String id;
			public String name;
		}

		public class User {
			public String id;
			public String name;
		}

	}

	public class DealUser {
		public String id;
		public String name;
	}

}
