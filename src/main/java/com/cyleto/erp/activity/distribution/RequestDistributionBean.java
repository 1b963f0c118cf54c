/*
 * Holds the filter and paging fields for a distribution request query, with most values kept as
 * strings. The only behaviour is loadmore, which moves pageNo on by one page by parsing it, adding
 * one and storing it back as a string.
 */
package com.cyleto.erp.activity.distribution;

import com.cyleto.erp.bean.RequestUserBean;

public class RequestDistributionBean {

    //申请
    private String id; //申请ID
    /**
     * Created eagerly, so getUser returns a usable object unless setUser is later called with
     * null.
     */
    private RequestUserBean user = new RequestUserBean();
    private String ratepayingType; // 业务类型
    private String approvalStatus; // 申请状态
    private String signStatus; // 签约状态
    private String source; // 申请渠道
    private String distributorOwnerName; // 分销商拥有者
    private String noFollowDay; // X天未跟进
    private String company; //公司机构
    /**
     * Unlike the string filters, this is an int and defaults to 1 rather than null.
     */
    private int isContainsChildOrg=1;//包含子机构
    /**
     * Paging values are kept as strings, so pageNo must hold a decimal integer before loadmore is
     * called.
     */
    private String pageSize;
    private String pageNo;
    private String ascriptionArea;//归属区域
    private String sourceCompany;//来源机构
    private String status;//员工状态

    public String getDistributorOwnerName() {
        return distributorOwnerName;
    }

    public void setDistributorOwnerName(String distributorOwnerName) {
        this.distributorOwnerName = distributorOwnerName;

    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRatepayingType() {
        return ratepayingType;
    }

    public void setRatepayingType(String ratepayingType) {
        this.ratepayingType = ratepayingType;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceCompany() {
        return sourceCompany;
    }

    public void setSourceCompany(String sourceCompany) {
        this.sourceCompany = sourceCompany;
    }

    public String getNoFollowDay() {
        return noFollowDay;
    }

    public void setNoFollowDay(String noFollowDay) {
        this.noFollowDay = noFollowDay;
    }

    public int getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(int isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public RequestUserBean getUser() {
        return user;
    }

    public void setUser(RequestUserBean user) {
        this.user = user;
    }


    /**
     * Parses pageNo, adds one and writes the result back, so "3" becomes "4". A null or
     * non-numeric pageNo makes Integer.valueOf throw NumberFormatException, and the field is left
     * unchanged.
     */
    public void loadmore() {
        int no = Integer.valueOf(this.getPageNo());
        no++;
        this.setPageNo("" + no);
    }

}
