/*
 * Maps one list entry from JSON. Most values come from a nested commission object and its deal,
 * while the three money-value strings come from the outer object. toJson writes back only the id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩列表的Bean
 */
public class Commission implements Serializable {
	public String id;
	/**
	 * 成交日期
	 */
	public String dealDate;
	public String houseNo;
	/**
	 * 实得业绩
	 */
	public String realPremium;

	/**
	 * 成交价格
	 */
	public String totalPrice;
	/**
	 * 实收佣金
	 */
	public String shoutReceiveMoney;
	/**
	 * 是否收到佣金发票
	 */
	public String hasCommissionTicket;
	/**
	 * 成交业绩
	 */
	public String dealPremium;
	/**
	 * 是否收到业绩发票
	 */
	public String hasPremiumTicket;

	/**
	 * 状态
	 */
	public String statusStr;

	public String commissionMoneyValue;
	public String premiumMoneyValue;
	public String serveMoneyValue;



	public static Commission fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}

		// The outer object must carry a commission object, because its result is used below
		// without a null check.
		JSONObject commissionobj = json.optJSONObject("commission");
		JSONObject deal = commissionobj.optJSONObject("deal");
		Commission bean = new Commission();
		bean.id = commissionobj.optString("id");
		// Without a deal object, dealDate and houseNo stay null, while the other fields become
		// empty strings for missing keys.
		if(deal!=null){
			bean.dealDate = deal.optString("dealDate");
			// houseNo is filled from the weakFullName key, not from a houseNo key.
			bean.houseNo = deal.optString("weakFullName");
		}
		bean.realPremium = commissionobj.optString("realPremium");
		bean.totalPrice = commissionobj.optString("totalPrice");
		bean.shoutReceiveMoney = commissionobj.optString("shoutReceiveMoney");
		bean.hasCommissionTicket = commissionobj.optString("hasCommissionTicket");
		bean.dealPremium = commissionobj.optString("dealPremium");
		bean.hasPremiumTicket = commissionobj.optString("hasPremiumTicket");
		bean.statusStr = commissionobj.optString("statusStr");

		bean.commissionMoneyValue = json.optString("commissionMoneyValue");
		bean.premiumMoneyValue = json.optString("premiumMoneyValue");
		bean.serveMoneyValue = json.optString("serveMoneyValue");
		return bean;
	}

	/**
	 * Serializes only the id, for example {"id":"42"}. A null id leaves the key out, because
	 * JSONObject.put with a null value removes the key.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		localItemObject.put("id", id);
		return localItemObject;
	}
}
