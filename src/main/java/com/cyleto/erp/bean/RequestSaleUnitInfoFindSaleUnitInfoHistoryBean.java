/*
 * Adds one string key to the paging fields inherited from RequestBaseListBean.
 */
package com.cyleto.erp.bean;

public class RequestSaleUnitInfoFindSaleUnitInfoHistoryBean extends RequestBaseListBean{
	private String associationKey;

	/**
	 * Sets page 1 and 10 rows through the inherited setters; associationKey stays null.
	 */
	public static RequestSaleUnitInfoFindSaleUnitInfoHistoryBean create() {
		RequestSaleUnitInfoFindSaleUnitInfoHistoryBean buider = new RequestSaleUnitInfoFindSaleUnitInfoHistoryBean();
		buider.setPageNo("1");
		buider.setPageSize("10");
		
		return buider;
	}
	

	public String getAssociationKey() {
		return associationKey;
	}

	public void setAssociationKey(String associationKey) {
		this.associationKey = associationKey;
	}
	
}
