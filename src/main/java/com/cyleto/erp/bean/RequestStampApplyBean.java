/*
 * Carries the fields of a stamp-use request as plain strings plus a list of stamp types, with one
 * getter and setter per field and no checks or conversion. The create factory leaves stampTypeList
 * as an empty list, while the no-argument constructor leaves every field, the list included, null
 * until a setter runs.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestStampApplyBean {


    private String id;

    /**
     * Null after plain construction; create sets it to an empty ArrayList so callers can add
     * entries directly. setStampTypeList stores the given reference, so later changes to that list
     * show through the bean.
     */
    private List<String> stampTypeList;
    private String useType;
    private String stampTime;
    private String useCompany;
    private String times;
    private String pageTimes;
    private String enclosure;
    private String remarks;
    private String apply;

    /**
     * Returns a fresh bean whose only non-null field is an empty, mutable stamp type list; every
     * string field stays null.
     */
    public static RequestStampApplyBean create() {
        RequestStampApplyBean stampApplyBean = new RequestStampApplyBean();
        stampApplyBean.setStampTypeList(new ArrayList<String>());
        return stampApplyBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this bean.
     */
    public List<String> getStampTypeList() {
        return stampTypeList;
    }

    public void setStampTypeList(List<String> stampTypeList) {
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

    public String getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPageTimes() {
        return pageTimes;
    }

    public void setPageTimes(String pageTimes) {
        this.pageTimes = pageTimes;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }
}
