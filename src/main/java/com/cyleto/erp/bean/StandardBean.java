/*
 * Holds a set of standard values, one per activity such as customers added, viewings, maintenance
 * and referrals, as plain text fields with matching getters and setters. No conversion or checks
 * are done, so a value is null until set and numeric standards must be parsed by the reader.
 */
package com.cyleto.erp.bean;

/**
 * 标准值定义
 */
public class StandardBean
{

	/**
	 * 新增客户标准
	 */
	private String customerAdd;
	/**
	 * 客户带看标准
	 */
	private String customerLook;
	/**
	 * 客户维护标准
	 */
	private String customerMaintain;
	/**
	 * 陪同客户看房标准
	 */
	private String customerTrip;
	/**
	 * 新增房源
	 */
	private String houseAdd;
	/**
	 * 房源维护
	 */
	private String houseMaintain;
	/**
	 * keyAdd has no doc comment but is handled like the others, with its getter and setter near
	 * the end of the class.
	 */
	private String keyAdd;
	/**
	 * 有效看房量
	 */
	private String lookComplete;
	/**
	 * 带看量标准
	 */
	private String lookCustomer;
	/**
	 * 带看售出房源标准
	 */
	private String lookSale;
	/**
	 * 转介绍标准
	 */
	private String referralReceive;

	/**
	 * Accessors follow a different order from the field declarations; each one simply reads or
	 * writes its own field.
	 */
	public String getCustomerLook()
	{
		return customerLook;
	}

	public void setCustomerLook(String customerLook)
	{
		this.customerLook = customerLook;
	}

	public String getCustomerTrip()
	{
		return customerTrip;
	}

	public void setCustomerTrip(String customerTrip)
	{
		this.customerTrip = customerTrip;
	}

	public String getReferralReceive()
	{
		return referralReceive;
	}

	public void setReferralReceive(String referralReceive)
	{
		this.referralReceive = referralReceive;
	}

	public String getCustomerMaintain()
	{
		return customerMaintain;
	}

	public void setCustomerMaintain(String customerMaintain)
	{
		this.customerMaintain = customerMaintain;
	}

	public String getCustomerAdd()
	{
		return customerAdd;
	}

	public void setCustomerAdd(String customerAdd)
	{
		this.customerAdd = customerAdd;
	}

	public String getHouseMaintain()
	{
		return houseMaintain;
	}

	public void setHouseMaintain(String houseMaintain)
	{
		this.houseMaintain = houseMaintain;
	}

	public String getLookComplete()
	{
		return lookComplete;
	}

	public void setLookComplete(String lookComplete)
	{
		this.lookComplete = lookComplete;
	}

	public String getHouseAdd()
	{
		return houseAdd;
	}

	public void setHouseAdd(String houseAdd)
	{
		this.houseAdd = houseAdd;
	}

	public String getKeyAdd()
	{
		return keyAdd;
	}

	public void setKeyAdd(String keyAdd)
	{
		this.keyAdd = keyAdd;
	}

	public String getLookSale()
	{
		return lookSale;
	}

	public void setLookSale(String lookSale)
	{
		this.lookSale = lookSale;
	}

	public String getLookCustomer()
	{
		return lookCustomer;
	}

	public void setLookCustomer(String lookCustomer)
	{
		this.lookCustomer = lookCustomer;
	}
}
