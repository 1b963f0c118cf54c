/*
 * Carries the query for a paged statistics listing: date-mode, rank and dimension strings, two
 * date ranges (deal and submit), and nested company, office and user beans. Paging comes from the
 * inherited list-request base, and the class also implements Serializable. create() prepares page
 * one with ten rows and non-null nested beans. Callers can therefore write ids through the
 * getters, for example getOffice(), without a null check.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestPerformanceStatisticsBean extends RequestBaseListBean implements Serializable {
    /**
     * Stored as given. Nothing in this class links its value to which of the two date ranges is
     * filled.
     */
    private String dateType; //	日期模式
    private String isShowChildCompany; //	子公司
    private String startDealDate; //	开始成交时间
    private String endDealDate; //	结束成交时间

    private String rankType; //	排名类型
    private String dimension; //	维度
    private String startSubmitDate; //	开始提交时间
    private String endSubmitDate; //	结束提交时间
    private RequestCompanyBean company; //	公司

    /**
     * userOffice and office share the RequestIdBean type but are separate instances, each made
     * with new RequestIdBean() in create(). Setting one never changes the other.
     */
    private RequestIdBean userOffice;
    private RequestIdBean office;
    /**
     * Made with the no-argument constructor in create(), while company comes from its own factory
     * method.
     */
    private RequestUserBean user;

    /**
     * Every string filter, including both date ranges, remains null after this factory runs.
     */
    public static RequestPerformanceStatisticsBean create(){
        RequestPerformanceStatisticsBean bean = new RequestPerformanceStatisticsBean();
        bean.setPageNo("1");
        bean.setPageSize("10");
        bean.setCompany(RequestCompanyBean.create());
        bean.setUserOffice(new RequestIdBean());
        bean.setOffice(new RequestIdBean());
        bean.setUser(new RequestUserBean());
        return bean;
    }

    public RequestIdBean getUserOffice() {
        return userOffice;
    }

    public void setUserOffice(RequestIdBean userOffice) {
        this.userOffice = userOffice;
    }

    public RequestIdBean getOffice() {
        return office;
    }

    public void setOffice(RequestIdBean office) {
        this.office = office;
    }

    public RequestCompanyBean getCompany() {
        return company;
    }

    public void setCompany(RequestCompanyBean company) {
        this.company = company;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getIsShowChildCompany() {
        return isShowChildCompany;
    }

    public void setIsShowChildCompany(String isShowChildCompany) {
        this.isShowChildCompany = isShowChildCompany;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public RequestUserBean getUser() {
        return user;
    }

    public void setUser(RequestUserBean user) {
        this.user = user;
    }

    public String getStartDealDate() {
        return startDealDate;
    }

    public void setStartDealDate(String startDealDate) {
        this.startDealDate = startDealDate;
    }

    public String getEndDealDate() {
        return endDealDate;
    }

    public void setEndDealDate(String endDealDate) {
        this.endDealDate = endDealDate;
    }

    public String getStartSubmitDate() {
        return startSubmitDate;
    }

    public void setStartSubmitDate(String startSubmitDate) {
        this.startSubmitDate = startSubmitDate;
    }

    public String getEndSubmitDate() {
        return endSubmitDate;
    }

    public void setEndSubmitDate(String endSubmitDate) {
        this.endSubmitDate = endSubmitDate;
    }
}
