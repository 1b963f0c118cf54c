/*
 * Wraps a response payload: the class extends BaseBean and adds one nested DataBean reachable
 * through getData and setData. DataBean is a flat holder for many unrelated counters and values,
 * such as application counts, an office id, a user name, a source string, a look flag and a
 * completion flag, and any field left unset stays null.
 */
package com.cyleto.erp.bean;

public class SimpleDataBean extends BaseBean
{
	/**
	 * Null until setData is called, so callers must check it before reading the counters.
	 */
	private DataBean data;

	public DataBean getData()
	{
		return data;
	}

	public void setData(DataBean data)
	{
		this.data = data;
	}

	/**
	 * Every field except isCompled is a String, including the counts, so numeric values arrive as
	 * text and must be parsed by the caller, with null meaning the value was never set.
	 */
	public static class DataBean
	{
		private String paymentApplyCount;
		private String reverseApplyCount;
		private String allotMoneyApplyCount;
		private String assetsReturnCount;
		private String backMoneyApplyCount;
		private String officeId;

		/**
		 * Named like the outer field but typed String, so getData on the wrapper returns this
		 * DataBean while getData on DataBean returns plain text.
		 */
		private String data;
		private String saleCustomerIsContainProVisitInfo;
		private String count;
		private String result;
		/**
		 * The only non-String field; it defaults to false and is read through isCompled and
		 * written through setCompled.
		 */
		private boolean isCompled;
		private String src;
		private String userName;
		private String isLook;
		private String openShCustomerCount;//公客业绩开始跟客户数
		private String preDealBack;
		private String dealBack;

		/**
		 * The travelCount field it reads is declared further down; Java allows members in any
		 * order, so the placement of fields between accessors has no effect.
		 */
		public String getTravelCount()
		{
			return travelCount;
		}

		public void setTravelCount(String travelCount)
		{
			this.travelCount = travelCount;
		}

		private String travelCount;

		public String getTip()
		{
			return tip;
		}

		public void setTip(String tip)
		{
			this.tip = tip;
		}

		private String tip;

		public String getStatus()
		{
			return status;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

		/**
		 * This field sits after its accessors, as tip and travelCount do above.
		 */
		private String status;
		/**
		 * 成交回款
		 *
		 * @return
		 */
		public String getDealBack()
		{
			return dealBack;
		}

		public void setDealBack(String dealBack)
		{
			this.dealBack = dealBack;
		}

		/**
		 * 公客跟客户数
		 *
		 * @return
		 */
		public String getOpenShCustomerCount()
		{
			return openShCustomerCount;
		}

		public void setOpenShCustomerCount(String openShCustomerCount)
		{
			this.openShCustomerCount = openShCustomerCount;
		}

		public String getPreDealBack()
		{
			return preDealBack;
		}

		public void setPreDealBack(String preDealBack)
		{
			this.preDealBack = preDealBack;
		}

		public String getUserName()
		{
			return userName;
		}

		public void setUserName(String userName)
		{
			this.userName = userName;
		}

		public String getSrc()
		{
			return src;
		}

		public void setSrc(String src)
		{
			this.src = src;
		}

		public boolean isCompled()
		{
			return isCompled;
		}

		public void setCompled(boolean compled)
		{
			isCompled = compled;
		}

		/**
		 * isLook is text, not a boolean, so callers must compare it as a string.
		 */
		public String getIsLook()
		{
			return isLook;
		}

		public void setIsLook(String isLook)
		{
			this.isLook = isLook;
		}

		/**
		 * Counters for separate application types; each accessor stores or returns the text as
		 * given, so an empty string and null stay distinct.
		 */
		private String goingOutCount;
		private String classesCount;
		private String disBills;//销帐申请数量
		private String desertCount;//旷工
		private String stampCount;//印章
		private String leaveCount;//请假
		private String ticketNumber;//派发小票张数
		private String complaintsCount;//投诉
		private String reimburseCount;//报销
		private String assetsCount;//领用
		private String borrowMoneyCount;//借款

		/**
		 * 外出私用车
		 *
		 * @return
		 */
		public String getGoingOutCount()
		{
			return goingOutCount;
		}

		/**
		 * 外出私用车
		 *
		 * @param goingOutCount
		 */
		public void setGoingOutCount(String goingOutCount)
		{
			this.goingOutCount = goingOutCount;
		}

		public String getClassesCount()
		{
			return classesCount;
		}

		/**
		 * 调班
		 *
		 * @param classesCount
		 */
		public void setClassesCount(String classesCount)
		{
			this.classesCount = classesCount;
		}

		public String getDisBills()
		{
			return disBills;
		}

		/**
		 * 销帐申请
		 *
		 * @param disBills
		 */
		public void setDisBills(String disBills)
		{
			this.disBills = disBills;
		}

		public String getDesertCount()
		{
			return desertCount;
		}

		/**
		 * 旷工
		 *
		 * @param desertCount
		 */
		public void setDesertCount(String desertCount)
		{
			this.desertCount = desertCount;
		}


		public String getStampCount()
		{
			return stampCount;
		}

		/**
		 * 印章
		 *
		 * @param stampCount
		 */
		public void setStampCount(String stampCount)
		{
			this.stampCount = stampCount;
		}

		public String getLeaveCount()
		{
			return leaveCount;
		}

		/**
		 * 请假
		 *
		 * @param leaveCount
		 */
		public void setLeaveCount(String leaveCount)
		{
			this.leaveCount = leaveCount;
		}

		public String getTicketNumber()
		{
			return ticketNumber;
		}

		/**
		 * 派发小票
		 *
		 * @param ticketNumber
		 */
		public void setTicketNumber(String ticketNumber)
		{
			this.ticketNumber = ticketNumber;
		}

		public String getComplaintsCount()
		{
			return complaintsCount;
		}

		public void setComplaintsCount(String complaintsCount)
		{
			this.complaintsCount = complaintsCount;
		}

		/**
		 * 报销
		 *
		 * @return
		 */
		public String getReimburseCount()
		{
			return reimburseCount;
		}

		/**
		 * 报销
		 *
		 * @param reimburseCount
		 */
		public void setReimburseCount(String reimburseCount)
		{
			this.reimburseCount = reimburseCount;
		}

		/**
		 * 领用
		 *
		 * @return
		 */
		public String getAssetsCount()
		{
			return assetsCount;
		}

		/**
		 * 领用
		 *
		 * @param assetsCount
		 */
		public void setAssetsCount(String assetsCount)
		{
			this.assetsCount = assetsCount;
		}

		/**
		 * 借款
		 *
		 * @return
		 */
		public String getBorrowMoneyCount()
		{
			return borrowMoneyCount;
		}

		/**
		 * 借款
		 *
		 * @param borrowMoneyCount
		 */
		public void setBorrowMoneyCount(String borrowMoneyCount)
		{
			this.borrowMoneyCount = borrowMoneyCount;
		}

		/**
		 * officeId is stored as text and passed through untouched, with no lookup or validation in
		 * this bean.
		 */
		public String getOfficeId()
		{
			return officeId;
		}

		public void setOfficeId(String officeId)
		{
			this.officeId = officeId;
		}

		public String getData()
		{
			return data;
		}

		public void setData(String data)
		{
			this.data = data;
		}

		public String getSaleCustomerIsContainProVisitInfo()
		{
			return saleCustomerIsContainProVisitInfo;
		}

		public void setSaleCustomerIsContainProVisitInfo(String saleCustomerIsContainProVisitInfo)
		{
			this.saleCustomerIsContainProVisitInfo = saleCustomerIsContainProVisitInfo;
		}

		/**
		 * count and result carry no format rules here; any text, including null, is stored and
		 * returned unchanged.
		 */
		public String getCount()
		{
			return count;
		}

		public void setCount(String count)
		{
			this.count = count;
		}

		public String getResult()
		{
			return result;
		}

		public void setResult(String result)
		{
			this.result = result;
		}

		/**
		 * These five application counts are declared first in DataBean but their accessors come
		 * last; like the others they are text that may be null.
		 */
		public String getPaymentApplyCount()
		{
			return paymentApplyCount;
		}

		public void setPaymentApplyCount(String paymentApplyCount)
		{
			this.paymentApplyCount = paymentApplyCount;
		}

		public String getReverseApplyCount()
		{
			return reverseApplyCount;
		}

		public void setReverseApplyCount(String reverseApplyCount)
		{
			this.reverseApplyCount = reverseApplyCount;
		}

		public String getAllotMoneyApplyCount()
		{
			return allotMoneyApplyCount;
		}

		public void setAllotMoneyApplyCount(String allotMoneyApplyCount)
		{
			this.allotMoneyApplyCount = allotMoneyApplyCount;
		}

		public String getAssetsReturnCount()
		{
			return assetsReturnCount;
		}

		public void setAssetsReturnCount(String assetsReturnCount)
		{
			this.assetsReturnCount = assetsReturnCount;
		}

		public String getBackMoneyApplyCount()
		{
			return backMoneyApplyCount;
		}

		public void setBackMoneyApplyCount(String backMoneyApplyCount)
		{
			this.backMoneyApplyCount = backMoneyApplyCount;
		}
	}
}
