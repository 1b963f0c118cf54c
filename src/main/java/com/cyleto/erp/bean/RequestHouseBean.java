/*
 * A house reference used inside many request beans, holding the house id, location parts such as
 * floor, unit and house number, and status strings, plus three nested beans. create() fills
 * estate, building and keyUser with new empty objects. The plain constructor leaves them null, and
 * several other beans in this package use that constructor.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable, Java serialization of a house also walks estate, building and
 * keyUser. It fails with NotSerializableException unless each of those is null or itself
 * serializable.
 */
public class RequestHouseBean  implements Serializable{

    private String ownerStatus;//		否		业主的状态
    private String classification;//	integer	否		分类（1：自持，2：转租）
    /**
     * rentExpireDate is free text with no date parsing or format check.
     */
    private String rentExpireDate;//	date	否		租赁到期时间
    private String whereFloor;//		是		所在楼层
    private String unitName;//	string	否		单元名称
    private String houseNo;//			是		房号
    /**
     * sn is kept as a string, so values other than the two listed ones are not rejected.
     */
    private String sn;//			是		是否拥有钥匙（0：无，1：有）
    private RequestEstateBean estate;//			否
    private RequestBuildingBean building;//			否		楼栋
    /**
     * The beans that embed a house show only id being set in their samples, and every other field
     * here may stay null and still be carried.
     */
    private String id;
    private String sourceName;
    private RequestUserBean keyUser;//		否		钥匙管理人

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }

    public String getWhereFloor() {
        return whereFloor;
    }

    public void setWhereFloor(String whereFloor) {
        this.whereFloor = whereFloor;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public RequestEstateBean getEstate() {
        return estate;
    }

    public void setEstate(RequestEstateBean estate) {
        this.estate = estate;
    }

    public RequestBuildingBean getBuilding() {
        return building;
    }

    public void setBuilding(RequestBuildingBean building) {
        this.building = building;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public RequestUserBean getKeyUser() {
        return keyUser;
    }

    public void setKeyUser(RequestUserBean keyUser) {
        this.keyUser = keyUser;
    }

    public static RequestHouseBean create() {
        RequestHouseBean requestHouseBean = new RequestHouseBean();
        requestHouseBean.setKeyUser(new RequestUserBean());
        requestHouseBean.setEstate(new RequestEstateBean());
        requestHouseBean.setBuilding(new RequestBuildingBean());
        return requestHouseBean;
    }
}
