/*
 * Serializable filter set for a paged sale statistics list: company id and name, deal type, date
 * range, estate id and name, a child-org flag, ranking type, type and unit id. Every field has a
 * setter, and all but dealType, estateId, estateName and unitId also have getters, so those four
 * cannot be read back here.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestSaleDataStatisticsListBean implements Serializable {

    private String companyId;
    private String companyName;
    private String dealType;
    /**
     * startDate and endDate are plain strings with no format or order check.
     */
    private String endDate;
    private String estateId;
    private String estateName;
    /**
     * isContainsChildOrg is a string flag, so whatever reads it decides the accepted values; this
     * class does not.
     */
    private String isContainsChildOrg;
    private String pageNo;
    private String rankingType;
    private String startDate;
    private String type;
    private String unitId;

    /**
     * Returns an instance with all twelve fields null; callers set only the filters they need.
     */
    public static RequestSaleDataStatisticsListBean create() {
        return new RequestSaleDataStatisticsListBean();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getRankingType() {
        return rankingType;
    }

    public void setRankingType(String rankingType) {
        this.rankingType = rankingType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
