/*
 * Carries the same statistics filters as RequestHouseStatisticsBean, but holds the company as a
 * nested RequestCompanyBean instead of a String id and has no map builders of its own. create()
 * fills companyId up front, so callers can fill its fields through getCompanyId() without a null
 * check. All String fields stay null until set.
 */
package com.cyleto.erp.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestHouseStatisticsBean2 {
    /**
     * Same constant strings as RequestHouseStatisticsBean.Type; nothing here restricts type to
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String company = "company";
        String office = "office";
        String person = "person";
    }

    //统计维度：人、部门、公司
    private String type;
    //2表示环形图3表示柱状图
    private String chartType;
    //按公司统计时传的公司id
    private RequestCompanyBean companyId;
    //按部门统计时传的部门id
    private String officeStrs;
    //统计时间
    private String timeType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getOfficeStrs() {
        return officeStrs;
    }

    public void setOfficeStrs(String officeStrs) {
        this.officeStrs = officeStrs;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public RequestCompanyBean getCompanyId() {
        return companyId;
    }

    public void setCompanyId(RequestCompanyBean companyId) {
        this.companyId = companyId;
    }

    /**
     * Only companyId is filled. A bean made with the constructor instead keeps companyId null.
     */
    public static RequestHouseStatisticsBean2 create() {
        RequestHouseStatisticsBean2 bean = new RequestHouseStatisticsBean2();
        bean.setCompanyId(RequestCompanyBean.create());
        return bean;
    }
}
