/*
 * Holds one house listing record as plain mutable state. It covers identity and audit data,
 * location (store, estate, building, unit, floor, number), layout and area, owner contact details,
 * key custody, focus and protection state, and nested beans for commission, entrust, rent/sale and
 * verification. Nearly every value is a String, including counts, areas, dates and millisecond
 * timestamps, so callers must parse them. Raw codes sit beside separate label strings and plain
 * dates beside millis twins, and setters only assign, so nothing here keeps such pairs in step.
 * The only derived value is the boolean isVerify() test.
 */
package com.cyleto.erp.bean;

/**
 * No constructor is declared, so the implicit one leaves every reference field null and
 * isNewRecord false until setters or a mapper fill them; callers reading nested beans such as
 * estate, owner or houseCommission must handle null.
 */
public class ShHouseBean {
    //唯一标识
    private String              id;
    //是否为新记录
    private boolean             isNewRecord;
    //所属用户
    private CreateByBean        createBy;
    //创建时间
    private String              createDate;
    //更新时间
    private String              updateDate;

    //编号
    private String              sn;
    //门店
    private CompanyBean         companyId;
    //小区
    private ShEstateBean        estate;
    //楼栋
    private BuildingBean        building;
    //单元名
    private String              unitName;
    //楼层
    private String              floor;
    //房号
    private String              houseNo;
    //业主照片
    private String              photoOwner;
    //室
    private String              room;
    //厅
    private String              livingRoom;
    //卫
    private String              toilet;
    //阳台
    private String              veranda;
    //厨
    private String              kitchen;
    //朝向
    private String              direction;
    //面积
    private String              acreage;
    //图片
    private String              photo;
    //是否委托
    private String              isEntrust;
    //是否关注
    private String              isFocus;
    //关注日期
    private String              focusDate;
    //房源备注
    private String              remakes;
    //业主状态
    private String              ownerStatus;
    //业主
    private OwnerBean           owner;
    //来源
    private String              sourceName;
    //业主姓名
    private String              ownerName;
    //业主性别
    private String              ownerSex;
    //业主电话
    private String              ownerPhone;
    //业主身份证号码
    private String              ownerIdNumber;
    //业主地址
    private String              address;
    //QQ号码
    private String              ownerQqNum;
    //微信号码
    private String              ownerWechat;
    //业主备注
    private String              ownerRemarks;
    //核验状态
    private String              isVerify;
    /**
     * Held apart from the isVerify code string: isVerify() reads only that string, and setting
     * this bean never changes it.
     */
    private VerifyUser          verifyUser;


    //委托单佣金方式
    private ShHouseCommissionBean houseCommission;

    /**
     * A bare id string, unlike the nested beans around it; no lookup or check against houseEntrust
     * happens here.
     */
    private String houseCollectId;
    //收楼委托单
    private HouseEntrustBean   houseEntrust;
    /**
     * Kept by reference: getShHouseRentSale returns this same object, so changes a caller makes to
     * it show through this record.
     */
    private ShHouseRentSaleBean shHouseRentSale;
    /**
     * Separate from ownerPhone and from the nested owner bean; no code here copies a number
     * between them.
     */
    private String linkmanPhone;

    //实际房源用途
    private String              usage;
    //房源是否有人值守
    private String              isLeave;
    //备案
    private String record;
    //钥匙类型
    private String keyType;
    //钥匙管理者
    private String keyManager;
    /**
     * Paired with keyManager above, but the two setters are independent, so a caller changing the
     * manager must set both to keep them matching.
     */
    private String keyManagerId;
    //钥匙备注
    private String keyRemarks;
    //钥匙实际情况
    private String keyRealRemarks;
    //钥匙异常原因
    private String keyTypeExce;
    //钥匙申领人
    private UserBean keyUser;
    //钥匙收据
    private String keyReceipt;
    //关注维护截止时间
    private String focusKeepDate;
    //关注状态
    private String isFocusStatus;
    //关注日期（毫秒）
    private String focusDateMillis;
    //租赁到期时间（毫秒）
    private String rentExpireDateMillis;

    /**
     * Display text for classification below. Like the other label fields, it is filled by whoever
     * builds the bean and never derived here from the code.
     */
    private String classificationLabel;

    private String classification ;
    /**
     * A String, so any age comparison or arithmetic needs parsing by the caller; null and
     * non-numeric text are stored as given.
     */
    private String ownerAge;
    /**
     * A second floor value next to floor; both are free text and no check here orders them.
     */
    private String floorEnd;
    //警戒级别
    private String protectLevel;
    /**
     * Display text for protectLevel; setProtectLevel does not refresh it, so the two are set
     * together or the label goes stale.
     */
    private String protectLevelLabel;
    //警戒到期时间
    private String protectDate;
    //户型翻译字段
    private String houseTypeLabel;
    //租赁付款方式翻译字段
    private String rentPaidWayLable;
    //租赁到期时间
    private String rentExpireDate;

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    //朝向翻译字段
    private String directionLabel;
    //实际用途翻译字段
    private String usageLabel;
    //业主状态翻译字段
    private String ownerStatusLabel;
    //装修设施
    private String decorateModel;
    //装修设施翻译字段
    private String decorateModelLabel;

    public String getKeyManagerId() {
        return keyManagerId;
    }

    public void setKeyManagerId(String keyManagerId) {
        this.keyManagerId = keyManagerId;
    }

    //交付日期
    private String deliveryDate;

    //关注人
    private UserBean focusUser;

    // 业主与联系人关系标签
    private String ownerRelationshipLabel;

    // 业主婚姻状态标签
    private String ownerMarriageLabel;

    //拓展 开放人
    private UserBean openUser;

    // 权属区域
    private String attributionArea;

    // 业主状态备注
    private String statusNote;


    //委托类型
    private String consigner;
    //独家委托单权属信息
    private String consignerStatus;
    //独家委托人姓名
    private String consignerName;

    //房源勘察人员名字
    private String fieldSurveyUserName;

    //浏览量
    private String hits;

    /**
     * Both this and sysArea use SysRoadAreaBean. The getter getSysroad, with a lower-case r, gives
     * bean tools the property name sysroad rather than sysRoad.
     */
    private SysRoadAreaBean sysroad;
    private SysRoadAreaBean sysArea;
    /**
     * Only stored and returned; nothing in this bean reads it to limit what any getter hands out.
     */
    private String viewFlag; //数据查看权限

    //业主照片信息中的姓名与状态
    private String photoOwnerName;
    private String photoOwnerStatus;

    public String getKeyTypeExce() {
        return keyTypeExce;
    }

    public void setKeyTypeExce(String keyTypeExce) {
        this.keyTypeExce = keyTypeExce;
    }

    public String getPhotoOwnerName() {
        return photoOwnerName;
    }
    public void setPhotoOwnerName(String photoOwnerName) {
        this.photoOwnerName = photoOwnerName;
    }

    public String getPhotoOwnerStatus() {
        return photoOwnerStatus;
    }
    public void setPhotoOwnerStatus(String photoOwnerStatus) {
        this.photoOwnerStatus = photoOwnerStatus;
    }

    /**
     * This pair and isIsNewRecord/setIsNewRecord read and write the same field. Under JavaBeans
     * naming this pair exposes a property newRecord and the other isNewRecord, so a serializer may
     * emit both keys with the same value.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public VerifyUser getVerifyUser() {
        return verifyUser;
    }

    public void setVerifyUser(VerifyUser verifyUser) {
        this.verifyUser = verifyUser;
    }

    public String getHouseCollectId() {
        return houseCollectId;
    }

    public void setHouseCollectId(String houseCollectId) {
        this.houseCollectId = houseCollectId;
    }

    public ShHouseRentSaleBean getShHouseRentSale() {
        return shHouseRentSale;
    }

    public void setShHouseRentSale(ShHouseRentSaleBean shHouseRentSale) {
        this.shHouseRentSale = shHouseRentSale;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getKeyReceipt() {
        return keyReceipt;
    }

    public void setKeyReceipt(String keyReceipt) {
        this.keyReceipt = keyReceipt;
    }

    public String getKeyRemarks() {
        return keyRemarks;
    }

    public void setKeyRemarks(String keyRemarks) {
        this.keyRemarks = keyRemarks;
    }

    public SysRoadAreaBean getSysroad() {
        return sysroad;
    }

    public void setSysroad(SysRoadAreaBean sysroad) {
        this.sysroad = sysroad;
    }

    public SysRoadAreaBean getSysArea() {
        return sysArea;
    }

    public void setSysArea(SysRoadAreaBean sysArea) {
        this.sysArea = sysArea;
    }


    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }


    public String getIsFocusStatus() {
        return isFocusStatus;
    }

    public void setIsFocusStatus(String isFocusStatus) {
        this.isFocusStatus = isFocusStatus;
    }


    /**
     * Kept as a String beside focusDate; setFocusDate does not recompute it, so a caller that
     * relies on the two agreeing must set both.
     */
    public String getFocusDateMillis() {
        return focusDateMillis;
    }

    public void setFocusDateMillis(String focusDateMillis) {
        this.focusDateMillis = focusDateMillis;
    }

    /**
     * Same rule as focusDateMillis: rentExpireDate and this value are set independently and never
     * converted into each other here.
     */
    public String getRentExpireDateMillis() {
        return rentExpireDateMillis;
    }

    public void setRentExpireDateMillis(String rentExpireDateMillis) {
        this.rentExpireDateMillis = rentExpireDateMillis;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public void setConsignerName(String consignerName) {
        this.consignerName = consignerName;
    }

    public String getConsignerStatus() {
        return consignerStatus;
    }

    public void setConsignerStatus(String consignerStatus) {
        this.consignerStatus = consignerStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same field as isNewRecord(). A mapper using the key isNewRecord lands on this pair, one
     * using newRecord lands on setNewRecord, and the last write wins.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns a CompanyBean, while ShHouseCommissionBean keeps companyId as a plain String, so
     * code moving the value between the two must convert between the forms.
     */
    public CompanyBean getCompanyId() {
        return companyId;
    }

    public void setCompanyId(CompanyBean companyId) {
        this.companyId = companyId;
    }

    public ShEstateBean getEstate() {
        return estate;
    }

    public void setEstate(ShEstateBean estate) {
        this.estate = estate;
    }

    /**
     * estateName is declared at the end of the class, which Java allows for fields used in
     * methods. It is independent of estate, so setting the nested estate does not fill this name.
     */
    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public BuildingBean getBuilding() {
        return building;
    }

    public void setBuilding(BuildingBean building) {
        this.building = building;
    }

    /**
     * houseType, also declared at the end, is a raw value beside houseTypeLabel and the separate
     * room, livingRoom, toilet, veranda and kitchen strings; none of them is derived from the
     * others.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getPhotoOwner() {
        return photoOwner;
    }

    public void setPhotoOwner(String photoOwner) {
        this.photoOwner = photoOwner;
    }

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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * A String, so a caller computing with the area must parse it and handle null or non-numeric
     * text.
     */
    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    /**
     * Flags such as isEntrust, isFocus and isLeave are Strings, not booleans, so any test must
     * compare text and treat null on its own.
     */
    public String getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(String isEntrust) {
        this.isEntrust = isEntrust;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getFocusDate() {
        return focusDate;
    }

    public void setFocusDate(String focusDate) {
        this.focusDate = focusDate;
    }

    /**
     * The bean property name is remakes, exactly as spelled, so a mapper filling this field must
     * use that key.
     */
    public String getRemakes() {
        return remakes;
    }

    public void setRemakes(String remakes) {
        this.remakes = remakes;
    }

    public String getOwnerStatus() {
        return ownerStatus;
    }

    public void setOwnerStatus(String ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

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
     * Returns the nested owner by reference. ownerName, ownerPhone and the other flat owner fields
     * are separate values that nothing here syncs with it.
     */
    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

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

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerIdNumber() {
        return ownerIdNumber;
    }

    public void setOwnerIdNumber(String ownerIdNumber) {
        this.ownerIdNumber = ownerIdNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getOwnerWechat() {
        return ownerWechat;
    }

    public void setOwnerWechat(String ownerWechat) {
        this.ownerWechat = ownerWechat;
    }

    public String getOwnerRemarks() {
        return ownerRemarks;
    }

    public void setOwnerRemarks(String ownerRemarks) {
        this.ownerRemarks = ownerRemarks;
    }

    /**
     * Returns the commission bean itself, not a copy, so edits through the returned object change
     * this record's commission data.
     */
    public ShHouseCommissionBean getHouseCommission() {
        return houseCommission;
    }

    public void setHouseCommission(ShHouseCommissionBean houseCommission) {
        this.houseCommission = houseCommission;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public UserBean getOpenUser() {
        return openUser;
    }

    public void setOpenUser(UserBean openUser) {
        this.openUser = openUser;
    }

    public String getAttributionArea() {
        return attributionArea;
    }

    public void setAttributionArea(String attributionArea) {
        this.attributionArea = attributionArea;
    }

    public HouseEntrustBean getHouseEntrust() {
        return houseEntrust;
    }

    public void setHouseEntrust(HouseEntrustBean houseEntrust) {
        this.houseEntrust = houseEntrust;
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

    public String getOwnerAge() {
        return ownerAge;
    }

    public void setOwnerAge(String ownerAge) {
        this.ownerAge = ownerAge;
    }

    public String getStatusNote() {
        return statusNote;
    }

    public void setStatusNote(String statusNote) {
        this.statusNote = statusNote;
    }

    public UserBean getKeyUser() {
        return keyUser;
    }

    public void setKeyUser(UserBean keyUser) {
        this.keyUser = keyUser;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getClassificationLabel() {
        return classificationLabel;
    }

    public void setClassificationLabel(String classificationLabel) {
        this.classificationLabel = classificationLabel;
    }

    public String getFloorEnd() {
        return floorEnd;
    }

    public void setFloorEnd(String floorEnd) {
        this.floorEnd = floorEnd;
    }

    /**
     * Bean tools name this property rentPaidWayLable, as spelled here, while ShHouseCommissionBean
     * exposes rentPaidWayLabel; a mapper copying one into the other must bridge the two keys.
     */
    public String getRentPaidWayLable() {
        return rentPaidWayLable;
    }

    public void setRentPaidWayLable(String rentPaidWayLable) {
        this.rentPaidWayLable = rentPaidWayLable;
    }

    /**
     * Plain date text kept apart from rentExpireDateMillis; neither setter updates the other.
     */
    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }


    public UserBean getFocusUser() {
        return focusUser;
    }

    public void setFocusUser(UserBean focusUser) {
        this.focusUser = focusUser;
    }

    public String getFocusKeepDate() {
        return focusKeepDate;
    }

    public void setFocusKeepDate(String focusKeepDate) {
        this.focusKeepDate = focusKeepDate;
    }

    /**
     * Returns the raw stored code. Under JavaBeans the boolean isVerify() exposes a property
     * verify and this getter a property isVerify, so both may appear when the bean is serialized.
     */
    public String getIsVerify() {
        return isVerify;
    }

    /**
     * 判断当前是否被核实
     */
    public boolean isVerify() {
        // Calls equals on the literal rather than on the field, so a null isVerify gives false
        // instead of throwing. For example "2" yields true, while "1", "" or null all yield false.
        return "2".equals(this.isVerify);
    }

    /**
     * Changing this code is the only way to flip isVerify(); verifyUser is left untouched.
     */
    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public String getOwnerRelationshipLabel() {
        return ownerRelationshipLabel;
    }

    public void setOwnerRelationshipLabel(String ownerRelationshipLabel) {
        this.ownerRelationshipLabel = ownerRelationshipLabel;
    }

    public String getOwnerMarriageLabel() {
        return ownerMarriageLabel;
    }

    public void setOwnerMarriageLabel(String ownerMarriageLabel) {
        this.ownerMarriageLabel = ownerMarriageLabel;
    }

    public String getFieldSurveyUserName() {
        return fieldSurveyUserName;
    }

    public void setFieldSurveyUserName(String fieldSurveyUserName) {
        this.fieldSurveyUserName = fieldSurveyUserName;
    }

    /**
     * Kept as a String, so counting or sorting by views needs the caller to parse it.
     */
    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getKeyManager() {
        return keyManager;
    }

    public void setKeyManager(String keyManager) {
        this.keyManager = keyManager;
    }

    public String getKeyRealRemarks() {
        return keyRealRemarks;
    }

    public void setKeyRealRemarks(String keyRealRemarks) {
        this.keyRealRemarks = keyRealRemarks;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    //楼盘名
    private String estateName;
    //户型
    private String houseType;
}
