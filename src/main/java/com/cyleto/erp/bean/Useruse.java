/*
 * Groups seven string values for one use entry. Each value can be reached through its public field
 * or through a getter and setter that read and write that same field without checks.
 */
package com.cyleto.erp.bean;

/**
 * 申请人信息
 */
public class Useruse{


    /**
     * The fields are public, so writes that bypass the setters land in the same storage the
     * getters read.
     */
    public String useType;
    public String stampTime;
    public String pageTimes;
    public String remarks;
    public String useCompany;
    public String times;

    /**
     * Despite its name, this is a single String, not a List; any separator inside it is for
     * callers to interpret.
     */
    public String stampTypeList;

    public String getStampTypeList() {
        return stampTypeList;
    }

    public void setStampTypeList(String stampTypeList) {
        this.stampTypeList = stampTypeList;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getStampTime() {
        return stampTime;
    }

    public void setStampTime(String stampTime) {
        this.stampTime = stampTime;
    }

    public String getPageTimes() {
        return pageTimes;
    }

    public void setPageTimes(String pageTimes) {
        this.pageTimes = pageTimes;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }
}
