/*
 * Holds the criteria for a report query: several begin/end date pairs, keyword and name filters, a
 * contract number, a completion status and a nested house bean. It has no base class, no paging
 * fields and no factory, so every field, the house bean included, stays null until a caller sets
 * it. The class contains only getters and setters, with no validation.
 */
package com.cyleto.erp.bean;

public class RequestReportBean {

    /**
     * This class holds three separate date ranges. Each pair is independent and stored as given,
     * with no check that begin comes before end.
     */
    private String beginDate; //	开始时间
    private String endDate; //	结束时间
    private String cusKeyWord; //	客户姓名/租客
    private String contractSn; //	合同编号
    private String buName; //	业务姓名
    private String laName; //	租赁姓名

    private String beginPlateDate; //	开始上首报时间
    private String endPlateDate; //	结束上首报时间

    private String beginPassDate; //	开始审核时间
    private String endPassDate; //	结束审核时间

    /**
     * A single flag string, separate from the beginPlateDate/endPlateDate pair above.
     */
    private String isEndPlate; //	截止上首报时间

    private String completeStatus; //	完成状态
    /**
     * With no factory, a caller must create and set a RequestHouseBean before writing house
     * filters through getHouse().
     */
    private RequestHouseBean house; //	房源

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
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

    public String getCusKeyWord() {
        return cusKeyWord;
    }

    public void setCusKeyWord(String cusKeyWord) {
        this.cusKeyWord = cusKeyWord;
    }

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public String getBeginPlateDate() {
        return beginPlateDate;
    }

    public void setBeginPlateDate(String beginPlateDate) {
        this.beginPlateDate = beginPlateDate;
    }

    public String getEndPlateDate() {
        return endPlateDate;
    }

    public void setEndPlateDate(String endPlateDate) {
        this.endPlateDate = endPlateDate;
    }

    public String getBeginPassDate() {
        return beginPassDate;
    }

    public void setBeginPassDate(String beginPassDate) {
        this.beginPassDate = beginPassDate;
    }

    public String getEndPassDate() {
        return endPassDate;
    }

    public void setEndPassDate(String endPassDate) {
        this.endPassDate = endPassDate;
    }

    public String getIsEndPlate() {
        return isEndPlate;
    }

    public void setIsEndPlate(String isEndPlate) {
        this.isEndPlate = isEndPlate;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setLaName(String laName) {
        this.laName = laName;
    }

    public String getLaName() {
        return laName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getBuName() {
        return buName;
    }
}
