/*
 * Holds the filter and paging criteria for a list query over approval records, built on the shared
 * paged list base. create() starts on page "1" with ten rows. Six nested objects, startUser,
 * createBy, house, shHouse, act and screenVO, are created on first read, so a caller can fill
 * nested filters straight through the getter and never gets null back. The remaining fields are
 * independent strings, including several pairs of date bounds that the bean neither parses nor
 * compares. The static nested RequestScreenVOBean carries an extra group of text filters.
 */
package com.cyleto.erp.bean;

public class RequestApprovalListBean extends RequestBaseListBean {

    private String company; //公司
    private RequestUserBean createBy; //提交人(创建人)

    /**
     * Date bounds come in several independent pairs: createDateStart/End, beginDate/endDate,
     * actBeginDate/actEndDate, beginAppliDate/endAppliDate and flowStartDate/flowEndDate. There
     * are also the single createDateBegin and statrDate. Setting one field never fills its
     * look-alikes.
     */
    private String createDateStart;
    private String createDateEnd;
    private String endDate;
    private String beginDate;
    private String statrDate;
    private String actBeginDate;
    private String actEndDate;
    /**
     * house and shHouse are two separate RequestHouseBean filters. Each is created by its own
     * getter, so filling one leaves the other empty.
     */
    private RequestHouseBean house;

    private RequestHouseBean shHouse;

    private RequestActBean act;
    private String procDefKey;

    private String approvalStatus;
    private String beginAppliDate;
    private String endAppliDate;
    private String processStatus;
    private String createDateBegin;
    private RequestUserBean startUser; //发起人
    private String isContainsChildOrg;

    public String getReverseObject() {
        return reverseObject;
    }

    public void setReverseObject(String reverseObject) {
        this.reverseObject = reverseObject;
    }

    public String getReverseAmount() {
        return reverseAmount;
    }

    public void setReverseAmount(String reverseAmount) {
        this.reverseAmount = reverseAmount;
    }

    private String reverseObject; // 注销对象
    private String reverseAmount; // 注销金额

    public String getCreateDateBegin() {
        return createDateBegin;
    }

    public void setCreateDateBegin(String createDateBegin) {
        this.createDateBegin = createDateBegin;
    }

    public RequestUserBean getStartUser() {
        // Creates an empty RequestUserBean on the first read, so this getter never returns null.
        // Even a pure read stores the new object in this bean.
        if(startUser == null){
            startUser = new RequestUserBean();
        }
        return startUser;
    }

    /**
     * Null is accepted. The next getStartUser() call then replaces it with a fresh empty bean.
     */
    public void setStartUser(RequestUserBean startUser) {
        this.startUser = startUser;
    }

    public String getBeginAppliDate() {
        return beginAppliDate;
    }

    public void setBeginAppliDate(String beginAppliDate) {
        this.beginAppliDate = beginAppliDate;
    }

    public String getEndAppliDate() {
        return endAppliDate;
    }

    public void setEndAppliDate(String endAppliDate) {
        this.endAppliDate = endAppliDate;
    }

    private String typeId;
    private String status;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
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
        // Follows the same pattern as getStartUser(). createBy and startUser are separate beans,
        // so setting fields on one does not affect the other.
        if(createBy == null){
            createBy = new RequestUserBean();
        }
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public RequestHouseBean getShHouse() {
        if(shHouse == null){
            shHouse = new RequestHouseBean();
        }
        return shHouse;
    }

    public RequestHouseBean getHouse() {
        if(house == null){
            house = new RequestHouseBean();
        }
        return house;
    }

    public RequestActBean getAct() {
        // Unlike the other lazy getters, act is built through RequestActBean.create() rather than
        // a plain constructor, so it starts with whatever that factory sets up.
        if(act == null){
            act = RequestActBean.create();
        }
        return act;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public void setShHouse(RequestHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public String getCreateDateStart() {
        return createDateStart;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public String getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    /**
     * Factory for a first-page query. pageNo "1" and pageSize "10" go through the inherited
     * setters as strings. Nested filter beans are not made here; their getters create them when
     * first read.
     */
    public static RequestApprovalListBean create(){
        RequestApprovalListBean requestBean = new RequestApprovalListBean();
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
        return requestBean;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setStatrDate(String statrDate) {
        this.statrDate = statrDate;
    }

    public String getStatrDate() {
        return statrDate;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setActBeginDate(String actBeginDate) {
        this.actBeginDate = actBeginDate;
    }

    public String getActBeginDate() {
        return actBeginDate;
    }

    public void setActEndDate(String actEndDate) {
        this.actEndDate = actEndDate;
    }

    public String getActEndDate() {
        return actEndDate;
    }

    /**
     * historyFlag and isHistoryFlag, declared further down, are two independent fields. The bean
     * never copies one into the other, so callers must set the one they mean.
     */
    private String historyFlag;
    public String getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(String historyFlag) {
        this.historyFlag = historyFlag;
    }

    /**
     * screenVO is created on first read by getScreenVO(), so callers can write screen filters
     * without building a RequestScreenVOBean themselves.
     */
    private RequestScreenVOBean screenVO;

    public RequestScreenVOBean getScreenVO() {
        if(screenVO == null){
            screenVO = new RequestScreenVOBean();
        }
        return screenVO;
    }

    public void setScreenVO(RequestScreenVOBean screenVO) {
        this.screenVO = screenVO;
    }

    private String saleUnitName;

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    private String flowStartDate;
    private String flowEndDate;

    public void setFlowStartDate(String flowStartDate) {
        this.flowStartDate = flowStartDate;
    }

    public String getFlowStartDate() {
        return flowStartDate;
    }

    public void setFlowEndDate(String flowEndDate) {
        this.flowEndDate = flowEndDate;
    }

    public String getFlowEndDate() {
        return flowEndDate;
    }

    private String collectType; // 押品类型

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectType() {
        return collectType;
    }

    /**
     * repaymentAmount is a string. No numeric parsing, rounding or formatting happens in this
     * bean.
     */
    private String repaymentAmount;

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    private String isHistoryFlag;

    public void setIsHistoryFlag(String isHistoryFlag) {
        this.isHistoryFlag = isHistoryFlag;
    }

    public String getIsHistoryFlag() {
        return isHistoryFlag;
    }

    /**
     * Static nested filter bean. It holds no reference to the enclosing list bean, so it can be
     * built on its own. All its fields start null with no lazy defaults.
     */
    public static class RequestScreenVOBean{
        private String applyUser;
        /**
         * The outgoing side has one combined field, while the incoming side uses separate
         * intoBankName and intoBankCard fields.
         */
        private String outBankNameOrCard;

        public String getOutBankNameOrCard() {
            return outBankNameOrCard;
        }

        public void setOutBankNameOrCard(String outBankNameOrCard) {
            this.outBankNameOrCard = outBankNameOrCard;
        }

        public String getIntoBankName() {
            return intoBankName;
        }

        public void setIntoBankName(String intoBankName) {
            this.intoBankName = intoBankName;
        }

        private String intoBankName;

        public String getIntoBankCard() {
            return intoBankCard;
        }

        public void setIntoBankCard(String intoBankCard) {
            this.intoBankCard = intoBankCard;
        }

        public String getIntoMoney() {
            return intoMoney;
        }

        public void setIntoMoney(String intoMoney) {
            this.intoMoney = intoMoney;
        }

        private String intoBankCard;
        /**
         * intoMoney is stored as a string with no numeric checks.
         */
        private String intoMoney;

        public String getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }
    }

}
