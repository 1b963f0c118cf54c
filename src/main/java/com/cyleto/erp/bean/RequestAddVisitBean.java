/*
 * Holds a visit record made up of visitor details, a nested sale unit and a distributor, following
 * the JSON shape in the field comment plus an extra ascriptionArea field. create() builds the sale
 * unit through RequestUnitBean.create() and the distributor as a new RequestUserBean, so both can
 * be filled in place. Every String field starts null.
 */
package com.cyleto.erp.bean;

public class RequestAddVisitBean {

    /**
     * id  :
     * remarks  :
     * customerId  :
     * maintainId  :
     * visitDate  :
     * lookName  :
     * lookPhone  :
     * lookGroup  :
     * shEmployeeName  :
     * shManagerName  :
     * saleUnit  : {"id":""}
     * distributor  : {"id":""}
     */

    private String id;
    private String remarks;
    private String customerId;
    private String maintainId;
    /**
     * Stored as text with no format check here.
     */
    private String visitDate;
    private String lookName;
    private String lookPhone;
    private String lookGroup;
    private String shEmployeeName;
    private String shManagerName;
    /**
     * Built by RequestUnitBean.create() rather than its constructor, so any defaults that factory
     * sets are present in a new visit.
     */
    private RequestUnitBean saleUnit;
    /**
     * Typed RequestUserBean, although the field comment shows it only as an {"id":""} object.
     */
    private RequestUserBean distributor;

    /**
     * 所属区域
     */
    private String ascriptionArea;

    /**
     * A bare new RequestAddVisitBean() leaves saleUnit and distributor null, so chained calls on
     * their getters would throw NullPointerException.
     */
    public static RequestAddVisitBean create() {
        RequestAddVisitBean builder = new RequestAddVisitBean();
        builder.setSaleUnit(RequestUnitBean.create());
        builder.setDistributor(new RequestUserBean());
        return builder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMaintainId() {
        return maintainId;
    }

    public void setMaintainId(String maintainId) {
        this.maintainId = maintainId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getLookName() {
        return lookName;
    }

    public void setLookName(String lookName) {
        this.lookName = lookName;
    }

    public String getLookPhone() {
        return lookPhone;
    }

    public void setLookPhone(String lookPhone) {
        this.lookPhone = lookPhone;
    }

    public String getLookGroup() {
        return lookGroup;
    }

    public void setLookGroup(String lookGroup) {
        this.lookGroup = lookGroup;
    }

    public String getShEmployeeName() {
        return shEmployeeName;
    }

    public void setShEmployeeName(String shEmployeeName) {
        this.shEmployeeName = shEmployeeName;
    }

    public String getShManagerName() {
        return shManagerName;
    }

    public void setShManagerName(String shManagerName) {
        this.shManagerName = shManagerName;
    }

    public RequestUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(RequestUnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public RequestUserBean getDistributor() {
        return distributor;
    }

    public void setDistributor(RequestUserBean distributor) {
        this.distributor = distributor;
    }

    /**
     * Not part of the shape in the field comment, and create() leaves it null.
     */
    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }
}
