/*
 * Holds eight document-related string values, one for each kind the field names label plus one
 * named other. Each has a getter and setter that store and return the value as given, with no
 * checks.
 */
package com.cyleto.erp.bean;

/**
 * Adds only these fields to what BaseBean supplies. No constructor is declared, so every field
 * starts null.
 */
public class UpLoadDocumentBean extends BaseBean{

	/**
	 * Nothing here splits, trims or validates a value, so null and an empty string stay distinct
	 * exactly as set.
	 */
	private String conPhoto;
	private String housePapersPhoto;
	private String customerIdentityPhoto;
	private String sellerIdentityPhoto;
	private String houseCheckingPhoto;
	private String other;
	private String assigneeIdPhoto;
	private String proxyPhoto;
	
	
	
	public String getConPhoto() {
		return conPhoto;
	}

	public void setConPhoto(String conPhoto) {
		this.conPhoto = conPhoto;
	}

	public String getHousePapersPhoto() {
		return housePapersPhoto;
	}

	public void setHousePapersPhoto(String housePapersPhoto) {
		this.housePapersPhoto = housePapersPhoto;
	}

	public String getCustomerIdentityPhoto() {
		return customerIdentityPhoto;
	}

	public void setCustomerIdentityPhoto(String customerIdentityPhoto) {
		this.customerIdentityPhoto = customerIdentityPhoto;
	}

	public String getSellerIdentityPhoto() {
		return sellerIdentityPhoto;
	}

	public void setSellerIdentityPhoto(String sellerIdentityPhoto) {
		this.sellerIdentityPhoto = sellerIdentityPhoto;
	}

	public String getHouseCheckingPhoto() {
		return houseCheckingPhoto;
	}

	public void setHouseCheckingPhoto(String houseCheckingPhoto) {
		this.houseCheckingPhoto = houseCheckingPhoto;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getAssigneeIdPhoto() {
		return assigneeIdPhoto;
	}

	public void setAssigneeIdPhoto(String assigneeIdPhoto) {
		this.assigneeIdPhoto = assigneeIdPhoto;
	}

	public String getProxyPhoto() {
		return proxyPhoto;
	}

	public void setProxyPhoto(String proxyPhoto) {
		this.proxyPhoto = proxyPhoto;
	}
	
	
}
