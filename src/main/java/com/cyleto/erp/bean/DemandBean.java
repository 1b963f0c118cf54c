/*
 * Plain mutable holder for one demand record: private fields reached only through getter and
 * setter pairs, with no parsing, validation or logic between them. Numeric values such as prices,
 * rents, floors, areas, page number and page size are kept as strings, so callers do any
 * conversion. Coded values and their display labels sit in separate fields that nothing here keeps
 * in step. Booleans start false, and every string, object and list field starts null until its
 * setter runs.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled
 * entirely through the setters.
 */
public class DemandBean {

    private String officeStr;
    /**
     * These flags are primitive booleans, so a flag that was never set reads false and cannot be
     * told apart from one set to false.
     */
    private boolean sharingUser;
    private boolean compareArea;
    private boolean comparePrice;
    private boolean compareRent;
    private String id;
    /**
     * This one field is reached through two accessor pairs, isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord, so a write through either pair is seen by both getters.
     */
    private boolean isNewRecord;
    /**
     * The creator is typed CreateByBean while the updater is UserBean, so a value cannot be moved
     * from one field to the other without conversion.
     */
    private CreateByBean createBy;
    private String createDate;
    private UserBean updateBy;
    private String updateDate;
    private CompanyBean company;
    private String sn;
    private CustomerBean customer;
    private String type;
    /**
     * Min and max bounds, here and for rent, area, acreage and floors, are stored as given with no
     * ordering check; perMinPrice "500" with perMaxPrice "100" is kept as is.
     */
    private String perMinPrice;
    private String perMaxPrice;
    /**
     * priceLabel, priceView, priceViewLabel and priceLabelLabel are four independent strings;
     * setting one leaves the other three unchanged.
     */
    private String priceLabel;
    private String perMinRent;
    private String perMaxRent;
    private String rentLabel;
    private String hopeArea;
    /**
     * Paging values are strings with no default, so "1" and "20" are stored verbatim, and an unset
     * page reads null, not a number.
     */
    private String pageNo;
    private String pageSize;
    private String areaLabel;
    /**
     * hopeArea, hopeAreaLabel, hopeAreaLabels and the choosedHopeArea list are separate fields;
     * none is derived from another here, so a caller that changes one must update the others
     * itself.
     */
    private String hopeAreaLabel;
    private String startFloor;
    private String endFloor;
    /**
     * minArea/maxArea are distinct fields from minAcreage/maxAcreage and acreage; writing one
     * range does not touch the other.
     */
    private String maxArea;
    private String minArea;
    private String serviceType;
    private String acreage;
    private String maxAcreage;
    private String minAcreage;
    private String decorateModel;
    private String direction;
    private String rentPayType;
    private String leasingPeriod;
    private String purpose;
    private String tradeTerm;
    private String lastFollowDate;
    private String typeLabel;
    private String decorateModelLabel;
    private String directionLabel;
    private String rentPayTypeLabel;
    private String leasingPeriodLabel;
    private String purposeLabel;
    private String tradeTermLabel;
    private String serviceTypeLabel;
    private String room;
    private String acreageLabel;
    private String rentViewLabel;
    private String priceViewLabel;
    private String hopeAreaLabels;
    /**
     * These id and name strings are independent of the company and customer objects; setting
     * company does not change companyId or companyName, and the reverse holds too.
     */
    private String companyId;
    private String companyName;
    private String customerId;
    /**
     * The wildcard type lets these lists hold any element type, but callers can read elements only
     * as Object and cannot add anything except null.
     */
    private List<?> officeList;
    private List<?> removeDemandList;
    /**
     * Setters store the caller's list reference, so later changes made through that reference show
     * up in this bean, and the getters hand out the same list.
     */
    private List<String> choosedHopeArea;
    private String focusLabels;
    private String purposeLabels;
    private String roomLabel;


    private String showName;
    private String buyPayType;
    private String buyPayTypeLabel;
    private boolean isCompanyQuery;

    //求购意向焦点
    private String focus;
    /**
     * focusLabel, focusLabels and focusList are stored apart from focus; none is computed from it.
     */
    private String focusLabel;
    //求购意向联合出卖
    private DemandSaleCustomerBean saleCustomer;
    /**
     * Unlike officeList and removeDemandList, these lists are typed List<String>, so their
     * elements come back as strings without a cast.
     */
    private List<String> focusList;
    private List<String> purposeList;
    private String priceView;
    private String priceLabelLabel;
    private String hopeFloor;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
    }

    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
    }

    public String getBuyPayType() {
        return buyPayType;
    }

    public void setBuyPayType(String buyPayType) {
        this.buyPayType = buyPayType;
    }

    public String getBuyPayTypeLabel() {
        return buyPayTypeLabel;
    }

    public void setBuyPayTypeLabel(String buyPayTypeLabel) {
        this.buyPayTypeLabel = buyPayTypeLabel;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no "this." prefix; it
     * writes the same field as setIsNewRecord.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * Accessor names drop the "is" prefix of the field, so isCompanyQuery/setCompanyQuery read and
     * write isCompanyQuery.
     */
    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }


    public String getPerMinPrice() {
        return perMinPrice;
    }

    public void setPerMinPrice(String perMinPrice) {
        this.perMinPrice = perMinPrice;
    }

    public String getPerMaxPrice() {
        return perMaxPrice;
    }

    public void setPerMaxPrice(String perMaxPrice) {
        this.perMaxPrice = perMaxPrice;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Second getter over the same field as isNewRecord; both always return the same value.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    /**
     * Writes the same field as setNewRecord, so the last call of either one wins.
     */
    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns null until setCompany is called; callers reading nested company data must handle
     * that case.
     */
    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns null until setCustomer is called, independent of whatever customerId holds.
     */
    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPerMinRent() {
        return perMinRent;
    }

    public void setPerMinRent(String perMinRent) {
        this.perMinRent = perMinRent;
    }

    public String getPerMaxRent() {
        return perMaxRent;
    }

    public void setPerMaxRent(String perMaxRent) {
        this.perMaxRent = perMaxRent;
    }

    public String getHopeArea() {
        return hopeArea;
    }

    public void setHopeArea(String hopeArea) {
        this.hopeArea = hopeArea;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getMaxAcreage() {
        return maxAcreage;
    }

    public void setMaxAcreage(String maxAcreage) {
        this.maxAcreage = maxAcreage;
    }

    public String getMinAcreage() {
        return minAcreage;
    }

    public void setMinAcreage(String minAcreage) {
        this.minAcreage = minAcreage;
    }

    public String getDecorateModel() {
        return decorateModel;
    }

    public void setDecorateModel(String decorateModel) {
        this.decorateModel = decorateModel;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getRentPayType() {
        return rentPayType;
    }

    public void setRentPayType(String rentPayType) {
        this.rentPayType = rentPayType;
    }

    public String getLeasingPeriod() {
        return leasingPeriod;
    }

    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getTradeTerm() {
        return tradeTerm;
    }

    public void setTradeTerm(String tradeTerm) {
        this.tradeTerm = tradeTerm;
    }

    public String getLastFollowDate() {
        return lastFollowDate;
    }

    public void setLastFollowDate(String lastFollowDate) {
        this.lastFollowDate = lastFollowDate;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getDecorateModelLabel() {
        return decorateModelLabel;
    }

    public void setDecorateModelLabel(String decorateModelLabel) {
        this.decorateModelLabel = decorateModelLabel;
    }

    public String getDirectionLabel() {
        return directionLabel;
    }

    public void setDirectionLabel(String directionLabel) {
        this.directionLabel = directionLabel;
    }

    public String getRentPayTypeLabel() {
        return rentPayTypeLabel;
    }

    public void setRentPayTypeLabel(String rentPayTypeLabel) {
        this.rentPayTypeLabel = rentPayTypeLabel;
    }

    public String getLeasingPeriodLabel() {
        return leasingPeriodLabel;
    }

    public void setLeasingPeriodLabel(String leasingPeriodLabel) {
        this.leasingPeriodLabel = leasingPeriodLabel;
    }

    public String getPurposeLabel() {
        return purposeLabel;
    }

    public void setPurposeLabel(String purposeLabel) {
        this.purposeLabel = purposeLabel;
    }

    public String getTradeTermLabel() {
        return tradeTermLabel;
    }

    public void setTradeTermLabel(String tradeTermLabel) {
        this.tradeTermLabel = tradeTermLabel;
    }

    public String getRentLabel() {
        return rentLabel;
    }

    public void setRentLabel(String rentLabel) {
        this.rentLabel = rentLabel;
    }

    public String getServiceTypeLabel() {
        return serviceTypeLabel;
    }

    public void setServiceTypeLabel(String serviceTypeLabel) {
        this.serviceTypeLabel = serviceTypeLabel;
    }

    public String getAreaLabel() {
        return areaLabel;
    }

    public void setAreaLabel(String areaLabel) {
        this.areaLabel = areaLabel;
    }

    public String getHopeAreaLabel() {
        return hopeAreaLabel;
    }

    public void setHopeAreaLabel(String hopeAreaLabel) {
        this.hopeAreaLabel = hopeAreaLabel;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public String getAcreageLabel() {
        return acreageLabel;
    }

    public void setAcreageLabel(String acreageLabel) {
        this.acreageLabel = acreageLabel;
    }

    public String getRentViewLabel() {
        return rentViewLabel;
    }

    public void setRentViewLabel(String rentViewLabel) {
        this.rentViewLabel = rentViewLabel;
    }

    public String getPriceViewLabel() {
        return priceViewLabel;
    }

    public void setPriceViewLabel(String priceViewLabel) {
        this.priceViewLabel = priceViewLabel;
    }

    public String getHopeAreaLabels() {
        return hopeAreaLabels;
    }

    public void setHopeAreaLabels(String hopeAreaLabels) {
        this.hopeAreaLabels = hopeAreaLabels;
    }

    public boolean isCompareRent() {
        return compareRent;
    }

    public void setCompareRent(boolean compareRent) {
        this.compareRent = compareRent;
    }

    public boolean isComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(boolean comparePrice) {
        this.comparePrice = comparePrice;
    }

    public String getOfficeStr() {
        return officeStr;
    }

    public void setOfficeStr(String officeStr) {
        this.officeStr = officeStr;
    }

    public boolean isSharingUser() {
        return sharingUser;
    }

    public void setSharingUser(boolean sharingUser) {
        this.sharingUser = sharingUser;
    }

    public boolean isCompareArea() {
        return compareArea;
    }

    public void setCompareArea(boolean compareArea) {
        this.compareArea = compareArea;
    }

    /**
     * Returns the stored reference, not a copy, so edits through the returned list change this
     * bean's data.
     */
    public List<?> getOfficeList() {
        return officeList;
    }

    /**
     * Accepts null and any list without checking its contents or element type.
     */
    public void setOfficeList(List<?> officeList) {
        this.officeList = officeList;
    }

    public List<?> getRemoveDemandList() {
        return removeDemandList;
    }

    public void setRemoveDemandList(List<?> removeDemandList) {
        this.removeDemandList = removeDemandList;
    }

    /**
     * Returns the live list, or null if none was set; an empty list and null are different states
     * here.
     */
    public List<String> getChoosedHopeArea() {
        return choosedHopeArea;
    }

    public void setChoosedHopeArea(List<String> choosedHopeArea) {
        this.choosedHopeArea = choosedHopeArea;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    /**
     * Null until set, since nothing creates a default DemandSaleCustomerBean.
     */
    public DemandSaleCustomerBean getSaleCustomer() {
        return saleCustomer;
    }

    public void setSaleCustomer(DemandSaleCustomerBean saleCustomer) {
        this.saleCustomer = saleCustomer;
    }

    public String getFocusLabel() {
        return focusLabel;
    }

    public void setFocusLabel(String focusLabel) {
        this.focusLabel = focusLabel;
    }

    public String getFocusLabels() {
        return focusLabels;
    }

    public void setFocusLabels(String focusLabels) {
        this.focusLabels = focusLabels;
    }

    public String getPurposeLabels() {
        return purposeLabels;
    }

    public void setPurposeLabels(String purposeLabels) {
        this.purposeLabels = purposeLabels;
    }

    /**
     * Returns the stored list as is; changes to it show through the bean and are not reflected in
     * focusLabel or focusLabels.
     */
    public List<String> getFocusList() {
        return focusList;
    }

    public void setFocusList(List<String> focusList) {
        this.focusList = focusList;
    }

    public List<String> getPurposeList() {
        return purposeList;
    }

    /**
     * Replaces the reference only; purposeLabel and purposeLabels keep their old values.
     */
    public void setPurposeList(List<String> purposeList) {
        this.purposeList = purposeList;
    }

    public String getPriceView() {
        return priceView;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public String getPriceLabelLabel() {
        return priceLabelLabel;
    }

    public void setPriceLabelLabel(String priceLabelLabel) {
        this.priceLabelLabel = priceLabelLabel;
    }

    /**
     * hopeFloor is a separate string from startFloor and endFloor; setting it does not change that
     * range.
     */
    public String getHopeFloor() {
        return hopeFloor;
    }

    public void setHopeFloor(String hopeFloor) {
        this.hopeFloor = hopeFloor;
    }
}
