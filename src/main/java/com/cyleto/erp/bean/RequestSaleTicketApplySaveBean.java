/*
 * Gathers the header of an application: coded type fields, money amounts, billing details, a
 * nested unit and a list of per-line items, each item carrying its own money fields and a nested
 * commission object. create() on the outer class and on the item class prefill the nested parts,
 * so callers can add items and set nested values without null checks. All amounts and codes are
 * strings, and nothing here checks or derives them.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestSaleTicketApplySaveBean {
	/**
	 * Only the text is stored; no check keeps it to the listed codes, so "4" or null are accepted.
	 */
	private String type; // 申请方式（阶段发票：1，一次性开票：全部金额：2， 另一次性开票：不含认购金额:3）

	private String saleTicketType; // 发票类型（增值税普票：1，增值税专票：2）

	private String additionalMoneySign; // 附加款项包含内容（OA审核表：1，合同文件：2）

	/**
	 * Amounts are strings, so a value such as "1200.50" is kept as typed and any arithmetic needs
	 * parsing by the caller.
	 */
	private String commissionMoney; // 佣金金额

	private String premiumMoney; // 保费金额

	private String additionalMoney; // 附加款项金额

	private String additionalMoneyContext; // 附加款项內容

	private String serveMoney; // 服务费金额

	private String ticketTitle; // 发票抬头

	private String ticketIdentifier; // 纳税识别号

	private String addressPhone; // 地址、电话

	private String bankAccount; // 银行及账号

	/**
	 * Stored as given; the class does not read or check the path.
	 */
	private String filePath;

	private String remarks; // 申请说明

	private String saleTicketContent; // 申请内容

	private RequestUnitBean saleUnit; // 单位

	/**
	 * The header amounts above are set independently; nothing in this class sums the items into
	 * them.
	 */
	private ArrayList<RequestSaleTicketApplySaveItemBean> items;

	/**
	 * Prefills the unit through RequestUnitBean.create() and an empty items list so items can be
	 * added at once; the type codes, amounts and billing fields stay null.
	 */
	public static RequestSaleTicketApplySaveBean create() {
		RequestSaleTicketApplySaveBean request = new RequestSaleTicketApplySaveBean();
		request.setSaleUnit(RequestUnitBean.create());
		request.setItems(new ArrayList<>());

		return request;
	}

	public RequestUnitBean getSaleUnit() {
		return saleUnit;
	}

	public void setSaleUnit(RequestUnitBean saleUnit) {
		this.saleUnit = saleUnit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSaleTicketType() {
		return saleTicketType;
	}

	public void setSaleTicketType(String saleTicketType) {
		this.saleTicketType = saleTicketType;
	}

	public String getCommissionMoney() {
		return commissionMoney;
	}

	public void setCommissionMoney(String commissionMoney) {
		this.commissionMoney = commissionMoney;
	}

	public String getPremiumMoney() {
		return premiumMoney;
	}

	public void setPremiumMoney(String premiumMoney) {
		this.premiumMoney = premiumMoney;
	}

	public String getServeMoney() {
		return serveMoney;
	}

	public void setServeMoney(String serveMoney) {
		this.serveMoney = serveMoney;
	}

	public String getAdditionalMoneySign() {
		return additionalMoneySign;
	}

	public void setAdditionalMoneySign(String additionalMoneySign) {
		this.additionalMoneySign = additionalMoneySign;
	}

	public String getAdditionalMoney() {
		return additionalMoney;
	}

	public void setAdditionalMoney(String additionalMoney) {
		this.additionalMoney = additionalMoney;
	}

	public String getAdditionalMoneyContext() {
		return additionalMoneyContext;
	}

	public void setAdditionalMoneyContext(String additionalMoneyContext) {
		this.additionalMoneyContext = additionalMoneyContext;
	}

	public String getTicketTitle() {
		return ticketTitle;
	}

	public void setTicketTitle(String ticketTitle) {
		this.ticketTitle = ticketTitle;
	}

	public String getSaleTicketContent() {
		return saleTicketContent;
	}

	public void setSaleTicketContent(String saleTicketContent) {
		this.saleTicketContent = saleTicketContent;
	}

	public String getTicketIdentifier() {
		return ticketIdentifier;
	}

	public void setTicketIdentifier(String ticketIdentifier) {
		this.ticketIdentifier = ticketIdentifier;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Static nested class, so items are built without an outer instance and added through
	 * getItems().
	 */
	public static final class RequestSaleTicketApplySaveItemBean {
		/**
		 * create() fills only the nested commission object; commissionId stays null until set, and
		 * nothing here keeps the two in step.
		 */
		private String commissionId;

		private String houseNo; // 房号

		private String commissionMoney; // 佣金金额

		private String premiumMoney; // 保费金额

		private String serveMoney; // 服务费金额

		private RequestIdBean commission;

		/**
		 * Gives an item whose commission holds a fresh RequestIdBean, so its fields can be set
		 * right after creation.
		 */
		public static RequestSaleTicketApplySaveItemBean create() {
			RequestSaleTicketApplySaveItemBean item = new RequestSaleTicketApplySaveItemBean();
			item.setCommission(new RequestIdBean());
			
			return item;
		}

		public RequestIdBean getCommission() {
			return commission;
		}

		public void setCommission(RequestIdBean commission) {
			this.commission = commission;
		}

		public String getCommissionId() {
			return commissionId;
		}

		public void setCommissionId(String commissionId) {
			this.commissionId = commissionId;
		}

		public String getHouseNo() {
			return houseNo;
		}

		public void setHouseNo(String houseNo) {
			this.houseNo = houseNo;
		}

		public String getCommissionMoney() {
			return commissionMoney;
		}

		public void setCommissionMoney(String commissionMoney) {
			this.commissionMoney = commissionMoney;
		}

		public String getPremiumMoney() {
			return premiumMoney;
		}

		public void setPremiumMoney(String premiumMoney) {
			this.premiumMoney = premiumMoney;
		}

		public String getServeMoney() {
			return serveMoney;
		}

		public void setServeMoney(String serveMoney) {
			this.serveMoney = serveMoney;
		}

	}

	/**
	 * Returns the stored list itself, so adding to it changes this bean.
	 */
	public ArrayList<RequestSaleTicketApplySaveItemBean> getItems() {
		return items;
	}

	/**
	 * Keeps the given list by reference; passing null replaces the empty list create() provided.
	 */
	public void setItems(ArrayList<RequestSaleTicketApplySaveItemBean> items) {
		this.items = items;
	}
}
