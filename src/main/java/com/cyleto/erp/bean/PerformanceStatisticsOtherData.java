/*
 * Pairs a RequestPerformanceStatisticsBean with an int activity type in one mutable holder;
 * activityType defaults to 0 and the request bean to null until set.
 */
package com.cyleto.erp.bean;

public class PerformanceStatisticsOtherData {
	private RequestPerformanceStatisticsBean requestBean;
	private int activityType;

	public void setRequestBean(RequestPerformanceStatisticsBean bean) {
		this.requestBean = bean;

	}

	public RequestPerformanceStatisticsBean getRequestBean() {
		return this.requestBean;
	}

	public void setActivityType(int type) {
		this.activityType = type;
	}

	public int getActivityType() {
		return this.activityType;
	}

}
