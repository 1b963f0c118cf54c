/*
 * Holds one floor record as plain mutable state: text fields, a list of strings and a nested
 * EstateBean reference, each reached only through its own getter and setter. No method checks,
 * converts or derives anything, so every value reads back exactly as last set. Object fields start
 * null and the two booleans start false. Paired fields such as a code and its label are stored
 * apart, so callers must set both when one changes.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled through
 * setters. There are no equals, hashCode or toString overrides, so two instances holding the same
 * values still compare by identity.
 */
public class ResultFloorBean {

    private String id;
    /**
     * The boolean getter is "is" plus the property name, which is why it reads isIsCompanyQuery; a
     * caller looking for isCompanyQuery() will not find it.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    /**
     * This type is the nested EstateBean declared below. It stays null until setEstate is called,
     * so getEstate().getId() on an unfilled instance throws NullPointerException.
     */
    private EstateBean estate;
    private String name;
    private String houseLayouts;
    /**
     * Stored separately from houseLayoutsLabel; setting one leaves the other unchanged.
     */
    private String houseLayoutsLabel;
    private String housePurpose;
    private String housePurposeLabel;
    private String deliveryDate;
    /**
     * Floor bounds are kept as text, so a string comparison orders them lexically, for example
     * "10" sorts before "9"; parse them before any numeric range check.
     */
    private String startFloor;
    private String endFloor;
    private String unitNumber;
    private String decorateModel;
    private String decorateModelLabel;
    private String allFloors;
    private String replaceFloorRecord;
    private String direction;
    private String directionLabel;
    private String buildRule;
    private String buildFlag;
    private String allHouseholds;
    private String housnoType;
    private String isUnit;
    /**
     * The setter stores the caller's list reference itself and the getter returns that same
     * reference, so changes made through either side show up here; null and empty are both
     * possible and nothing here tells them apart.
     */
    private List<String> whereFloor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public EstateBean getEstate() {
        return estate;
    }

    public void setEstate(EstateBean estate) {
        this.estate = estate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseLayouts() {
        return houseLayouts;
    }

    public void setHouseLayouts(String houseLayouts) {
        this.houseLayouts = houseLayouts;
    }

    public String getHouseLayoutsLabel() {
        return houseLayoutsLabel;
    }

    public void setHouseLayoutsLabel(String houseLayoutsLabel) {
        this.houseLayoutsLabel = houseLayoutsLabel;
    }

    public String getHousePurpose() {
        return housePurpose;
    }

    public void setHousePurpose(String housePurpose) {
        this.housePurpose = housePurpose;
    }

    public String getHousePurposeLabel() {
        return housePurposeLabel;
    }

    public void setHousePurposeLabel(String housePurposeLabel) {
        this.housePurposeLabel = housePurposeLabel;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getStartFloor() {
        return startFloor;
    }

    public void setStartFloor(String startFloor) {
        this.startFloor = startFloor;
    }

    public String getEndFloor() {
        return endFloor;
    }

    public void setEndFloor(String endFloor) {
        this.endFloor = endFloor;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getDecorateModel() {
        return decorateModel;
    }

    public void setDecorateModel(String decorateModel) {
        this.decorateModel = decorateModel;
    }

    public String getDecorateModelLabel() {
        return decorateModelLabel;
    }

    public void setDecorateModelLabel(String decorateModelLabel) {
        this.decorateModelLabel = decorateModelLabel;
    }

    public String getAllFloors() {
        return allFloors;
    }

    public void setAllFloors(String allFloors) {
        this.allFloors = allFloors;
    }

    public String getReplaceFloorRecord() {
        return replaceFloorRecord;
    }

    public void setReplaceFloorRecord(String replaceFloorRecord) {
        this.replaceFloorRecord = replaceFloorRecord;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirectionLabel() {
        return directionLabel;
    }

    public void setDirectionLabel(String directionLabel) {
        this.directionLabel = directionLabel;
    }

    public String getBuildRule() {
        return buildRule;
    }

    public void setBuildRule(String buildRule) {
        this.buildRule = buildRule;
    }

    public String getBuildFlag() {
        return buildFlag;
    }

    public void setBuildFlag(String buildFlag) {
        this.buildFlag = buildFlag;
    }

    public String getAllHouseholds() {
        return allHouseholds;
    }

    public void setAllHouseholds(String allHouseholds) {
        this.allHouseholds = allHouseholds;
    }

    public String getHousnoType() {
        return housnoType;
    }

    public void setHousnoType(String housnoType) {
        this.housnoType = housnoType;
    }

    public String getIsUnit() {
        return isUnit;
    }

    public void setIsUnit(String isUnit) {
        this.isUnit = isUnit;
    }

    public List<String> getWhereFloor() {
        return whereFloor;
    }

    public void setWhereFloor(List<String> whereFloor) {
        this.whereFloor = whereFloor;
    }

    /**
     * Repeats the id, flag and showName layout of the outer class for an estate. Because it is
     * static, it can be created without an outer ResultFloorBean and holds no reference to one.
     */
    public static class EstateBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String addPrefixphoto;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same doubled "is" prefix as the outer class, for the same reason.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getAddPrefixphoto() {
            return addPrefixphoto;
        }

        public void setAddPrefixphoto(String addPrefixphoto) {
            this.addPrefixphoto = addPrefixphoto;
        }
    }
}
