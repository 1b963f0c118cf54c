/*
 * Holds a customer record that is filled in and then submitted as a request. Scalar values are
 * written through setters. The three lists and the distributor and sale unit objects are fetched
 * through getters and filled in place. create() is the intended entry point because it allocates
 * those containers. An instance built with the plain constructor leaves them null, so calling add
 * or a nested setter on a getter's result would throw.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestSubmitOhCustomerBean {

    private String age;
    /**
     * Filled through getChooseAccordCondition(). It is non-null only when the instance came from
     * create().
     */
    private List<String> chooseAccordCondition;
    private String city;
    private String customerType;
    /**
     * Filled through getDemandList() with RequestCustomerDemandBean entries. It is empty after
     * create() and null otherwise.
     */
    private List<RequestCustomerDemandBean> demandList;
    private DistributorBean distributor;
    private String distributorName;
    private String id;
    private String idNumber;
    private String lookGroup;
    private String lookName;
    private String lookPhone;
    private String mainType;
    private List<String> mobileList;
    private String name;
    private String purchaseWill;
    private String referralCompany;
    private String remarks;
    private SaleUnitBean saleUnit;
    private String sex;
    private String shEmployeeName;
    private String shManagerName;
    private String source;
    private String sourceSubsidiary;
    private String status;
    private String visitDate;
    /**
     * weChat and wechat are independent fields with their own setters. Setting one leaves the
     * other unchanged.
     */
    private String weChat;
    private String wechat;

    /**
     * Allocates every reference-type container up front: a new DistributorBean, a new SaleUnitBean
     * and three empty ArrayLists. Each call builds fresh objects, so two beans made here never
     * share a list or nested bean.
     */
    public static RequestSubmitOhCustomerBean create() {
        RequestSubmitOhCustomerBean requestSubmitOhCustomerBean = new RequestSubmitOhCustomerBean();
        requestSubmitOhCustomerBean.distributor = new DistributorBean();
        requestSubmitOhCustomerBean.saleUnit = new SaleUnitBean();
        requestSubmitOhCustomerBean.chooseAccordCondition = new ArrayList<>();
        requestSubmitOhCustomerBean.demandList = new ArrayList<>();
        requestSubmitOhCustomerBean.mobileList = new ArrayList<>();
        return requestSubmitOhCustomerBean;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns the field itself, not a copy, so conditions added by the caller become part of this
     * bean's state.
     */
    public List<String> getChooseAccordCondition() {
        return chooseAccordCondition;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Returns the live demand list. Callers append RequestCustomerDemandBean items to it directly.
     */
    public List<RequestCustomerDemandBean> getDemandList() {
        return demandList;
    }

    /**
     * Returns the held DistributorBean so callers can set its fields in place. It is null unless
     * create() was used.
     */
    public DistributorBean getDistributor() {
        return distributor;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLookGroup(String lookGroup) {
        this.lookGroup = lookGroup;
    }

    public void setLookName(String lookName) {
        this.lookName = lookName;
    }

    public void setLookPhone(String lookPhone) {
        this.lookPhone = lookPhone;
    }

    /**
     * mainType is the only scalar field here with both a getter and a setter, so it is the only
     * one that can be read back before submission.
     */
    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    /**
     * Returns the live list of mobile entries. It is empty rather than null after create().
     */
    public List<String> getMobileList() {
        return mobileList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchaseWill(String purchaseWill) {
        this.purchaseWill = purchaseWill;
    }

    public void setReferralCompany(String referralCompany) {
        this.referralCompany = referralCompany;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the held SaleUnitBean for in-place filling. Like the other containers, it is
     * non-null only after create().
     */
    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShEmployeeName(String shEmployeeName) {
        this.shEmployeeName = shEmployeeName;
    }

    public void setShManagerName(String shManagerName) {
        this.shManagerName = shManagerName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceSubsidiary(String sourceSubsidiary) {
        this.sourceSubsidiary = sourceSubsidiary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
