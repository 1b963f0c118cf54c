/*
 * Holds five string values linking a customer and a unit with a bill, remarks and a date; nothing
 * is validated or defaulted.
 */
package com.cyleto.erp.bean;

public class RequestSaleCustomerLookBean {

	private String customerId;

	private String unitId;

	private String confirmBill;

	private String remarks;

	/**
	 * Kept as text, so the date format is whatever the caller supplies.
	 */
	private String lookDate;

	/**
	 * Adds no defaults: the result equals new, with all five fields null.
	 */
	public static RequestSaleCustomerLookBean create() {
		return new RequestSaleCustomerLookBean();
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getConfirmBill() {
		return confirmBill;
	}

	public void setConfirmBill(String confirmBill) {
		this.confirmBill = confirmBill;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getLookDate() {
		return lookDate;
	}

	public void setLookDate(String lookDate) {
		this.lookDate = lookDate;
	}
}
