/*
 * Holds identifiers, status strings, two receipt objects and an act object; create() prefills the
 * nested objects and one string so nested setters can be chained, leaving the ids and statuses
 * null.
 */
package com.cyleto.erp.bean;

public class RequestSaveCommissionBean {
	private String brokerageGateway;
	
	private String processInstanceId;
	
	private String receiptStatus;
	
	private String id;
	
	private String earnestId;
	
	private String status;
	
	private RequestReceiptBean laReceipt;
	
	private RequestReceiptBean buReceipt;
	
	private RequestActBean act;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEarnestId() {
		return earnestId;
	}

	public void setEarnestId(String earnestId) {
		this.earnestId = earnestId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBrokerageGateway() {
		return brokerageGateway;
	}

	public void setBrokerageGateway(String brokerageGateway) {
		this.brokerageGateway = brokerageGateway;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getReceiptStatus() {
		return receiptStatus;
	}

	public void setReceiptStatus(String receiptStatus) {
		this.receiptStatus = receiptStatus;
	}

	public RequestReceiptBean getLaReceipt() {
		return laReceipt;
	}

	public void setLaReceipt(RequestReceiptBean laReceipt) {
		this.laReceipt = laReceipt;
	}

	public RequestReceiptBean getBuReceipt() {
		return buReceipt;
	}

	public void setBuReceipt(RequestReceiptBean buReceipt) {
		this.buReceipt = buReceipt;
	}

	public RequestActBean getAct() {
		return act;
	}

	public void setAct(RequestActBean act) {
		this.act = act;
	}
	
	/**
	 * Uses RequestActBean.create() for the act but plain new for both receipts, so any defaults in
	 * the act factory apply while the receipts start as their no-argument constructors leave them.
	 */
	public static RequestSaveCommissionBean create() {
		RequestSaveCommissionBean buider = new RequestSaveCommissionBean();
		buider.setAct(RequestActBean.create());
		// Two separate instances, so setting a field on one receipt leaves the other unchanged.
		buider.setLaReceipt(new RequestReceiptBean());
		buider.setBuReceipt(new RequestReceiptBean());
		// The only string preset; "0" is stored as text and every other string field stays null.
		buider.setBrokerageGateway("0");
		
		return buider;
	}
}
