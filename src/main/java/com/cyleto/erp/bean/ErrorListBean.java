/*
 * Plain getter/setter holder for one row of an error-report list. It records who logged the error
 * and for which office, who entered it, its type and handling status, two timestamps, and four
 * per-row counts. Each accessor reads or writes its field directly with no defaults or checks, so
 * unset strings and lists stay null and unset counts stay 0.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ErrorListBean {
    private String id;
    /**
     * A primitive boolean, so it reads false until set; its accessors are named
     * getIsNewRecord/setIsNewRecord, not isNewRecord.
     */
    private boolean isNewRecord;
    private String remarks;
    private ShHouseBean shHouse;
    private String errorUserId;//记录人id
    private String errorUserName;//记录人名称
    private String errorOfficeId;//记录人门店
    private String errorOfficeName;//记录人门店
    private String queryErrorUserId;//录入者
    private String queryErrorUserName;//录入者
    private String queryErrorOfficeId;//录入人部门
    private String queryErrorOfficeName;//录入人部门
    private String type;//错误类型
    private String status;//处理状态
    private String createDate;//上报时间
    private String updateDate;//确认时间
    private String returnVisitContent;//回访内容
    /**
     * The four counts are primitive ints, so a row whose counts were never set reports 0 rather
     * than null. Nothing here checks that waitConfirmCount, failCount and successCount add up to
     * errorCount.
     */
    private int errorCount;//总数
    private int waitConfirmCount;//待确认数
    private int failCount;//失败数
    private int successCount;//成功数
    private String typeLabel;//错误类型
    /**
     * isCheck is public and also reachable through isCheck() and setCheck(). Both paths change the
     * same field, which starts false.
     */
    public boolean isCheck;
    /**
     * Read and written only through getStatusbel and setStatusbel under this exact spelling. It is
     * separate from status: setting one does not change the other.
     */
    private String statusbel;//处理状态
    private String companyId;

    /**
     * officeIds and arrayIds are stored by reference. The setters keep the caller's list and the
     * getters hand back that same list, so changes made through either side show up in this bean.
     */
    private List<String> officeIds;
    private List<String> arrayIds;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * getShHouse returns null until a house is set; nothing here creates a default ShHouseBean.
     */
    public void setShHouse(ShHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public ShHouseBean getShHouse() {
        return shHouse;
    }

    public void setErrorUserId(String errorUserId) {
        this.errorUserId = errorUserId;
    }

    public String getErrorUserId() {
        return errorUserId;
    }

    public void setErrorOfficeId(String errorOfficeId) {
        this.errorOfficeId = errorOfficeId;
    }

    public String getErrorOfficeId() {
        return errorOfficeId;
    }

    public void setQueryErrorUserId(String queryErrorUserId) {
        this.queryErrorUserId = queryErrorUserId;
    }

    public String getQueryErrorUserId() {
        return queryErrorUserId;
    }

    public void setQueryErrorOfficeId(String queryErrorOfficeId) {
        this.queryErrorOfficeId = queryErrorOfficeId;
    }

    public String getQueryErrorOfficeId() {
        return queryErrorOfficeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setWaitConfirmCount(int waitConfirmCount) {
        this.waitConfirmCount = waitConfirmCount;
    }

    public int getWaitConfirmCount() {
        return waitConfirmCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setOfficeIds(List<String> officeIds) {
        this.officeIds = officeIds;
    }

    public List<String> getOfficeIds() {
        return officeIds;
    }

    public void setArrayIds(List<String> arrayIds) {
        this.arrayIds = arrayIds;
    }

    public List<String> getArrayIds() {
        return arrayIds;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setStatusbel(String statusbel) {
        this.statusbel = statusbel;
    }

    public String getStatusbel() {
        return statusbel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getErrorUserName() {
        return errorUserName;
    }

    public void setErrorUserName(String errorUserName) {
        this.errorUserName = errorUserName;
    }

    public String getErrorOfficeName() {
        return errorOfficeName;
    }

    public void setErrorOfficeName(String errorOfficeName) {
        this.errorOfficeName = errorOfficeName;
    }

    public String getQueryErrorUserName() {
        return queryErrorUserName;
    }

    public void setQueryErrorUserName(String queryErrorUserName) {
        this.queryErrorUserName = queryErrorUserName;
    }

    public String getQueryErrorOfficeName() {
        return queryErrorOfficeName;
    }

    public void setQueryErrorOfficeName(String queryErrorOfficeName) {
        this.queryErrorOfficeName = queryErrorOfficeName;
    }

    public String getReturnVisitContent() {
        return returnVisitContent;
    }

    public void setReturnVisitContent(String returnVisitContent) {
        this.returnVisitContent = returnVisitContent;
    }
}
