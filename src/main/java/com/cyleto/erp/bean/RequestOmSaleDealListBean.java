/*
 * Holds the search criteria for a paged list of deals. It has string filters for statuses, names,
 * a contract number and a date range, plus three nested request beans for company, unit and
 * office, and paging fields come from the inherited list-request base. The static create() factory
 * sets page one with ten rows and attaches fresh nested beans, so a caller can fill a nested field
 * through its getter, for example getUnit(), without a null check. A bean built with the plain
 * constructor keeps those three references null until the matching setters run.
 */
package com.cyleto.erp.bean;

public class RequestOmSaleDealListBean extends RequestBaseListBean {
    private String status; //	成交状态
    private String oaStatus; //	OA审核状态
    private String billsStatus; //	锁定状态
    private String isChangeHouse; //	是否带换房
    private String isContainsChildOrg; //	是否包含下级

    /**
     * This is a nested object rather than a flat id. create() fills it from
     * RequestCompanyBean.create(), and getCompany() returns that same instance, so changes made
     * through the getter land in this request.
     */
    private RequestCompanyBean company; //	公司
    private String houseNo; //	房号
    private String sn; //	合同编号
    /**
     * Nested like company and filled by RequestUnitBean.create() in the factory. Values for the
     * unit go on this nested object, while the area id and area name below are separate strings on
     * this bean.
     */
    private RequestUnitBean unit; //	楼盘
    private String unitAscriptionAreaId; //	隶属区域id
    private String unitAscriptionArea; //	隶属区域
    private String customerName; //	客户姓名
    private String distributorName; //	经纪人姓名

    /**
     * Both ends of the range are plain strings, stored as given with no parsing or ordering check.
     */
    private String beginDate; //	开始时间
    private String endDate; //	结束时间
    private String isDealBill; //	是否包含下级分支

    /**
     * Unlike company and unit, create() makes this with the no-argument constructor rather than a
     * factory method.
     */
    private RequestOfficeBean officeDeal; //	门店

    private String lawsuitStatus;//是否诉讼

    private String raiseFlag; //	挂牌照片自动上传

    /**
     * Status, name, date and flag filters stay null here. Only paging and the three nested beans
     * are prepared.
     */
    public static RequestOmSaleDealListBean create(){
        RequestOmSaleDealListBean bean = new RequestOmSaleDealListBean();
        bean.setPageNo("1");
        bean.setPageSize("10");
        bean.setCompany(RequestCompanyBean.create());
        bean.setUnit(RequestUnitBean.create());
        bean.setOfficeDeal(new RequestOfficeBean());
        return bean;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOaStatus() {
        return oaStatus;
    }

    public void setOaStatus(String oaStatus) {
        this.oaStatus = oaStatus;
    }

    public String getBillsStatus() {
        return billsStatus;
    }

    public void setBillsStatus(String billsStatus) {
        this.billsStatus = billsStatus;
    }

    public String getIsChangeHouse() {
        return isChangeHouse;
    }

    public void setIsChangeHouse(String isChangeHouse) {
        this.isChangeHouse = isChangeHouse;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public RequestCompanyBean getCompany() {
        return company;
    }

    public void setCompany(RequestCompanyBean company) {
        this.company = company;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    public String getUnitAscriptionAreaId() {
        return unitAscriptionAreaId;
    }

    public void setUnitAscriptionAreaId(String unitAscriptionAreaId) {
        this.unitAscriptionAreaId = unitAscriptionAreaId;
    }

    public String getUnitAscriptionArea() {
        return unitAscriptionArea;
    }

    public void setUnitAscriptionArea(String unitAscriptionArea) {
        this.unitAscriptionArea = unitAscriptionArea;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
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

    public String getIsDealBill() {
        return isDealBill;
    }

    public void setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
    }

    public RequestOfficeBean getOfficeDeal() {
        return officeDeal;
    }

    public void setOfficeDeal(RequestOfficeBean officeDeal) {
        this.officeDeal = officeDeal;
    }

    public void setLawsuitStatus(String lawsuitStatus) {
        this.lawsuitStatus = lawsuitStatus;
    }

    public String getLawsuitStatus() {
        return lawsuitStatus;
    }

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseFlag() {
        return raiseFlag;
    }
}
