/*
 * Holds one house listing as a mutable data holder. It stores identity and location text, layout
 * counts, owner details, entrust and protection settings, and nested objects for the estate,
 * building, owner, rent/sale, schemes, commission, key user, creator, updater and company. Nearly
 * every value, including counts, areas, floors, flags and dates, is kept as a String. Coded values
 * and their display labels, such as direction and directionLabel, sit side by side with nothing
 * linking them. Each accessor only reads or writes its field, so nothing is validated, converted
 * or copied, and calls can come in any order.
 */
package com.cyleto.erp.bean;

/**
 * 房源
 */
public class HouseBean {

    /**
     * Backs isNewRecord() and setNewRecord(). Under JavaBeans naming that pair forms a boolean
     * property called newRecord, not isNewRecord, and that is the name a name-based property
     * mapper looks for. It starts false.
     */
    private boolean isNewRecord;
    /**
     * Same pattern as isNewRecord: the accessors isCompanyQuery()/setCompanyQuery() expose a
     * boolean property named companyQuery, which is false until set.
     */
    private boolean isCompanyQuery;
    /**
     * Public, unlike every other field here, so it can be read or written directly as well as
     * through getId()/setId(). Both routes reach the same value.
     */
    public String id;
    /**
     * 房源编号
     */
    private String sn;
    /**
     * 小区名
     */
    private String estateName;
    /**
     * 楼栋
     */
    private String unitName;
    /**
     * 房号
     */
    private String houseNo;
    /**
     * 面积
     */
    private String acreage;
    /**
     * Plain text with no tie to estate, building or address. Setting it changes no other field.
     */
    private String sourceName;
    /**
     * 地址
     */
    private String address;
    /**
     * 状态
     */
    private String isFocusStatus;
    /**
     * Kept as its own String next to rentExpireDate. Nothing in this class converts between the
     * two, so a caller that changes one must set the other to keep them consistent.
     */
    private String rentExpireDateMillis;
    /**
     * Stored as text despite the millisecond-style name. Nothing here parses it, so callers must
     * handle null or non-numeric content when they convert it.
     */
    private String focusDateMillis;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * Display label paired with rentPaidWay. The spelling Lable is also in
     * getRentPaidWayLable/setRentPaidWayLable, so the property name any name-based mapper uses is
     * rentPaidWayLable.
     */
    private String rentPaidWayLable;
    /**
     * 房屋绑定有效期
     */
    private String validDate;
    /**
     * This and the next four force and focus fields are uninterpreted Strings. The class gives
     * them no default and no check, so each is null until set.
     */
    private String forceFollowFlag;
    private String forceCdTime;
    private String forceViewFirst;
    private String forceOpenWindow;
    private String followFocusStatus;
    /**
     * 房屋性质（标签）
     */
    private String classificationLabel;
    /**
     * 小区
     */
    private EstateBean estate;
    /**
     * 楼栋
     */
    private BuildingBean building;
    /**
     * 业主婚姻状况（标签）
     */
    private String ownerMarriageLabel;
    /**
     * 与委托人关系（标签）
     */
    private String ownerRelationshipLabel;
    /**
     * 出租底价变动
     */
    private String rentPriceChange;
    /**
     * 出售底价变动
     */
    private String sellPriceChange;
    /**
     * 租金收取类型
     */
    private String rentPaidWay;
    /**
     * 楼层
     */
    private String floor;
    /**
     * 楼终止层
     */
    private String floorEnd;
    /**
     * 房间个数
     */
    private String room;
    /**
     * 客厅个数
     */
    private String livingRoom;
    /**
     * 卫生间个数
     */
    private String toilet;
    /**
     * 阳台个数
     */
    private String veranda;
    /**
     * 厨房个数
     */
    private String kitchen;
    /**
     * 朝向
     */
    private String direction;
    /**
     * 是否委托方
     */
    private String isEntrust;
    /**
     * 是否关注
     */
    private String isFocus;
    /**
     * 租赁到期时间
     */
    private String rentExpireDate;
    /**
     * 房源描述
     */
    private String remakes;
    /**
     * 业主情况
     */
    private String ownerStatus;
    /**
     * 委托保护等级
     */
    private String protectLevel;
    /**
     * 委托保护到期时间
     */
    private String protectDate;
    /**
     * 业主
     */
    private OwnerBean owner;
    /**
     * 锁号 留钥匙为是（标志字段）
     */
    private String lockNumber;
    /**
     * 业主婚姻状况（值）
     */
    private String ownerMarriage;
    /**
     * 与委托人关系（值）
     */
    private String ownerRelationship;
    /**
     * 证件号码
     */
    private String ownerIdNumber;
    /**
     * 用途
     */
    private String usage;
    /**
     * 业主QQ
     */
    private String ownerQqNum;
    /**
     * 备注
     */
    private String ownerRemarks;
    /**
     * 联系人电话
     */
    private String linkmanPhone;
    /**
     * 租售信息
     */
    private ShHouseRentSaleBean shHouseRentSale;

    /**
     * 是否验证
     */
    private String isVerify;
    /**
     * 房屋标志
     */
    private String houseFlag;
    /**
     * 住房类型 （标签）
     */
    private String houseTypeLabel;
    /**
     * 朝向 （标签）
     */
    private String directionLabel;
    /**
     * 用途 （标签）
     */
    private String usageLabel;
    /**
     * 业主状况 （标签）
     */
    private String ownerStatusLabel;
    /**
     * 房屋属性
     */
    private String attributionArea;
    /**
     * 房屋性质
     */
    private String classification;
    /**
     * 委托保护等级 （标签）
     */
    private String protectLevelLabel;

    /**
     * 装修状态 （标签）
     */
    private String decorateModelLabel;
    /**
     * 推送房源Id
     */
    private String sendHouseTnorthSeaId;
    /**
     * 委托信息 (委托基本信息）
     */
    private ShHouseSchemesBean schemes;
    /**
     * 是否真实房源
     */
    private String isTrueHouse;
    /**
     * 是否推送
     */
    private String isSendToNS;
    /**
     * 留钥匙时间
     */
    private String unlockDate;
    /**
     * Free text with no default. Like the other fields without an initializer, it reads null until
     * setShowName is called.
     */
    private String showName;
    /**
     * 业主性别 （标签）
     */
    private String ownerSexLabel;
    /**
     * 钥匙管家 留钥匙字段
     */
    private UserBean keyUser;
    /**
     * 创建人
     */
    private CreateByBean createBy;
    /**
     * 更新人
     */
    private UserBean updateBy;
    /**
     * 最后更新时间
     */
    private String updateDate;
    /**
     * 归属公司
     */
    private CompanyBean companyId;
    /**
     * 住房类型
     */
    private String houseType;

    /**
     * 装修模式
     */
    private String decorateModel;
    /**
     * 交房日期
     */
    private String deliveryDate;
    /**
     * 委托费用
     */
    private ShHouseCommissionBean houseCommission;


    /**
     * Returns the stored reference itself, so changes made through the returned object are visible
     * through this HouseBean too.
     */
    public CreateByBean getCreateBy() {
        return createBy;
    }

    /**
     * Keeps the passed object rather than a copy, and accepts null.
     */
    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    /**
     * The updater is typed UserBean, while the creator uses CreateByBean, so one cannot be
     * assigned to the other without conversion.
     */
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

    /**
     * Despite the Id suffix, returns the whole CompanyBean reference, not an identifier string.
     */
    public CompanyBean getCompanyId() {
        return companyId;
    }

    public void setCompanyId(CompanyBean companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the coded value only. Its display text lives in houseTypeLabel and is not derived
     * from it here, so both must be set for a consistent record.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Coded value paired with decorateModelLabel. Setting one leaves the other unchanged.
     */
    public String getDecorateModel() {
        return decorateModel;
    }

    public void setDecorateModel(String decorateModel) {
        this.decorateModel = decorateModel;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Coded value whose display text is kept in rentPaidWayLable. The two are set independently.
     */
    public String getRentPaidWay() {
        return rentPaidWay;
    }

    public void setRentPaidWay(String rentPaidWay) {
        this.rentPaidWay = rentPaidWay;
    }

    /**
     * floor and floorEnd are independent Strings. Nothing checks that either is numeric or that
     * floorEnd is not below floor.
     */
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorEnd() {
        return floorEnd;
    }

    public void setFloorEnd(String floorEnd) {
        this.floorEnd = floorEnd;
    }

    /**
     * Room counts are Strings, so arithmetic needs parsing by the caller. Null means unset, not
     * zero.
     */
    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getVeranda() {
        return veranda;
    }

    public void setVeranda(String veranda) {
        this.veranda = veranda;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    /**
     * Coded value paired with directionLabel. Neither is filled from the other.
     */
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Uses a get prefix because the field is a String, so the property name keeps the is:
     * isEntrust. The boolean fields above lose it and become newRecord and companyQuery.
     */
    public String getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(String isEntrust) {
        this.isEntrust = isEntrust;
    }

    /**
     * String-typed flag, so the property is named isFocus. It is separate from isFocusStatus and
     * followFocusStatus, and none of the three is derived from another.
     */
    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * Independent of rentExpireDateMillis. Updating this date leaves the millisecond field as it
     * was.
     */
    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }

    /**
     * The spelling remakes appears in both accessor names, so property-name mappings use that key.
     */
    public String getRemakes() {
        return remakes;
    }

    public void setRemakes(String remakes) {
        this.remakes = remakes;
    }

    /**
     * Coded value whose display text is kept separately in ownerStatusLabel.
     */
    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    /**
     * Coded value paired with protectLevelLabel. protectDate is a separate String that nothing
     * here compares or parses.
     */
    public String getProtectLevel() {
        return protectLevel;
    }

    public void setProtectLevel(String protectLevel) {
        this.protectLevel = protectLevel;
    }

    public String getProtectDate() {
        return protectDate;
    }

    public void setProtectDate(String protectDate) {
        this.protectDate = protectDate;
    }

    /**
     * A nested OwnerBean kept alongside the flat ownerName, ownerSex and ownerPhone fields
     * declared near the end of the class. The two are not synchronized, so code that reads owner
     * data must pick one source.
     */
    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    /**
     * Returned as stored; this class derives no other flag from it.
     */
    public String getLockNumber() {
        return lockNumber;
    }

    public void setLockNumber(String lockNumber) {
        this.lockNumber = lockNumber;
    }

    /**
     * Coded value paired with ownerMarriageLabel. The two are set independently.
     */
    public String getOwnerMarriage() {
        return ownerMarriage;
    }

    public void setOwnerMarriage(String ownerMarriage) {
        this.ownerMarriage = ownerMarriage;
    }

    /**
     * Coded value paired with ownerRelationshipLabel. Neither updates the other.
     */
    public String getOwnerRelationship() {
        return ownerRelationship;
    }

    public void setOwnerRelationship(String ownerRelationship) {
        this.ownerRelationship = ownerRelationship;
    }

    /**
     * Returned exactly as stored, with no formatting or masking applied here.
     */
    public String getOwnerIdNumber() {
        return ownerIdNumber;
    }

    public void setOwnerIdNumber(String ownerIdNumber) {
        this.ownerIdNumber = ownerIdNumber;
    }

    /**
     * Coded value paired with usageLabel.
     */
    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getOwnerQqNum() {
        return ownerQqNum;
    }

    public void setOwnerQqNum(String ownerQqNum) {
        this.ownerQqNum = ownerQqNum;
    }

    public String getOwnerRemarks() {
        return ownerRemarks;
    }

    public void setOwnerRemarks(String ownerRemarks) {
        this.ownerRemarks = ownerRemarks;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    /**
     * Returns the nested rent/sale object by reference, or null if it was never set.
     */
    public ShHouseRentSaleBean getShHouseRentSale() {
        return shHouseRentSale;
    }

    public void setShHouseRentSale(ShHouseRentSaleBean shHouseRentSale) {
        this.shHouseRentSale = shHouseRentSale;
    }

    public String getAttributionArea() {
        return attributionArea;
    }

    public void setAttributionArea(String attributionArea) {
        this.attributionArea = attributionArea;
    }

    /**
     * Coded value paired with classificationLabel. Both must be set to keep display and value in
     * step.
     */
    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    /**
     * String flag, so its property name is isVerify, with the is kept.
     */
    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public String getHouseFlag() {
        return houseFlag;
    }

    public void setHouseFlag(String houseFlag) {
        this.houseFlag = houseFlag;
    }

    public String getProtectLevelLabel() {
        return protectLevelLabel;
    }

    public void setProtectLevelLabel(String protectLevelLabel) {
        this.protectLevelLabel = protectLevelLabel;
    }

    public String getHouseTypeLabel() {
        return houseTypeLabel;
    }

    public void setHouseTypeLabel(String houseTypeLabel) {
        this.houseTypeLabel = houseTypeLabel;
    }

    public String getDirectionLabel() {
        return directionLabel;
    }

    public void setDirectionLabel(String directionLabel) {
        this.directionLabel = directionLabel;
    }

    public String getUsageLabel() {
        return usageLabel;
    }

    public void setUsageLabel(String usageLabel) {
        this.usageLabel = usageLabel;
    }

    public String getOwnerStatusLabel() {
        return ownerStatusLabel;
    }

    public void setOwnerStatusLabel(String ownerStatusLabel) {
        this.ownerStatusLabel = ownerStatusLabel;
    }

    public String getDecorateModelLabel() {
        return decorateModelLabel;
    }

    public void setDecorateModelLabel(String decorateModelLabel) {
        this.decorateModelLabel = decorateModelLabel;
    }

    /**
     * Returned as stored. The name is kept exactly, since it is the property key for name-based
     * mapping.
     */
    public String getSendHouseTnorthSeaId() {
        return sendHouseTnorthSeaId;
    }

    public void setSendHouseTnorthSeaId(String sendHouseTnorthSeaId) {
        this.sendHouseTnorthSeaId = sendHouseTnorthSeaId;
    }

    /**
     * Returns the nested schemes object by reference, or null if unset.
     */
    public ShHouseSchemesBean getSchemes() {
        return schemes;
    }

    public void setSchemes(ShHouseSchemesBean schemes) {
        this.schemes = schemes;
    }

    public String getIsTrueHouse() {
        return isTrueHouse;
    }

    public void setIsTrueHouse(String isTrueHouse) {
        this.isTrueHouse = isTrueHouse;
    }

    /**
     * String flag with get/set accessors, so its property name is isSendToNS.
     */
    public String getIsSendToNS() {
        return isSendToNS;
    }

    public void setIsSendToNS(String isSendToNS) {
        this.isSendToNS = isSendToNS;
    }

    public String getUnlockDate() {
        return unlockDate;
    }

    public void setUnlockDate(String unlockDate) {
        this.unlockDate = unlockDate;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getOwnerSexLabel() {
        return ownerSexLabel;
    }

    public void setOwnerSexLabel(String ownerSexLabel) {
        this.ownerSexLabel = ownerSexLabel;
    }

    /**
     * Returns the key user by reference. This is a separate object from updateBy, though both are
     * UserBean.
     */
    public UserBean getKeyUser() {
        return keyUser;
    }

    public void setKeyUser(UserBean keyUser) {
        this.keyUser = keyUser;
    }

    /**
     * Reads the boolean whose property name, under these accessor names, is newRecord. It is false
     * until setNewRecord is called.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * Assigns without this. because the parameter is named newRecord. If the parameter were
     * renamed to isNewRecord, the line would assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * Same unqualified assignment as setNewRecord. It relies on the parameter name differing from
     * the field name.
     */
    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    /**
     * Reads the same public field that callers may also touch directly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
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

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Not derived from isFocus or followFocusStatus; each of the three is stored on its own.
     */
    public String getIsFocusStatus() {
        return isFocusStatus;
    }

    public void setIsFocusStatus(String isFocusStatus) {
        this.isFocusStatus = isFocusStatus;
    }

    /**
     * Returns the text as stored. It is not computed from rentExpireDate.
     */
    public String getRentExpireDateMillis() {
        return rentExpireDateMillis;
    }

    public void setRentExpireDateMillis(String rentExpireDateMillis) {
        this.rentExpireDateMillis = rentExpireDateMillis;
    }

    public String getFocusDateMillis() {
        return focusDateMillis;
    }

    public void setFocusDateMillis(String focusDateMillis) {
        this.focusDateMillis = focusDateMillis;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRentPaidWayLable() {
        return rentPaidWayLable;
    }

    public void setRentPaidWayLable(String rentPaidWayLable) {
        this.rentPaidWayLable = rentPaidWayLable;
    }

    /**
     * Date kept as unparsed text, so comparing validity dates is up to the caller.
     */
    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getForceFollowFlag() {
        return forceFollowFlag;
    }

    public void setForceFollowFlag(String forceFollowFlag) {
        this.forceFollowFlag = forceFollowFlag;
    }

    public String getForceCdTime() {
        return forceCdTime;
    }

    public void setForceCdTime(String forceCdTime) {
        this.forceCdTime = forceCdTime;
    }

    public String getForceViewFirst() {
        return forceViewFirst;
    }

    public void setForceViewFirst(String forceViewFirst) {
        this.forceViewFirst = forceViewFirst;
    }

    public String getForceOpenWindow() {
        return forceOpenWindow;
    }

    public void setForceOpenWindow(String forceOpenWindow) {
        this.forceOpenWindow = forceOpenWindow;
    }

    public String getFollowFocusStatus() {
        return followFocusStatus;
    }

    public void setFollowFocusStatus(String followFocusStatus) {
        this.followFocusStatus = followFocusStatus;
    }

    public String getClassificationLabel() {
        return classificationLabel;
    }

    public void setClassificationLabel(String classificationLabel) {
        this.classificationLabel = classificationLabel;
    }

    /**
     * estateName is a separate String; setting the estate object does not update it, and the
     * reverse is also true.
     */
    public EstateBean getEstate() {
        return estate;
    }

    public void setEstate(EstateBean estate) {
        this.estate = estate;
    }

    /**
     * unitName is stored separately from this BuildingBean, and neither is filled from the other.
     */
    public BuildingBean getBuilding() {
        return building;
    }

    public void setBuilding(BuildingBean building) {
        this.building = building;
    }

    public String getOwnerMarriageLabel() {
        return ownerMarriageLabel;
    }

    public void setOwnerMarriageLabel(String ownerMarriageLabel) {
        this.ownerMarriageLabel = ownerMarriageLabel;
    }

    public String getOwnerRelationshipLabel() {
        return ownerRelationshipLabel;
    }

    public void setOwnerRelationshipLabel(String ownerRelationshipLabel) {
        this.ownerRelationshipLabel = ownerRelationshipLabel;
    }

    /**
     * Stored as text; this class does no numeric work on price changes.
     */
    public String getRentPriceChange() {
        return rentPriceChange;
    }

    public void setRentPriceChange(String rentPriceChange) {
        this.rentPriceChange = rentPriceChange;
    }

    public String getSellPriceChange() {
        return sellPriceChange;
    }

    public void setSellPriceChange(String sellPriceChange) {
        this.sellPriceChange = sellPriceChange;
    }

    public ShHouseCommissionBean getHouseCommission() {
        return houseCommission;
    }

    public void setHouseCommission(ShHouseCommissionBean houseCommission) {
        this.houseCommission = houseCommission;
    }

    /**
     * These flat owner fields are declared after the methods and duplicate data that OwnerBean may
     * also hold. Nothing copies values between them.
     */
    private String ownerName;
    private String ownerSex;
    private String ownerPhone;

    /**
     * Reads the flat field, not owner, so it can differ from the name inside getOwner().
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerSex() {
        return ownerSex;
    }

    public void setOwnerSex(String ownerSex) {
        this.ownerSex = ownerSex;
    }

    /**
     * Reads the flat phone field, independent of linkmanPhone and of the nested owner.
     */
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }
}
