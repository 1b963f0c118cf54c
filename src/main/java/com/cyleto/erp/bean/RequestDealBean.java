/*
 * Holds paging and filter fields for deal list queries, some as plain strings and some as nested
 * request beans. Two factories prepare different shapes. createOhBean fills unit and
 * officeSaleDeal. createShBean fills report and its house, signUser, dealUser and shHouse, and
 * sets model to "oa". Any nested bean a factory leaves null throws NullPointerException if a
 * caller chains a setter on it. Paging fields are declared here rather than inherited, and the
 * class does not implement Serializable, unlike the statistics and audit beans.
 */
package com.cyleto.erp.bean;

public class RequestDealBean {

    /**
     * shHouse and signUser are only created by createShBean; after createOhBean both are null.
     */
    private RequestHouseBean shHouse;private RequestUserBean signUser;

    /**
     * Paging is stored as strings; both factories start at "1" and "10".
     */
    private String pageNo;    private String pageSize;

    private String customerName;//客户名称
    private String houseNo;//购房编号
    private String sn;//sn码
    private String createBeginDate;//创建开始日期
    private String createEndDate;//创建结束日期
    private String submitBeginDate;//提交开始日期
    private String submitEndDate;//提交结束日期
    private String beginDate;//成交开始日期
    private String endDate;//成交结束日期
    private String distributorName;//经销商机构
    private String status;//查房状态
    private String payType;//付款方式
    /**
     * Only createOhBean creates unit; after createShBean getUnit() returns null.
     */
    private RequestUnitBean unit;//事业部
    private String dealType;//成交类型
    /**
     * createShBean creates this together with its house, so getReport().getHouse() is non-null
     * only on that path.
     */
    private RequestReportBean report;
    private String fullName;//分销人员姓名
    private RequestUserBean dealUser;
    /**
     * Only createShBean sets model, to "oa"; createOhBean leaves it null.
     */
    private String model;
    private RequestOfficeBean officeSaleDeal;


    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public RequestReportBean getReport() {
        return report;
    }

    public void setReport(RequestReportBean report) {
        this.report = report;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOfficeSaleDeal(RequestOfficeBean officeSaleDeal) {
        this.officeSaleDeal = officeSaleDeal;
    }

    public RequestOfficeBean getOfficeSaleDeal() {
        return officeSaleDeal;
    }

    /**
     * Leaves report, dealUser, signUser and shHouse null, so a chain such as
     * getReport().setHouse(...) on a bean from this factory throws NullPointerException.
     */
    public static RequestDealBean createOhBean(){
        RequestDealBean requestDealBean = new RequestDealBean();
        requestDealBean.setUnit(new RequestUnitBean());
        requestDealBean.setOfficeSaleDeal(new RequestOfficeBean());
        requestDealBean.setPageNo("1");
        requestDealBean.setPageSize("10");
        return requestDealBean;
    }

    /**
     * setReport must run before getReport().setHouse(...), since getReport() returns null until
     * then. shHouse is built through RequestHouseBean.create(), while the report's house uses the
     * plain constructor, so the two house beans may start with different contents.
     */
    public static RequestDealBean createShBean(){
        RequestDealBean requestDealBean = new RequestDealBean();
        requestDealBean.setPageNo("1");
        requestDealBean.setPageSize("10");
        requestDealBean.setReport(new RequestReportBean());
        requestDealBean.getReport().setHouse(new RequestHouseBean());
        requestDealBean.setSignUser(new RequestUserBean());
        requestDealBean.setDealUser(new RequestUserBean());
        requestDealBean.setShHouse(RequestHouseBean.create());
        requestDealBean.setModel("oa");
        return requestDealBean;
    }

    /**
     * office is declared below its accessors; where a field sits in the class body does not affect
     * access to it.
     */
    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    private String office;//事业大区选择部门
    public RequestUserBean getDealUser() {
        return dealUser;
    }

    public void setDealUser(RequestUserBean dealUser) {
        this.dealUser = dealUser;
    }

    /**
     * Neither factory sets this field, so it stays null until a caller sets it.
     */
    private String unitOrCustomerOrHNoName;

    public String getUnitOrCustomerOrHNoName() {
        return unitOrCustomerOrHNoName;
    }

    public void setUnitOrCustomerOrHNoName(String unitOrCustomerOrHNoName) {
        this.unitOrCustomerOrHNoName = unitOrCustomerOrHNoName;
    }

    public void setOaStatus(String oaStatus) {
        this.oaStatus = oaStatus;
    }

    public String getOaStatus() {
        return oaStatus;
    }

    /**
     * oaStatus and raiseFlag are not touched by either factory and start null.
     */
    private String oaStatus;

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseFlag() {
        return raiseFlag;
    }

    private String raiseFlag;
    public void setSignUser(RequestUserBean signUser) {
        this.signUser = signUser;
    }

    public RequestUserBean getSignUser() {
        return signUser;
    }

    public void setShHouse(RequestHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public RequestHouseBean getShHouse() {
        return shHouse;
    }
}
