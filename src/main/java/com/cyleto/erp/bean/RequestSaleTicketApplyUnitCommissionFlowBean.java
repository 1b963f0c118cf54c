/*
 * Nests paging, a sale unit and a model object holding a list of strings; create() builds all
 * three with new, sets page 1 and 10 rows, and gives the model an empty list ready for add calls.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestSaleTicketApplyUnitCommissionFlowBean {

	private RequestBaseListBean page;

	private RequestUnitBean saleUnit;

	private RequestCommissionCATicketModelBean commissionCATicketModel;

	public static RequestSaleTicketApplyUnitCommissionFlowBean create() {
		RequestSaleTicketApplyUnitCommissionFlowBean request = new RequestSaleTicketApplyUnitCommissionFlowBean();
		request.setPage(new RequestBaseListBean());
		// Must come after setPage, since getPage() returns null before it and these chained calls
		// would throw.
		request.getPage().setPageNo("1");
		request.getPage().setPageSize("10");
		// Plain new here, so whatever RequestUnitBean.create() sets elsewhere is not applied.
		request.setSaleUnit(new RequestUnitBean());
		request.setCommissionCATicketModel(new RequestCommissionCATicketModelBean());
		request.getCommissionCATicketModel().setUnitList(new ArrayList<String>());
		
		return request;
	}

	public RequestCommissionCATicketModelBean getCommissionCATicketModel() {
		return commissionCATicketModel;
	}

	public void setCommissionCATicketModel(RequestCommissionCATicketModelBean commissionCATicketModel) {
		this.commissionCATicketModel = commissionCATicketModel;
	}

	public RequestUnitBean getSaleUnit() {
		return saleUnit;
	}

	public void setSaleUnit(RequestUnitBean saleUnit) {
		this.saleUnit = saleUnit;
	}

	public RequestBaseListBean getPage() {
		return page;
	}

	public void setPage(RequestBaseListBean page) {
		this.page = page;
	}

	/**
	 * Static nested holder; its list stays null unless set, which create() does.
	 */
	public static final class RequestCommissionCATicketModelBean {
		private ArrayList<String> unitList;

		public ArrayList<String> getUnitList() {
			return unitList;
		}

		public void setUnitList(ArrayList<String> unitList) {
			this.unitList = unitList;
		}

	}

}
