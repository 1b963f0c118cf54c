/*
 * Plain getter/setter holder for one estate. It holds the estate's name, area, address and display
 * name, cost and ratio figures, surroundings, parking, traffic, two photo fields and a coordinate
 * string. Each accessor reads or writes its field directly, so unset strings stay null and the two
 * flags start false.
 */
package com.cyleto.erp.bean;

public class EstateBean {
    private String id;
    private String estateName;
    private String attributionArea;//归属区域
    private String address;//地址
    private String showName;//新增楼盘显示的名字
    /**
     * waterRate, electricity, propertyFee and plotRatio are strings, so this class enforces no
     * number format or unit; callers must parse them.
     */
    private String waterRate;
    private String electricity;
    private String propertyFee;
    private String plotRatio;
    private String surrounding;
    private String parking;
    private String traffic;
    /**
     * photo and addPrefixphoto are separate fields with no link in this class, so setting one does
     * not change the other.
     */
    private String photo;//小区图片
    private String addPrefixphoto;//小区图片
    /**
     * lngLat is kept as one string; this class neither splits it nor checks its format.
     */
    private String lngLat;//经纬度

    private boolean isCompanyQuery;
    /**
     * isNewRecord has two accessor pairs, isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord. Both read and write this one field, so a value set through
     * either pair is seen by both.
     */
    private boolean isNewRecord;

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getAttributionArea() {
        return attributionArea;
    }

    public void setAttributionArea(String attributionArea) {
        this.attributionArea = attributionArea;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getSurrounding() {
        return surrounding;
    }

    public void setSurrounding(String surrounding) {
        this.surrounding = surrounding;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddPrefixphoto() {
        return addPrefixphoto;
    }

    public void setAddPrefixphoto(String addPrefixphoto) {
        this.addPrefixphoto = addPrefixphoto;
    }
}
