/*
 * Holds the filter values for a distributor list request: approval and sign status, area, name,
 * days without follow-up, rate-paying type, source and source company, status, page number and a
 * user, all as strings except the user. Almost every field can only be set here; only the page
 * number and the user can be read back.
 */
package com.cyleto.erp.base;

import com.cyleto.erp.bean.UserBean;

public class RequestDistributorListBean {

    private String approvalStatus;
    private String areaId;
    private String distributorName;
    private String noFollowDay;
    /**
     * The page number is kept as a string, so callers paging forward convert it, for example from
     * "1" to "2".
     */
    private String pageNo;
    private String ratepayingType;
    private String signStatus;
    private String source;
    private String sourceCompany;
    private String sourceCompanyName;
    private String status;
    private UserBean user;

    /**
     * create is the only way shown to get a non-null user. A plain constructor call leaves user
     * null, and getUser would then return null. Callers fill in the user through getUser().
     */
    public static RequestDistributorListBean create() {
        RequestDistributorListBean requestDistributorListBean = new RequestDistributorListBean();
        requestDistributorListBean.user = new UserBean();
        return requestDistributorListBean;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setNoFollowDay(String noFollowDay) {
        this.noFollowDay = noFollowDay;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRatepayingType(String ratepayingType) {
        this.ratepayingType = ratepayingType;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceCompany(String sourceCompany) {
        this.sourceCompany = sourceCompany;
    }

    public void setSourceCompanyName(String sourceCompanyName) {
        this.sourceCompanyName = sourceCompanyName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserBean getUser() {
        return user;
    }
}
