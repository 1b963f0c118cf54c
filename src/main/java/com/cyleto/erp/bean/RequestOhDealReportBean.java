/*
 * Filters a paged deal-report and protection-period list. Paging comes from RequestBaseListBean;
 * create() starts at page "1" with "10" rows and fills unit and createBy with empty objects so
 * nested fields can be set through the getters. Dates come in begin/end pairs for the apply,
 * create and submit times, all kept as Strings with no format or order check. The reporter can be
 * given as the distributorName text or as the nested createBy user.
 */
package com.cyleto.erp.bean;

/**
 * 列表/保护期查询
 */

public class RequestOhDealReportBean extends RequestBaseListBean {

    private String customerName;
    private String company;//所属公司
    /**
     * beginDate and endDate are the two ends of one apply-date range.
     */
    private String beginDate;//申请日期
    private String endDate;//申请日期
    private String houseNo;//楼盘字典名称
    private String distributorName;//报备人
    private String createBeginDate;//创建开始时间
    private String createEndDate;//创建结束时间
    private String submitBeginDate;//提交开始时间
    private String submitEndDate;//提交结束时间
    /**
     * Codes are two-character Strings; "00" and "01" stay distinct here, whereas as integers both
     * would lose their leading zero and "00" would become 0.
     */
    private String type;//报备类型 00本人报备 01已报备给他人10他人报备给我
    /**
     * Same two-digit String form as type; "03" is a cancellation state, not a date-based one.
     */
    private String status;//当前保护期状态00有效 01将生效 02已失效03撤销隐客
    private RequestUserBean createBy;//报备人
    /**
     * isDealBill and isContainsChildOrg are String flags; their accepted values are not defined in
     * this class.
     */
    private String isDealBill;
    private String isContainsChildOrg;
    private String customerMobile;
    private String followDays;
    /**
     * Pre-filled by create() only; with the plain constructor unit and createBy are null.
     */
    private RequestUnitBean unit;

    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getCreateBeginDate() {
        return createBeginDate;
    }

    public void setCreateBeginDate(String createBeginDate) {
        this.createBeginDate = createBeginDate;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public String getSubmitBeginDate() {
        return submitBeginDate;
    }

    public void setSubmitBeginDate(String submitBeginDate) {
        this.submitBeginDate = submitBeginDate;
    }

    public String getSubmitEndDate() {
        return submitEndDate;
    }

    public void setSubmitEndDate(String submitEndDate) {
        this.submitEndDate = submitEndDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDealBill() {
        return isDealBill;
    }

    public void setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    /**
     * Only paging, unit and createBy are set; all text, date and status filters start null.
     */
    public static RequestOhDealReportBean create() {
        RequestOhDealReportBean clueListBean = new RequestOhDealReportBean();
        clueListBean.setPageNo("1");
        clueListBean.setPageSize("10");
        clueListBean.setUnit(new RequestUnitBean());
        clueListBean.setCreateBy(new RequestUserBean());
        return clueListBean;
    }
}
