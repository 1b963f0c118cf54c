/*
 * Holds a project cooperation record: sale unit identity, contract dates, contacts, and several
 * lists of bound sale unit types and points, following the JSON shape in the field comment.
 * create() builds the five lists empty and the contact and expand beans ahead of use, and sets
 * module to "oa", so callers fill the object in place through the getters. Dates and flags are
 * plain Strings. Nothing here parses them, orders cooperationStart before cooperationEnd, or
 * checks that the lists agree with one another.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestAddOhMyProjectBean {
    /**
     * id  :
     * saleUnitId  :
     * saleUnitName  :
     * module  : oa
     * type  :
     * expandType  :
     * isInField  : 0
     * developerContact  :
     * developerContactTel  :
     * cooperationStart  :
     * cooperationEnd  :
     * signDate  :
     * backTime  :
     * enclosure  :
     * material  :
     * remarks  :
     * contact  : {"id":""}
     * expand  : {"id":""}
     * bindSaleUnitTypeList  : [{"saleUnitId":"","name":"","signDate":"","backTime":"","type":"","cooperationStart":"","cooperationEnd":""}]
     * servicePointList  : [{"pointDtoList":[{"id":""}]}]
     * basicPointList  : [{"pointId":""}]
     * internalPointList  : [{"id":""}]
     * foreignPointList  : [{"id":""}]
     * isReportRepared  :
     * cooperateChannelType  :
     * rRDealdUserId  :
     * showRRDealdUserName  :
     * associationSaleUnitId  :
     * showAssociationSaleUnitName  :
     */

    private String id;
    /**
     * saleUnitId and saleUnitName are stored separately, and setting one does not update the
     * other.
     */
    private String saleUnitId;
    private String saleUnitName;
    /**
     * create() sets this to "oa", the same value the field comment shows.
     */
    private String module;
    private String type;
    private String expandType;
    /**
     * The field comment shows "0", but create() does not set it, so it starts null.
     */
    private String isInField;
    private String developerContact;
    private String developerContactTel;
    /**
     * cooperationStart and cooperationEnd are independent Strings with no format or range check.
     */
    private String cooperationStart;
    private String cooperationEnd;
    private String signDate;
    private String backTime;
    private String enclosure;
    private String material;
    private String remarks;
    /**
     * contact and expand share the RequestUserBean type, and create() makes both, so each getter
     * returns a non-null bean right after create().
     */
    private RequestUserBean contact;
    private RequestUserBean expand;
    /**
     * The five lists start empty after create(). Each setter keeps the reference it is given, so
     * any code still holding that list sees later changes.
     */
    private ArrayList<RequestSaleUnitTypeBean> bindSaleUnitTypeList;
    /**
     * servicePointList, basicPointList, internalPointList and foreignPointList share the element
     * type RequestPointBean, even though the field comment shows different item shapes for them:
     * pointDtoList, pointId and id.
     */
    private ArrayList<RequestPointBean> servicePointList;
    private ArrayList<RequestPointBean> basicPointList;
    private ArrayList<RequestPointBean> internalPointList;
    private ArrayList<RequestPointBean> foreignPointList;

    /**
     * create() touches none of the fields from here down, so they all start null.
     */
    private String isReportRepared;
    private String cooperateChannelType;
    /**
     * The accessors keep the field's lowercase r after get and set (getrRDealdUserId,
     * setrRDealdUserId), so code that looks them up by name must use that exact spelling.
     */
    private String rRDealdUserId;
    /**
     * showRRDealdUserName and showAssociationSaleUnitName sit beside their matching id fields, and
     * this class does not keep each name in step with its id.
     */
    private String showRRDealdUserName;
    private String associationSaleUnitId;
    private String showAssociationSaleUnitName;

    /**
     * Calling the constructor directly gives null lists and beans, so a later
     * getBasicPointList().add(...) would throw NullPointerException.
     */
    public static RequestAddOhMyProjectBean create() {
        RequestAddOhMyProjectBean bean = new RequestAddOhMyProjectBean();
        bean.setBindSaleUnitTypeList(new ArrayList<>());
        bean.setServicePointList(new ArrayList<>());
        bean.setBasicPointList(new ArrayList<>());
        bean.setInternalPointList(new ArrayList<>());
        bean.setForeignPointList(new ArrayList<>());
        bean.setContact(new RequestUserBean());
        bean.setExpand(new RequestUserBean());
        // 模块
        bean.setModule("oa");
        // Nothing is cached, so each call returns a fresh instance with its own empty lists.
        return bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }

    public void setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public String getModule() {
        return module;
    }

    /**
     * Overwrites the "oa" set by create(), and no check limits the value.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpandType() {
        return expandType;
    }

    public void setExpandType(String expandType) {
        this.expandType = expandType;
    }

    public String getIsInField() {
        return isInField;
    }

    public void setIsInField(String isInField) {
        this.isInField = isInField;
    }

    public String getDeveloperContact() {
        return developerContact;
    }

    public void setDeveloperContact(String developerContact) {
        this.developerContact = developerContact;
    }

    public String getDeveloperContactTel() {
        return developerContactTel;
    }

    public void setDeveloperContactTel(String developerContactTel) {
        this.developerContactTel = developerContactTel;
    }

    public String getCooperationStart() {
        return cooperationStart;
    }

    public void setCooperationStart(String cooperationStart) {
        this.cooperationStart = cooperationStart;
    }

    public String getCooperationEnd() {
        return cooperationEnd;
    }

    public void setCooperationEnd(String cooperationEnd) {
        this.cooperationEnd = cooperationEnd;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public RequestUserBean getContact() {
        return contact;
    }

    public void setContact(RequestUserBean contact) {
        this.contact = contact;
    }

    public RequestUserBean getExpand() {
        return expand;
    }

    public void setExpand(RequestUserBean expand) {
        this.expand = expand;
    }

    public ArrayList<RequestSaleUnitTypeBean> getBindSaleUnitTypeList() {
        return bindSaleUnitTypeList;
    }

    public void setBindSaleUnitTypeList(ArrayList<RequestSaleUnitTypeBean> bindSaleUnitTypeList) {
        // Replacing the list discards any entries added to the list that create() made.
        this.bindSaleUnitTypeList = bindSaleUnitTypeList;
    }

    public ArrayList<RequestPointBean> getServicePointList() {
        return servicePointList;
    }

    public void setServicePointList(ArrayList<RequestPointBean> servicePointList) {
        this.servicePointList = servicePointList;
    }

    public ArrayList<RequestPointBean> getBasicPointList() {
        return basicPointList;
    }

    public void setBasicPointList(ArrayList<RequestPointBean> basicPointList) {
        this.basicPointList = basicPointList;
    }

    public ArrayList<RequestPointBean> getInternalPointList() {
        return internalPointList;
    }

    public void setInternalPointList(ArrayList<RequestPointBean> internalPointList) {
        this.internalPointList = internalPointList;
    }

    public ArrayList<RequestPointBean> getForeignPointList() {
        return foreignPointList;
    }

    public void setForeignPointList(ArrayList<RequestPointBean> foreignPointList) {
        this.foreignPointList = foreignPointList;
    }

    public String getIsReportRepared() {
        return isReportRepared;
    }

    public void setIsReportRepared(String isReportRepared) {
        this.isReportRepared = isReportRepared;
    }

    public String getCooperateChannelType() {
        return cooperateChannelType;
    }

    public void setCooperateChannelType(String cooperateChannelType) {
        this.cooperateChannelType = cooperateChannelType;
    }

    public String getrRDealdUserId() {
        return rRDealdUserId;
    }

    public void setrRDealdUserId(String rRDealdUserId) {
        this.rRDealdUserId = rRDealdUserId;
    }

    public String getShowRRDealdUserName() {
        return showRRDealdUserName;
    }

    public void setShowRRDealdUserName(String showRRDealdUserName) {
        this.showRRDealdUserName = showRRDealdUserName;
    }

    public String getAssociationSaleUnitId() {
        return associationSaleUnitId;
    }

    public void setAssociationSaleUnitId(String associationSaleUnitId) {
        this.associationSaleUnitId = associationSaleUnitId;
    }

    public String getShowAssociationSaleUnitName() {
        return showAssociationSaleUnitName;
    }

    public void setShowAssociationSaleUnitName(String showAssociationSaleUnitName) {
        this.showAssociationSaleUnitName = showAssociationSaleUnitName;
    }
}
