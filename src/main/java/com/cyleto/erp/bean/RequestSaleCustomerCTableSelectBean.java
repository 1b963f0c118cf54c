/*
 * Holds six string criteria with plain getters and setters and no factory, so every field stays
 * null until a caller sets it.
 */
package com.cyleto.erp.bean;

public class RequestSaleCustomerCTableSelectBean {
	private String agent;

	private String name;

	/**
	 * This and the three is-prefixed fields below are text, not booleans, so any value passes
	 * through unchecked and null stays distinct from an empty string.
	 */
	private String checkFlag;
	
	private String isGroupReferral;
	
	private String isFindGroupCustomer;
	
	private String isLinkage;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsLinkage() {
		return isLinkage;
	}

	public void setIsLinkage(String isLinkage) {
		this.isLinkage = isLinkage;
	}

	public String getIsFindGroupCustomer() {
		return isFindGroupCustomer;
	}

	public void setIsFindGroupCustomer(String isFindGroupCustomer) {
		this.isFindGroupCustomer = isFindGroupCustomer;
	}
	
	public String getIsGroupReferral() {
		return isGroupReferral;
	}

	public void setIsGroupReferral(String isGroupReferral) {
		this.isGroupReferral = isGroupReferral;
	}

	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAgent() {
		return agent;
	}
}
