/*
 * Carries the filter and paging criteria for a list query over apply records, built on the shared
 * paged list base. create() is the usual entry point and starts on page "1" with ten rows. Every
 * other field is a plain string that callers fill in before the bean is sent. The three nested
 * beans, office, user and createBy, are created on first read, so code can fill their fields
 * through the getter without a null check.
 */
package com.cyleto.erp.bean;

public class RequestApplyListBean extends RequestBaseListBean {

    private String createDateBegin;
    private RequestUserBean createBy;
    private RequestIdBean office;
    private RequestIdBean user;
    private String sn; //编号
    private String borrowDateBegin; //领出时间
    private String borrowDateEnd; //结束时间
    private String returnDateBegin;//归还时间
    private String returnDateEnd;//结束时间
    private String status;
    /**
     * createDateBegin, createDateStart and createDateEnd are separate fields. Setting one never
     * fills another, so a caller must set the exact field the query reads.
     */
    private String createDateStart;
    private String createDateEnd;
    private String endDate;
    private String statrDate;
    private String applyState;
    private String applyId;
    private String type;//类型

    /**
     * These four filters are independent strings. The bean never parses or compares them, so date
     * format and begin-before-end order are left to whoever sets them.
     */
    private String approvalStatus;
    private String beginAppliDate;
    private String endAppliDate;
    private String processStatus;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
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

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public RequestIdBean getOffice() {
        // Creates an empty RequestIdBean on the first read and keeps it, so this getter never
        // returns null. Even a read-only call stores the new instance in the bean.
        if(office == null){
            office = new RequestIdBean();
        }
        return office;
    }

    /**
     * Null is accepted here. The next getOffice() call then replaces it with a fresh empty bean.
     */
    public void setOffice(RequestIdBean office) {
        this.office = office;
    }

    public RequestIdBean getUser() {
        // Works the same way as getOffice(). A null user, whether never set or set to null, is
        // replaced by a new empty RequestIdBean and stored.
        if(user == null){
            user = new RequestIdBean();
        }
        return user;
    }

    public void setUser(RequestIdBean user) {
        this.user = user;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBorrowDateBegin() {
        return borrowDateBegin;
    }

    public void setBorrowDateBegin(String borrowDateBegin) {
        this.borrowDateBegin = borrowDateBegin;
    }

    public String getBorrowDateEnd() {
        return borrowDateEnd;
    }

    public void setBorrowDateEnd(String borrowDateEnd) {
        this.borrowDateEnd = borrowDateEnd;
    }

    public String getReturnDateBegin() {
        return returnDateBegin;
    }

    public void setReturnDateBegin(String returnDateBegin) {
        this.returnDateBegin = returnDateBegin;
    }

    public String getReturnDateEnd() {
        return returnDateEnd;
    }

    public void setReturnDateEnd(String returnDateEnd) {
        this.returnDateEnd = returnDateEnd;
    }

    public String getCreateDateBegin() {
        return createDateBegin;
    }

    public void setCreateDateBegin(String createDateBegin) {
        this.createDateBegin = createDateBegin;
    }

    public RequestUserBean getCreateBy() {
        // Builds an empty RequestUserBean on demand so callers can fill creator fields through the
        // getter. A later setCreateBy() call replaces that instance.
        if(createBy == null){
            createBy = new RequestUserBean();
        }
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    /**
     * Factory for a first-page query. Page number "1" and page size "10" are set as strings
     * through the inherited setters, so asking for the next page only needs pageNo changed. All
     * filter fields start null, and the nested beans are created later by their getters.
     */
    public static RequestApplyListBean create(){
        RequestApplyListBean requestBean = new RequestApplyListBean();
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
        return requestBean;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * statrDate and endDate are stored exactly as given. Nothing checks that the start comes
     * before the end.
     */
    public void setStatrDate(String statrDate) {
        this.statrDate = statrDate;
    }

    public String getStatrDate() {
        return statrDate;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
