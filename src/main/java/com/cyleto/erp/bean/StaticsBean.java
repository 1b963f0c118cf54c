/*
 * Mutable holder for two query flags, a display name, an act object and two amount strings, read
 * and written through plain accessors.
 */
package com.cyleto.erp.bean;

public class StaticsBean
{
	private boolean isCompanyQuery;
	private boolean isNewRecord;
	private String showName;
	private ActBean act;
	/**
	 * Both amounts are text, not numbers, so any sums or comparisons need parsing, and they are
	 * null until set.
	 */
	private String totleAmount;
	private String totleAmountPayed;

	/**
	 * Accessor names keep the doubled prefix: isIsCompanyQuery here and isIsNewRecord below.
	 */
	public boolean isIsCompanyQuery()
	{
		return isCompanyQuery;
	}

	public void setIsCompanyQuery(boolean isCompanyQuery)
	{
		this.isCompanyQuery = isCompanyQuery;
	}

	public boolean isIsNewRecord()
	{
		return isNewRecord;
	}

	public void setIsNewRecord(boolean isNewRecord)
	{
		this.isNewRecord = isNewRecord;
	}

	public String getShowName()
	{
		return showName;
	}

	public void setShowName(String showName)
	{
		this.showName = showName;
	}

	public ActBean getAct()
	{
		return act;
	}

	public void setAct(ActBean act)
	{
		this.act = act;
	}

	public String getTotleAmount()
	{
		return totleAmount;
	}

	public void setTotleAmount(String totleAmount)
	{
		this.totleAmount = totleAmount;
	}

	public String getTotleAmountPayed()
	{
		return totleAmountPayed;
	}

	public void setTotleAmountPayed(String totleAmountPayed)
	{
		this.totleAmountPayed = totleAmountPayed;
	}
}
