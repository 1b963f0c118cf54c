/*
 * Pairs two string filters with nested unit, act and paging objects; create() fills the three
 * nested objects through their own factories so nested setters can be chained at once, while
 * ticketTitle and invoiceMoney stay null.
 */
package com.cyleto.erp.bean;

public class RequestSaleTicketApplyListBean {
	private String ticketTitle;
	
	private String invoiceMoney;
	
	private RequestUnitBean saleUnit;
	
	private RequestActBean act;
	
	private RequestPageBean page;

	public RequestUnitBean getSaleUnit() {
		return saleUnit;
	}

	public void setSaleUnit(RequestUnitBean saleUnit) {
		this.saleUnit = saleUnit;
	}

	public RequestActBean getAct() {
		return act;
	}

	public void setAct(RequestActBean act) {
		this.act = act;
	}

	public String getTicketTitle() {
		return ticketTitle;
	}

	public void setTicketTitle(String ticketTitle) {
		this.ticketTitle = ticketTitle;
	}

	public String getInvoiceMoney() {
		return invoiceMoney;
	}

	public void setInvoiceMoney(String invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public RequestPageBean getPage() {
		return page;
	}

	public void setPage(RequestPageBean page) {
		this.page = page;
	}
	

	/**
	 * Each part comes from its own create(), so any defaults those factories set carry over; plain
	 * new would leave all three nested fields null.
	 */
	public static  RequestSaleTicketApplyListBean create() {
		RequestSaleTicketApplyListBean request = new RequestSaleTicketApplyListBean();
		request.setPage(RequestPageBean.create());
		request.setSaleUnit(RequestUnitBean.create());
		request.setAct(RequestActBean.create());
		
		return request;
	}
}
