/*
 * Holds two boolean flags and a label string with plain getters and setters; both booleans start
 * false and the label starts null until set.
 */
package com.cyleto.erp.bean;

public class HouseLookintentionBean {

	private boolean isCompanyQuery;
	private boolean isNewRecord;
	private String intentionLabel;

	public boolean isCompanyQuery() {
		return isCompanyQuery;
	}
	public void setCompanyQuery(boolean isCompanyQuery) {
		this.isCompanyQuery = isCompanyQuery;
	}
	public boolean isIsNewRecord() {
		return isNewRecord;
	}
	public void setIsNewRecord(boolean isNewRecord) {
		this.isNewRecord = isNewRecord;
	}
	public String getIntentionLabel() {
		return intentionLabel;
	}
	public void setIntentionLabel(String intentionLabel) {
		this.intentionLabel = intentionLabel;
	}
	
}
