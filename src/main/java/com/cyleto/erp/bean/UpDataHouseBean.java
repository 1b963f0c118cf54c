/*
 * Models one house record as a tree of Serializable value objects. The outer bean holds a company
 * object, three flag strings, a ShHouse and a schemes bean. ShHouse in turn holds the estate, the
 * road and area records, the building, the key and open users, the owner, the rent/sale details
 * and a HouseCommission. Several getters substitute a default when a field is null: a fresh object
 * that is not stored, an empty object that is created and stored, or an empty string. Which of
 * these a getter uses decides whether edits made through its result stick, so check the getter
 * before writing into the tree.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field stops bytes written by the earlier shape from being read back. Serializing an
 * instance throws NotSerializableException if a non-null companyId, schemes bean or nested Owner
 * is of a type that does not implement Serializable.
 */
public class UpDataHouseBean implements Serializable {
    /**
     * Read through getCompanyId, which never returns null but does not keep the object it
     * substitutes.
     */
    private  CompanyId companyId;
    /**
     * Stored as given, null included; only getIsEstateManage turns null or empty text into "".
     */
    private String isEstateManage;//是否小区管理
    /**
     * Unlike isEstateManage, this field and isAuthentication are returned exactly as stored, so
     * callers may see null.
     */
    private String isOpenHouseVerifyTruth;//是否开启房源验真
    private String isAuthentication;//是否认证房源
    private ShHouse shHouse;
    /**
     * Returned as stored, so getShHouseSchemes can return null, unlike getShHouse.
     */
    private ShHouseSchemesBean shHouseSchemes;

    public String getIsOpenHouseVerifyTruth() {
        return isOpenHouseVerifyTruth;
    }

    public void setIsOpenHouseVerifyTruth(String isOpenHouseVerifyTruth) {
        this.isOpenHouseVerifyTruth = isOpenHouseVerifyTruth;
    }

    /**
     * Accepts null, after which getShHouse goes back to handing out a new empty ShHouse on each
     * call.
     */
    public void setShHouse(ShHouse shHouse) {
        this.shHouse = shHouse;
    }
    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either comes back as ""
     * and callers can call equals or length on the result without a null check; a value such as
     * "Y" is returned unchanged.
     */
    public String getIsEstateManage() {
        return TextUtils.isEmpty(isEstateManage)?"":isEstateManage;
    }

    public void setIsEstateManage(String isEstateManage) {
        this.isEstateManage = isEstateManage;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public ShHouseSchemesBean getShHouseSchemes() {
        return shHouseSchemes;
    }

    public void setShHouseSchemes(ShHouseSchemesBean shHouseSchemes) {
        this.shHouseSchemes = shHouseSchemes;
    }
    /**
     * When the field is null, each call builds a new CompanyId and does not assign it back, so two
     * calls return two different objects and values set on either are lost; setCompanyId is the
     * only way to keep one.
     */
    public CompanyId getCompanyId() {
        return companyId==null?new CompanyId():companyId;
    }

    public void setCompanyId(CompanyId companyId) {
        this.companyId = companyId;
    }

    /**
     * Same unstored fallback as getCompanyId: with shHouse null, getShHouse().setId(...) changes a
     * throwaway object, and a later getShHouse().getId() returns null. ShHouse's own getEstate,
     * getOwner and similar getters behave differently because they store what they create.
     */
    public ShHouse getShHouse() {
        return shHouse==null?new ShHouse():shHouse;
    }


    /**
     * Every field is a String, including the fee, ratio and parking ones, so numbers arrive and
     * leave as text and nothing here parses them. When ShHouse.getEstate creates one on demand,
     * every getter on it returns null until it is filled.
     */
    public static class Estate implements Serializable {
        private  String id;//	小区id
        private String estateName;//	小区名称
        private String address;//	小区地址
        private String photo;//	小区图片
        /**
         * Held apart from photo; no method here joins the two values.
         */
        private String addPrefixphoto;//	小区图片前缀
        private String attributionArea;//	小区所属行政区域
        private String waterRate;//水费
        private String electricity;//电费
        private String propertyFee;//物管费
        private String plotRatio;//容积率
        private String parking;//停车位
        private String traffic;//交通
        private String surrounding;//	周边环境
        /**
         * One String rather than a list; how several names share it is left to whoever writes and
         * reads the value.
         */
        private String officeNames;//入驻门店


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAttributionArea() {
            return attributionArea;
        }

        public void setAttributionArea(String attributionArea) {
            this.attributionArea = attributionArea;
        }

        public String getAddPrefixphoto() {
            return addPrefixphoto;
        }

        public void setAddPrefixphoto(String addPrefixphoto) {
            this.addPrefixphoto = addPrefixphoto;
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

        public String getSurrounding() {
            return surrounding;
        }

        public void setSurrounding(String surrounding) {
            this.surrounding = surrounding;
        }

        public String getOfficeNames() {
            return officeNames;
        }

        public void setOfficeNames(String officeNames) {
            this.officeNames = officeNames;
        }
    }
    /**
     * Fields are public with no accessors, so code reads and writes id and name directly.
     * ShHouse.getOpenUser stores an instance with both fields null when none was set, so edits
     * made to it persist.
     */
    public static class OpenUser implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Public fields as in OpenUser, but ShHouse.getKeyUser returns a new, unstored instance when
     * none was set, so assigning fields on that result has no lasting effect.
     */
    public static class KeyUser implements Serializable {
        public String id;
        public String name;
        public String loginFlag;
        public String age;
        /**
         * Renaming this field changes the Java-serialized form of KeyUser along with every direct
         * access to it.
         */
        public String nameWithotStatus;     //不加入职状态的名字
    }
    /**
     * ShHouse uses this type for two separate fields, sysroad and sysArea. The parent id fields
     * are plain Strings, and nothing here resolves them or splits the multi-id newParentIds value.
     */
    public static class SysRoadArea implements Serializable {
        private String id;//	街道/行政区域id
        private String name;//	街道/行政区域名称
        /**
         * Held as text, so ordering by String comparison puts "10" before "9"; numeric order needs
         * the value parsed first.
         */
        private String sort;//	排序
        private String fullname;//	街道/行政区域全路径名称
        private String parentId;//	上级街道/行政区域id
        private String newParentId;//	小区所属街道id
        private String newParentIds;//小区所属街道全路径id
        private String newId;//	小区所属行政区域id


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getNewParentId() {
            return newParentId;
        }

        public void setNewParentId(String newParentId) {
            this.newParentId = newParentId;
        }

        public String getNewParentIds() {
            return newParentIds;
        }

        public void setNewParentIds(String newParentIds) {
            this.newParentIds = newParentIds;
        }

        public String getNewId() {
            return newId;
        }

        public void setNewId(String newId) {
            this.newId = newId;
        }
    }
    /**
     * whereFloor has no initializer, and the empty Building that ShHouse.getBuilding creates
     * leaves it null, so a null check must come before iterating.
     */
    public static class Building implements Serializable {
        public String id;
        public String name;//	楼栋名称
        public List<String> whereFloor;
    }
    /**
     * Most String fields start as "", so a freshly built instance, such as the fallback from
     * ShHouse.getShHouseRentSale, reads as empty text rather than null for them. id, rentalMode,
     * otherMatching, coreSellingPoint, originalPurchasePrice and mortgage have no initializer and
     * start as null.
     */
    public static  class HouseRentSale implements Serializable {
        public String id;
        /**
         * Java deserialization restores each field from the stream without re-running these
         * initializers, so a null that was written out comes back as null despite the "" default.
         */
        public String requirement ="";        //租客要求
        public String requirementLabel ="";
        public String rentalMode;           //租赁方式
        public String livingCondition ="";    //居住情况
        public String livingConditionLabel ="";  //居住情况label
        public String openHome ="";           //开门情况
        public String openHomeLabel =""; //开门情况label
        public String furniture ="";          //家私
        public String furnitureLabel ="";      //家私label
        public String appliances ="";         //家电
        public String appliancesLabel ="";     //家电label
        public String otherMatching;
        public String coreSellingPoint;        //卖点
        public String sellingIntention ="";   //售卖意向
        public String sellingIntentionLabel ="";      //售卖意向label
        public String isSign ="";             //是否签约
        public String propertyRight ="";      //产权性质
        public String propertyRightLabel  ="";  //产权性质label
        /**
         * Text with no default, whereas the prices in HouseCommission are BigDecimal.
         */
        public String originalPurchasePrice;    //原购价
        public String mortgage;                 //抵押
        public String productionCertificate ="";  //证书年限
        public String productionCertificateLabel ="";  //证书年限label
        public String stairsType ="";         //楼梯类型
        public String stairsTypeLabel ="";    //楼梯类型label
    }

    /**
     * The getters fall into three groups. Plain getters may return null. getEstate, getOpenUser,
     * getSysroad, getSysArea, getBuilding and getOwner create, store and return an empty object,
     * so later edits stick. getShHouseRentSale, getHouseCommission and getKeyUser return a new
     * object that is not stored.
     */
    public static class ShHouse implements Serializable {
        private String id;//房源Id
        private String usage;//用途
        private String usageLabel;//用途label

        private String houseType;//户型
        private String houseTypeLabel;//户型label

        private String decorateModel;//装修等级
        private String decorateModelLabel;//装修等级label

        private String houseNo;//门牌号
        private String floor;//楼层
        /**
         * Primitive double, so an area that was never set reads as 0.0 and cannot be told apart
         * from a real zero; fractional values such as 0.1 are held as binary approximations.
         */
        private double acreage;//房源面积
        private String estateName;//小区名称
        private String unitName;//座栋号
        private String deliveryDate;//交房日期
        /**
         * These counts are text, so any arithmetic has to parse them and handle null or empty
         * values first.
         */
        private String room;//户型：房间数
        private String livingRoom;//户型：客厅数
        private String toilet;//户型：卫生间数
        private String veranda;//户型：阳台数
        private String kitchen;//户型：厨房数
        private String direction;//朝向
        private String directionLabel;//朝向label
        private String address;//地址
        private String handlehouseNo;//委托书编号
        private String keyReceipt;//钥匙收据
        private String keyManager;
        private String keyManagerId;

        private String remakes;//备注(委托备注)

        private String keyRemarks;//钥匙备注
        private String keyRealRemarks;//实际放置钥匙备注
        //Y 是店长 N 不是
        private String isManager;
        //保护期结束日期
        private String protectEnddate;
        private String sourceName;//客源名称
        private String photo;//图片
        private String photoOwner;//委托书图片
        private String photoOwnerName;//委托书图片名称

        private String ownerName; //户主名字
        private String ownerAge; //户主年龄
        private String ownerSex;
        private String ownerPhone; //户主电话
        private String ownerQqNum;//户主QQ号码
        private String ownerWechat; //户主微信号码
        private String payTypeLabel;
        private String consignerName; //委托人姓名
        private String protectLevel; //保密等级
        private String ownerStatus;//户籍地类型
        private String ownerStatusLabel;
        /**
         * Public with a getter but no setter, so writers assign the field directly. The same holds
         * for rentPaidWayLable, ownerRelationship, ownerRelationshipLabel and ownerMarriage, while
         * ownerMarriageLabel and reason have no accessor at all.
         */
        public String rentPaidWay;//租金支付方式
        /**
         * Spelled "Lable", unlike the other label fields, and getRentPaidWayLable repeats that
         * spelling, so a rename has to change both together.
         */
        public String rentPaidWayLable;
        public String ownerRelationship;//与委托人的关系
        public String ownerRelationshipLabel;
        public String ownerMarriage; //户主婚姻状况
        public String ownerMarriageLabel; //户主婚姻状况label
        public String reason; //删除原因



        private OpenUser openUser;
        private KeyUser keyUser;

        /**
         * getOwner creates and stores a new Owner when this is null.
         */
        private Owner owner;
        //房源出租销售信息
        private HouseRentSale shHouseRentSale;
        private Estate estate;
        private Building building;
        private SysRoadArea sysroad;
        private String ownerRemarks;
        private String linkmanPhone;
        /**
         * Has a setter and a fallback getter; reading through getHouseCommission before anything
         * is set gives an object that is not kept.
         */
        private HouseCommission houseCommission;
        private String classification;//0 住宅 1 商铺
        private String classificationLabel;//住宅或者商铺
        private String isHouseManager;//是否负责人(Y:是       N:否)
        private String attributionArea;//所属行政区域
        /**
         * Same type as sysroad but created and stored separately, so filling one never fills the
         * other.
         */
        private SysRoadArea sysArea;
        private String ownerIdNumber;
        private String keyType;
        private String fieldSurveyUserId; //实勘员

        public String getFieldSurveyUserId() {
            return fieldSurveyUserId;
        }

        public void setFieldSurveyUserId(String fieldSurveyUserId) {
            this.fieldSurveyUserId = fieldSurveyUserId;
        }

        public String getRentPaidWayLable() {
            return rentPaidWayLable;
        }

        public String getRentPaidWay() {
            return rentPaidWay;
        }

        public String getOwnerRelationship() {
            return ownerRelationship;
        }

        public String getOwnerRelationshipLabel() {
            return ownerRelationshipLabel;
        }

        /**
         * When unset, returns a new HouseRentSale that is not stored. Its "" defaults keep most
         * text reads non-null, but writes to it are lost unless the object is passed to
         * setShHouseRentSale.
         */
        public HouseRentSale getShHouseRentSale() {
            return shHouseRentSale==null?new HouseRentSale():shHouseRentSale;
        }

        public void setShHouseRentSale(HouseRentSale shHouseRentSale) {
            this.shHouseRentSale = shHouseRentSale;
        }
        public String getOwnerMarriage() {
            return ownerMarriage;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        /**
         * Creates and stores an empty Estate on the first call when unset, so later calls return
         * the same object and fields set on it persist. A side effect is that even a read turns a
         * null estate into a non-null one, and a later serialization then writes an empty Estate
         * instead of null.
         */
        public Estate getEstate() {
            if (estate==null){
                estate=new Estate();
            }
            return estate;
        }

        public void setEstate(Estate estate) {
            this.estate = estate;
        }

        /**
         * Same create-and-store pattern as getEstate, so a read alone leaves openUser non-null.
         */
        public OpenUser getOpenUser() {
            if (openUser==null){
                openUser=new OpenUser();
            }
            return openUser;
        }

        public void setOpenUser(OpenUser openUser) {
            this.openUser = openUser;
        }

        /**
         * Created and stored on first read like getEstate; independent of the instance returned by
         * getSysArea.
         */
        public SysRoadArea getSysroad() {
            if (sysroad==null){
                sysroad=new SysRoadArea();
            }
            return sysroad;
        }

        public void setSysroad(SysRoadArea sysroad) {
            this.sysroad = sysroad;
        }

        /**
         * Created and stored on first read like getSysroad, but kept in its own field.
         */
        public SysRoadArea getSysArea() {
            if (sysArea==null){
                sysArea=new SysRoadArea();
            }
            return sysArea;
        }

        public void setSysArea(SysRoadArea sysArea) {
            this.sysArea = sysArea;
        }

        /**
         * Stores an empty Building when unset; its whereFloor list is still null afterwards.
         */
        public Building getBuilding() {
            if (building==null){
                building=new Building();
            }
            return building;
        }

        public void setBuilding(Building building) {
            this.building = building;
        }

        /**
         * Creates and stores a new Owner when unset, like getEstate.
         */
        public Owner getOwner() {
            if (owner==null){
                owner=new Owner();
            }
            return owner;
        }

        public void setOwner(Owner owner) {
            this.owner = owner;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getHouseTypeLabel() {
            return houseTypeLabel;
        }

        public void setHouseTypeLabel(String houseTypeLabel) {
            this.houseTypeLabel = houseTypeLabel;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getUsageLabel() {
            return usageLabel;
        }

        public void setUsageLabel(String usageLabel) {
            this.usageLabel = usageLabel;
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
        public String getAttributionArea() {
            return attributionArea;
        }

        public void setAttributionArea(String attributionArea) {
            this.attributionArea = attributionArea;
        }
        public String getHandlehouseNo() {
            return handlehouseNo;
        }

        public void setHandlehouseNo(String handlehouseNo) {
            this.handlehouseNo = handlehouseNo;
        }

        public void setKeyUser(KeyUser keyUser) {
            this.keyUser = keyUser;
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

        public String getDirectionLabel() {
            return directionLabel;
        }

        public void setDirectionLabel(String directionLabel) {
            this.directionLabel = directionLabel;
        }

        public double getAcreage() {
            return acreage;
        }

        public void setAcreage(double acreage) {
            this.acreage = acreage;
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

        public String getProtectLevel() {
            return protectLevel;
        }

        public void setProtectLevel(String protectLevel) {
            this.protectLevel = protectLevel;
        }
        public String getOwnerStatus() {
            return ownerStatus;
        }

        public void setOwnerStatus(String ownerStatus) {
            this.ownerStatus = ownerStatus;
        }

        public String getOwnerStatusLabel() {
            return ownerStatusLabel;
        }

        public void setOwnerStatusLabel(String ownerStatusLabel) {
            this.ownerStatusLabel = ownerStatusLabel;
        }

        public String getPhotoOwner() {
            return photoOwner;
        }

        public void setPhotoOwner(String photoOwner) {
            this.photoOwner = photoOwner;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setHouseCommission(HouseCommission houseCommission) {
            this.houseCommission = houseCommission;
        }


        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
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

        public String getOwnerAge() {
            return ownerAge;
        }

        public void setOwnerAge(String ownerAge) {
            this.ownerAge = ownerAge;
        }

        public String getOwnerIdNumber() {
            return ownerIdNumber;
        }

        public void setOwnerIdNumber(String ownerIdNumber) {
            this.ownerIdNumber = ownerIdNumber;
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

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        public String getClassification() {
            return classification;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public String getClassificationLabel() {
            return classificationLabel;
        }

        public void setClassificationLabel(String classificationLabel) {
            this.classificationLabel = classificationLabel;
        }

        public String getIsHouseManager() {
            return isHouseManager;
        }

        public void setIsHouseManager(String isHouseManager) {
            this.isHouseManager = isHouseManager;
        }

        public String getIsManager() {
            return isManager;
        }

        public void setIsManager(String isManager) {
            this.isManager = isManager;
        }

        public String getProtectEnddate() {
            return protectEnddate;
        }

        public void setProtectEnddate(String protectEnddate) {
            this.protectEnddate = protectEnddate;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }
        public String getPhotoOwnerName() {
            return photoOwnerName;
        }

        public void setPhotoOwnerName(String photoOwnerName) {
            this.photoOwnerName = photoOwnerName;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }
        /**
         * Falls back to a new, unstored HouseCommission. On that object the commission-type,
         * sale-type and status label getters and the three price getters return "", while the
         * other getters return null.
         */
        public HouseCommission getHouseCommission() {
            return houseCommission==null?new HouseCommission():houseCommission;
        }

        /**
         * Unlike getOpenUser, this does not store its fallback: two calls while keyUser is null
         * give two distinct objects, and fields set on either are dropped.
         */
        public KeyUser getKeyUser() {
            return keyUser==null?new KeyUser():keyUser;
        }

        public String getKeyRealRemarks() {
            return keyRealRemarks;
        }

        public void setKeyRealRemarks(String keyRealRemarks) {
            this.keyRealRemarks = keyRealRemarks;
        }

        public String getKeyManager() {
            return keyManager;
        }

        public void setKeyManager(String keyManager) {
            this.keyManager = keyManager;
        }

        public String getKeyManagerId() {
            return keyManagerId;
        }

        public void setKeyManagerId(String keyManagerId) {
            this.keyManagerId = keyManagerId;
        }

        public String getKeyType() {
            return keyType;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }

    }


    /**
     * Prices are stored as BigDecimal, but each price getter returns a String built by
     * concatenation, which calls BigDecimal.toString and keeps the scale: a price set as new
     * BigDecimal("1500000.00") reads back as "1500000.00".
     */
    public static  class HouseCommission implements Serializable {
        private String id;//	佣金信息id
        private String commissionType;//	委托类型
        private String commissionTypeLabel;//	委托类型label
        private String saleType;//	销售方式
        private String saleTypeLabel;//	销售方式label
        private BigDecimal salePrice;//	售价
        private BigDecimal saleUnitPrice;//	售单价
        private String payType;//	佣金交付方式
        /**
         * Independent of payType: setting one never updates the other. The setter keeps the list
         * it is given and the getter returns that same reference, so a caller's later changes to
         * the list show up here.
         */
        private List<String> payTypeList;//	佣金交付方式List
        private String payTypeLabel;//	佣金交付方式label
        private BigDecimal rentPrice;//	租金
        private String leasingPeriod;//	租赁期
        private String leasingPeriodLabel;//	租赁期label
        private String tradeTerm;//	付款方式
        private String tradeTermLabel;//	付款方式label
        private String status;//	房源委托信息状态
        private String statusLabel;//	房源委托信息状态label
        private String updateDate;//	信息编辑日期
        private String  keyEntrust;

        public void setId(String id) {
            this.id = id;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setCommissionTypeLabel(String commissionTypeLabel) {
            this.commissionTypeLabel = commissionTypeLabel;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public void setSaleTypeLabel(String saleTypeLabel) {
            this.saleTypeLabel = saleTypeLabel;
        }

        public void setSalePrice(BigDecimal salePrice) {
            this.salePrice = salePrice;
        }

        public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
            this.saleUnitPrice = saleUnitPrice;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayTypeList(List<String> payTypeList) {
            this.payTypeList = payTypeList;
        }

        public void setRentPrice(BigDecimal rentPrice) {
            this.rentPrice = rentPrice;
        }

        public void setLeasingPeriod(String leasingPeriod) {
            this.leasingPeriod = leasingPeriod;
        }

        public void setLeasingPeriodLabel(String leasingPeriodLabel) {
            this.leasingPeriodLabel = leasingPeriodLabel;
        }

        public void setTradeTerm(String tradeTerm) {
            this.tradeTerm = tradeTerm;
        }

        public void setTradeTermLabel(String tradeTermLabel) {
            this.tradeTermLabel = tradeTermLabel;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setKeyEntrust(String keyEntrust) {
            this.keyEntrust = keyEntrust;
        }

        public String getId() {
            return id;
        }

        public String getCommissionType() {
            return commissionType;
        }

        /**
         * Null or empty text becomes "". getSaleTypeLabel and getStatusLabel do the same, while
         * getPayTypeLabel, getLeasingPeriodLabel and getTradeTermLabel return null as stored.
         */
        public String getCommissionTypeLabel() {
            return TextUtils.isEmpty(commissionTypeLabel)?"":commissionTypeLabel;
        }

        public String getSaleType() {
            return saleType;
        }

        public String getSaleTypeLabel() {
            return TextUtils.isEmpty(saleTypeLabel)?"":saleTypeLabel;
        }

        /**
         * Returns "" only when the field is null. Because toString may switch to exponent form, a
         * value built as new BigDecimal("1E+4") reads back as "1E+4", not "10000".
         */
        public String getSaleUnitPrice() {
            return saleUnitPrice==null?"":saleUnitPrice+"";
        }

        public String getPayType() {
            return payType;
        }
        /**
         * Returns the stored list or null; there is no empty-list fallback like the "" one the
         * label getters use.
         */
        public List<String> getPayTypeList() {
            return payTypeList;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getLeasingPeriod() {
            return leasingPeriod;
        }

        public String getLeasingPeriodLabel() {
            return leasingPeriodLabel;
        }

        public String getTradeTerm() {
            return tradeTerm;
        }

        public String getTradeTermLabel() {
            return tradeTermLabel;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return TextUtils.isEmpty(statusLabel)?"":statusLabel;
        }


        public String getUpdateDate() {
            return updateDate;
        }

        public String getKeyEntrust() {
            return keyEntrust;
        }

        /**
         * Follows the same null-to-"" rule as getSaleUnitPrice. A zero price still prints as "0",
         * or "0.00" at scale 2, so "" always means the field is null.
         */
        public String getSalePrice() {
            return salePrice==null?"": salePrice+"";
        }

        /**
         * Gives "" only for a null rentPrice; otherwise it returns the BigDecimal's toString text,
         * scale included.
         */
        public String getRentPrice() {
            return rentPrice==null?"": rentPrice+"";
        }

    }
}
