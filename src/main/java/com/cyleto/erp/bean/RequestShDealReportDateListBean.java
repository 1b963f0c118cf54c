/*
 * Carries the filters for a paged list query over deal reports. The filters are deal type, a deal
 * date range, a contract number, a customer keyword, an end-plate status with its own type and
 * date range, and a flag for including child organisations. It also holds nested house, office
 * report, deal user and company beans, plus a group deal type. Every value is a String and nothing
 * here parses or checks it, so formats and allowed codes are set by whatever reads the bean.
 * Callers should start from create(), because the plain constructor leaves the nested beans null
 * and their getters do not fill them in.
 */
package com.cyleto.erp.bean;

public class RequestShDealReportDateListBean extends RequestBaseListBean{

    private String dealType;
    /**
     * beginDate and endDate bound the deal date range as raw strings; this class neither requires
     * both nor checks that begin comes before end.
     */
    private String beginDate;
    private String endDate;
    private String contractSn;
    private String cusKeyWord;
    private String isEndPlate;
    private String endPlateType;
    /**
     * The end-plate date range works the same way as the deal date range: two independent strings
     * with no ordering check.
     */
    private String beginPlateDate;
    private String endPlateDate;
    private String isContainsChildOrg;

    /**
     * Builds a query ready for a first request. The four nested beans are non-null, so a caller
     * can fill getHouse() sub-fields without a null check. Paging starts at page "1" with "10"
     * rows through setters inherited from RequestBaseListBean. groupDealType is preset to "1", so
     * a caller that needs another group must overwrite it after create().
     */
    public static RequestShDealReportDateListBean create(){
        RequestShDealReportDateListBean requestShDealReportListBean = new RequestShDealReportDateListBean();
        requestShDealReportListBean.setHouse(RequestHouseBean.create());
        requestShDealReportListBean.setOfficeShDealReport(RequestOfficeShDealReportBean.create());
        // The deal user comes from the plain constructor while house, office report and company go
        // through their own create() factories, so whatever those factories set up does not apply
        // to dealUser.
        requestShDealReportListBean.setDealUser(new RequestUserBean());
        requestShDealReportListBean.setCompany(RequestCompanyBean.create());
        requestShDealReportListBean.setPageNo("1");
        requestShDealReportListBean.setPageSize("10");
        requestShDealReportListBean.setGroupDealType("1");
        return requestShDealReportListBean;
    }

    // 成交类型
    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    // 时间范围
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

    // 合同系统编号
    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    // 客户关键字
    public String getCusKeyWord() {
        return cusKeyWord;
    }

    public void setCusKeyWord(String cusKeyWord) {
        this.cusKeyWord = cusKeyWord;
    }

    // 是否已结部平
    public String getIsEndPlate() {
        return isEndPlate;
    }

    public void setIsEndPlate(String isEndPlate) {
        this.isEndPlate = isEndPlate;
    }

    // 结部平类型
    public String getEndPlateType() {
        return endPlateType;
    }

    public void setEndPlateType(String endPlateType) {
        this.endPlateType = endPlateType;
    }

    // 结部平开始时间
    public String getBeginPlateDate() {
        return beginPlateDate;
    }

    public void setBeginPlateDate(String beginPlateDate) {
        this.beginPlateDate = beginPlateDate;
    }

    // 结部平结束时间
    public String getEndPlateDate() {
        return endPlateDate;
    }

    public void setEndPlateDate(String endPlateDate) {
        this.endPlateDate = endPlateDate;
    }

    // 是否包含下级门店
    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    private RequestHouseBean house;

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    private RequestOfficeShDealReportBean officeShDealReport;

    public RequestOfficeShDealReportBean getOfficeShDealReport() {
        return officeShDealReport;
    }

    public void setOfficeShDealReport(RequestOfficeShDealReportBean officeShDealReport) {
        this.officeShDealReport = officeShDealReport;
    }

    private RequestUserBean dealUser;

    public RequestUserBean getDealUser() {
        return dealUser;
    }

    public void setDealUser(RequestUserBean dealUser) {
        this.dealUser = dealUser;
    }

    private RequestCompanyBean company;

    public RequestCompanyBean getCompany() {
        return company;
    }

    public void setCompany(RequestCompanyBean company) {
        this.company = company;
    }

    private String groupDealType;

    public void setGroupDealType(String groupDealType) {
        this.groupDealType = groupDealType;
    }

    public String getGroupDealType() {
        return groupDealType;
    }

    private String houseName;

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }
}
