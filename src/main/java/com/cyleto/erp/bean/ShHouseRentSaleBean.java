/*
 * Holds the rental and sale attributes attached to one house: audit fields, identifiers tying it
 * to a house and a house application, and descriptive attributes stored as Strings. Most
 * attributes come as a pair, a value field and a matching Label field, and the two are
 * independent. Setting one never changes the other, so a caller that updates a value must update
 * its label as well when both are used. The class declares no superclass and holds no logic beyond
 * accessors; isCompanyQuery and isNewRecord each have two accessor pairs over one field.
 */
package com.cyleto.erp.bean;

public class ShHouseRentSaleBean{

    /**
     * Creator and updater are held in different types, CreateByBean here and UserBean for
     * updateBy, and both stay null until set.
     */
    private CreateByBean createBy;

    /**
     * Dates are plain Strings; no format is checked or parsed here, so whatever text is set is
     * returned unchanged.
     */
    private String createDate;

    private UserBean updateBy;

    private String updateDate;

    /**
     * Three separate identifiers: houseApplyId and houseId link to other records, while id names
     * this one; none is validated or derived from another.
     */
    private String houseApplyId;

    private String houseId;

    private String id;

    /**
     * Reached through isCompanyQuery/setCompanyQuery and isIsCompanyQuery/setIsCompanyQuery; both
     * pairs share this field, and it starts false.
     */
    private boolean isCompanyQuery;

    private boolean isNewRecord;

    private String showName;

    /**
     * Value and Label fields are separate: stairsType pairs with stairsTypeLabel, and the same
     * holds for livingCondition, rentalMode, requirement, appliances, furniture, sellingIntention,
     * isSign, propertyRight, productionCertificate and openHome.
     */
    private String stairsType;

    private String stairsTypeLabel;

    private String livingCondition;

    private String livingConditionLabel;

    private String rentalMode;

    private String rentalModeLabel;

    private String requirement;

    private String requirementLabel;

    private String appliances;

    private String appliancesLabel;

    private String furniture;

    private String furnitureLabel;

    /**
     * otherMatching, like showName, originalPurchasePrice, mortgage and coreSellingPoint, has no
     * Label companion field.
     */
    private String otherMatching;

    private String sellingIntention;

    private String sellingIntentionLabel;

    private String isSign;

    private String isSignLabel;

    private String propertyRight;

    private String propertyRightLabel;

    private String productionCertificate;

    private String productionCertificateLabel;

    /**
     * Price and mortgage are Strings, so they carry whatever text was set; a caller needing a
     * number must parse it and handle null or non-numeric text itself.
     */
    private String originalPurchasePrice;

    private String mortgage;

    private String coreSellingPoint;

    private String openHome;

    private String openHomeLabel;

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getHouseApplyId() {
        return houseApplyId;
    }

    public void setHouseApplyId(String houseApplyId) {
        this.houseApplyId = houseApplyId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns this record's own id, not houseId; the two are independent fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Alternate pair for isCompanyQuery; isIsNewRecord/setIsNewRecord below do the same for
     * isNewRecord.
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

    /**
     * Returns only the stored value; the readable text is kept in stairsTypeLabel and read through
     * getStairsTypeLabel further down.
     */
    public String getStairsType() {
        return stairsType;
    }

    public void setStairsType(String stairsType) {
        this.stairsType = stairsType;
    }

    public String getLivingCondition() {
        return livingCondition;
    }

    public void setLivingCondition(String livingCondition) {
        this.livingCondition = livingCondition;
    }

    public String getRentalMode() {
        return rentalMode;
    }

    public void setRentalMode(String rentalMode) {
        this.rentalMode = rentalMode;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getAppliances() {
        return appliances;
    }

    public void setAppliances(String appliances) {
        this.appliances = appliances;
    }

    public String getFurniture() {
        return furniture;
    }

    public void setFurniture(String furniture) {
        this.furniture = furniture;
    }

    public String getOtherMatching() {
        return otherMatching;
    }

    public void setOtherMatching(String otherMatching) {
        this.otherMatching = otherMatching;
    }

    public String getSellingIntention() {
        return sellingIntention;
    }

    public void setSellingIntention(String sellingIntention) {
        this.sellingIntention = sellingIntention;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public String getProductionCertificate() {
        return productionCertificate;
    }

    public void setProductionCertificate(String productionCertificate) {
        this.productionCertificate = productionCertificate;
    }

    public String getOriginalPurchasePrice() {
        return originalPurchasePrice;
    }

    public void setOriginalPurchasePrice(String originalPurchasePrice) {
        this.originalPurchasePrice = originalPurchasePrice;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getCoreSellingPoint() {
        return coreSellingPoint;
    }

    public void setCoreSellingPoint(String coreSellingPoint) {
        this.coreSellingPoint = coreSellingPoint;
    }

    public String getOpenHome() {
        return openHome;
    }

    public void setOpenHome(String openHome) {
        this.openHome = openHome;
    }

    /**
     * The Label getters and setters from here on are grouped away from their value accessors, but
     * each touches only its own field.
     */
    public String getStairsTypeLabel() {
        return stairsTypeLabel;
    }

    public void setStairsTypeLabel(String stairsTypeLabel) {
        this.stairsTypeLabel = stairsTypeLabel;
    }

    public String getLivingConditionLabel() {
        return livingConditionLabel;
    }

    public void setLivingConditionLabel(String livingConditionLabel) {
        this.livingConditionLabel = livingConditionLabel;
    }

    public String getRentalModeLabel() {
        return rentalModeLabel;
    }

    public void setRentalModeLabel(String rentalModeLabel) {
        this.rentalModeLabel = rentalModeLabel;
    }

    public String getRequirementLabel() {
        return requirementLabel;
    }

    public void setRequirementLabel(String requirementLabel) {
        this.requirementLabel = requirementLabel;
    }

    public String getAppliancesLabel() {
        return appliancesLabel;
    }

    public void setAppliancesLabel(String appliancesLabel) {
        this.appliancesLabel = appliancesLabel;
    }

    public String getFurnitureLabel() {
        return furnitureLabel;
    }

    public void setFurnitureLabel(String furnitureLabel) {
        this.furnitureLabel = furnitureLabel;
    }

    public String getSellingIntentionLabel() {
        return sellingIntentionLabel;
    }

    public void setSellingIntentionLabel(String sellingIntentionLabel) {
        this.sellingIntentionLabel = sellingIntentionLabel;
    }

    public String getIsSignLabel() {
        return isSignLabel;
    }

    public void setIsSignLabel(String isSignLabel) {
        this.isSignLabel = isSignLabel;
    }

    public String getPropertyRightLabel() {
        return propertyRightLabel;
    }

    public void setPropertyRightLabel(String propertyRightLabel) {
        this.propertyRightLabel = propertyRightLabel;
    }

    public String getProductionCertificateLabel() {
        return productionCertificateLabel;
    }

    public void setProductionCertificateLabel(String productionCertificateLabel) {
        this.productionCertificateLabel = productionCertificateLabel;
    }

    /**
     * Last Label pair; like the others it stays null unless setOpenHomeLabel is called, even when
     * openHome has a value.
     */
    public String getOpenHomeLabel() {
        return openHomeLabel;
    }

    public void setOpenHomeLabel(String openHomeLabel) {
        this.openHomeLabel = openHomeLabel;
    }
}
