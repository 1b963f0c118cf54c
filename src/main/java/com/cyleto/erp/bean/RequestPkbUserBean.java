/*
 * A flat holder of five string fields with getters and setters and no other logic. Unlike the list
 * requests in this package, it has no base class, no paging fields and no factory, so every field
 * is null until set.
 */
package com.cyleto.erp.bean;

public class RequestPkbUserBean {
    /**
     * A count limit kept as a String, so no numeric check happens when it is set.
     */
    private String houseLookList; //	查看房源限制条数
    private String pkbReqFlag; //	pkb供用端用户打开
    private String memberId; //	memberId
    private String reportList; //	收房报告
    private String mobile; //	手机号

    public String getHouseLookList() {
        return houseLookList;
    }

    public void setHouseLookList(String houseLookList) {
        this.houseLookList = houseLookList;
    }

    public String getPkbReqFlag() {
        return pkbReqFlag;
    }

    public void setPkbReqFlag(String pkbReqFlag) {
        this.pkbReqFlag = pkbReqFlag;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getReportList() {
        return reportList;
    }

    public void setReportList(String reportList) {
        this.reportList = reportList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
