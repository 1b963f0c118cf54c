/*
 * Groups two date ranges, paging values and a nested user object behind plain accessors; create()
 * is the way to get a ready instance, because it fills the user object and the first-page
 * defaults, while new leaves every field null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestSaleConfirmRecordListBean implements Serializable {
	// 提交开始成交日期
	private String startConfirmDate;
	// 提交结束成交日期
	private String endConfirmDate;
	// 申请开始登录日期
	private String startDataDate;
	// 申请结束登录日期
	private String endDataDate;

	/**
	 * Page number is kept as text, so "1" and "01" both pass through unparsed; create() sets "1".
	 */
	private String pageNo;

	private String pageSize;

	private RequestUserBean user;

	public String getStartConfirmDate() {
		return startConfirmDate;
	}

	public void setStartConfirmDate(String startConfirmDate) {
		this.startConfirmDate = startConfirmDate;
	}

	public String getEndConfirmDate() {
		return endConfirmDate;
	}

	public void setEndConfirmDate(String endConfirmDate) {
		this.endConfirmDate = endConfirmDate;
	}

	public String getStartDataDate() {
		return startDataDate;
	}

	public void setStartDataDate(String startDataDate) {
		this.startDataDate = startDataDate;
	}

	public String getEndDataDate() {
		return endDataDate;
	}

	public void setEndDataDate(String endDataDate) {
		this.endDataDate = endDataDate;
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

	public RequestUserBean getUser() {
		return user;
	}

	public void setUser(RequestUserBean user) {
		this.user = user;
	}

	/**
	 * Returns page 1 with 10 rows and an empty RequestUserBean, so getUser() can be chained right
	 * away without a null check.
	 */
	public static RequestSaleConfirmRecordListBean create() {
		RequestSaleConfirmRecordListBean buider = new RequestSaleConfirmRecordListBean();
		buider.setUser(new RequestUserBean());
		buider.setPageNo("1");
		buider.setPageSize("10");

		return buider;
	}
}
