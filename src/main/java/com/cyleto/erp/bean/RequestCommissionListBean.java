/*
 * Filter and paging request for a commission list, holding name, month-range, date-range and
 * change-type filters as Strings alongside page number and size.
 */
package com.cyleto.erp.bean;

public class RequestCommissionListBean {

	private String dealName;
	private String relatedMonth;
	/**
	 * Upper end of a month range paired with relatedMonth; commissionDate and endCommissionDate
	 * form a second range in the same way.
	 */
	private String endRelatedMonth;
	private String commissionDate;
	private String endCommissionDate;
	private String changeType;
	/**
	 * Page number and size are kept as Strings; this bean does no parsing or range check on them.
	 */
	private String pageNo;
	private String pageSize;
	
	
	public String getDealName() {
		return dealName;
	}
	public void setDealName(String dealName) {
		this.dealName = dealName;
	}
	public String getRelatedMonth() {
		return relatedMonth;
	}
	public void setRelatedMonth(String relatedMonth) {
		this.relatedMonth = relatedMonth;
	}
	
	public String getEndRelatedMonth() {
		return endRelatedMonth;
	}
	public void setEndRelatedMonth(String endRelatedMonth) {
		this.endRelatedMonth = endRelatedMonth;
	}
	public String getCommissionDate() {
		return commissionDate;
	}
	public void setCommissionDate(String commissionDate) {
		this.commissionDate = commissionDate;
	}
	public String getEndCommissionDate() {
		return endCommissionDate;
	}
	public void setEndCommissionDate(String endCommissionDate) {
		this.endCommissionDate = endCommissionDate;
	}
	public String getChangeType() {
		return changeType;
	}
	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}
	public String getPageNo() {
		return pageNo;
	}
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	
	/**
	 * Named createRequestBean rather than create; it starts at page "1" with "10" rows per page
	 * and leaves every filter null.
	 */
	public static RequestCommissionListBean createRequestBean() {
		RequestCommissionListBean bean = new RequestCommissionListBean();
		bean.setPageSize("10");
		bean.setPageNo("1");
		return bean;
	}
	
	
}
