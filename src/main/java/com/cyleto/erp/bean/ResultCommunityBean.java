/*
 * Holds one community record as a flat, mutable set of fields. These cover identifiers, creation
 * and update metadata, a company, area and road references, address and descriptive text, and
 * figures such as plotRatio and propertyFee kept as Strings. There is no logic, and unlike the
 * other result holders the class extends nothing but Object. Equality is therefore by identity,
 * and toString shows no field values. Unset references read as null and unset booleans as false.
 */
package com.cyleto.erp.bean;

public class ResultCommunityBean {

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    /**
     * createBy is typed CreateByBean, but updateBy is typed UserBean, so creator and updater are
     * read through different types.
     */
    private CreateByBean createBy;
    private String createDate;
    private UserBean updateBy;
    private String updateDate;
    private CompanyBean company;
    private String estateName;
    /**
     * sysArea and sysroad share the SysRoadAreaBean type, so the compiler cannot catch one being
     * passed where the other was meant. The sysroad accessors keep the lower-case "r" as
     * getSysroad and setSysroad.
     */
    private SysRoadAreaBean sysArea;
    private SysRoadAreaBean sysroad;
    private String address;
    private String remakes;
    /**
     * photo and addPrefixphoto are independent fields. Setting one leaves the other unchanged,
     * since nothing here derives either from the other.
     */
    private String photo;
    /**
     * allBuilds, estateHouseholds, coverage, waterRate, electricity, propertyFee and plotRatio are
     * all Strings. Numeric use needs parsing and a null check, and text ordering puts "100" before
     * "20".
     */
    private String allBuilds;
    private String estateHouseholds;
    private String companyHouse;
    private String coverage;
    private String lngLat;
    private String attributionArea;
    private String waterRate;
    private String electricity;
    private String propertyFee;
    private String plotRatio;
    private String surrounding;
    private String parking;
    private String traffic;
    private String addPrefixphoto;
    private String associationHqwApartmentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The isIs prefix comes from the boolean field name isCompanyQuery. JavaBeans introspection
     * reads this pair as a property named isCompanyQuery, so the field and both methods must be
     * renamed together.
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

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public SysRoadAreaBean getSysArea() {
        return sysArea;
    }

    public void setSysArea(SysRoadAreaBean sysArea) {
        this.sysArea = sysArea;
    }

    public SysRoadAreaBean getSysroad() {
        return sysroad;
    }

    public void setSysroad(SysRoadAreaBean sysroad) {
        this.sysroad = sysroad;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemakes() {
        return remakes;
    }

    public void setRemakes(String remakes) {
        this.remakes = remakes;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAllBuilds() {
        return allBuilds;
    }

    public void setAllBuilds(String allBuilds) {
        this.allBuilds = allBuilds;
    }

    public String getEstateHouseholds() {
        return estateHouseholds;
    }

    public void setEstateHouseholds(String estateHouseholds) {
        this.estateHouseholds = estateHouseholds;
    }

    public String getCompanyHouse() {
        return companyHouse;
    }

    public void setCompanyHouse(String companyHouse) {
        this.companyHouse = companyHouse;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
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

    public String getAddPrefixphoto() {
        return addPrefixphoto;
    }

    public void setAddPrefixphoto(String addPrefixphoto) {
        this.addPrefixphoto = addPrefixphoto;
    }

    public String getAssociationHqwApartmentId() {
        return associationHqwApartmentId;
    }

    /**
     * The last accessor pair, like the rest, stores the value as given without trimming or
     * validation. An empty String and null stay distinct.
     */
    public void setAssociationHqwApartmentId(String associationHqwApartmentId) {
        this.associationHqwApartmentId = associationHqwApartmentId;
    }
}
