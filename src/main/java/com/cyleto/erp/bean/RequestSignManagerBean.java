/*
 * Paged filter for the rental and sale signing management list. It holds house and creator
 * sub-beans, a created-date range, several status and type codes, office ids, and la and bu names
 * and phones. create() sets up the house and creator beans and page 1 of 10, and every string
 * filter starts null. All other members are plain accessors.
 */
package com.cyleto.erp.bean;

/*
 * 获取签约（出租/出售)管理列表   请求
 * */

public class RequestSignManagerBean extends RequestBaseListBean {

    /**
     * Both nested beans are non-null after create(), so callers can set house or creator fields
     * straight away.
     */
    private RequestHouseBean house;
    private RequestUserBean createBy;
    /**
     * The bounds of the created-date range are plain strings; no format or order is enforced here.
     */
    private String startCreateDate;
    private String endCreateDate;
    private String businessType;
    private String contractSn;
    private String status;
    private String completeStatus;
    /**
     * checkflag, status, completeStatus, type, businessType and signFlag are all free strings;
     * this class declares no allowed values for them.
     */
    private String checkflag;
    private String type;
    /**
     * officeIds is one String despite the plural name, so any joining of several ids is left to
     * the caller.
     */
    private String officeIds;
    /**
     * The la and bu name and phone filters are independent; setting one does not affect the
     * others.
     */
    private String laName;
    private String buName;
    private String laPhone;
    private String buPhone;
    private String signFlag;


    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public String getStartCreateDate() {
        return startCreateDate;
    }

    public void setStartCreateDate(String startCreateDate) {
        this.startCreateDate = startCreateDate;
    }

    public String getEndCreateDate() {
        return endCreateDate;
    }

    public void setEndCreateDate(String endCreateDate) {
        this.endCreateDate = endCreateDate;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getCheckflag() {
        return checkflag;
    }

    public void setCheckflag(String checkflag) {
        this.checkflag = checkflag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public static RequestSignManagerBean create() {
        RequestSignManagerBean shSignManagerBean = new RequestSignManagerBean();
        shSignManagerBean.setHouse(RequestHouseBean.create());
        shSignManagerBean.setCreateBy(new RequestUserBean());
        shSignManagerBean.setPageNo("1");
        shSignManagerBean.setPageSize("10");


        return shSignManagerBean;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealType() {
        return dealType;
    }

    /**
     * Declared after its accessors, which is fine because field order has no effect in Java;
     * create() leaves it null.
     */
    private String dealType;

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

    public void setLaPhone(String laPhone) {
        this.laPhone = laPhone;
    }

    public String getLaPhone() {
        return laPhone;
    }

    public void setBuPhone(String buPhone) {
        this.buPhone = buPhone;
    }

    public String getBuPhone() {
        return buPhone;
    }
}
