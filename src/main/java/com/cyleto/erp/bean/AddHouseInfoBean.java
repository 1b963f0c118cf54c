/*
 * Mutable form model for entering or changing a second-hand house listing. It has flat string
 * fields for layout, owner and key data, plus nested objects for estate, building, opening user,
 * key user, owner, commission terms and rent/sale status. Most string fields start as empty
 * strings and the nested objects are created with the bean, so a fresh form can be read field by
 * field. Commission and rent/sale data exist twice: once for the current values and once for a
 * requested change. Their getters rebuild a null object on demand and store it back.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class AddHouseInfoBean {
    public String isOpenHouseVerifyTruth = "";//	否开启人工核验 0为关闭,1为开启
    public String id = "";//		需补全


    public String houseId = "";//		房源编号


    public String companyId = "";//		区域公司ID
    public String houseType = ""; //		住宅类型
    public String usage = "";//		用途
    public String decorateModel = "";//		装修模式
    public String deliveryDate = "";//		交房日期
    public String unitName = "";//		所在单元
    public String floor = "";//		所在楼层
    public String houseNo = "";//		房间号
    public String keyReceipt = "";//		钥匙编号
    public String keyRemarks = "";//		钥匙备注
    public String attributionArea = "";//		区域属性
    public String classification = "";//		分类
    public String rentPaidWay = "";//		支付方式
    public String ownerRelationship = ""; //业主关系
    public String ownerMarriage = "";  //业主婚姻状况
    public String reason = "";
    /**
     * Has no default, so it stays null until setIsEntry is called.
     */
    private String isEntry;
    public String fieldSurveyUserId = "";

    /**
     * Reached only through setShHouseSchemes and getShHouseSchemes, whose names differ from the
     * field name.
     */
    private ShHouseSchemesBean schemes;

    public Estate estate = new Estate();//	楼盘表id

    public Building building = new Building();//	楼盘表组团id

    public OpenUser openUser = new OpenUser();//	开盘人id

    public String directionLabel = "";//	朝向翻译

    public String decorateModelLabel = "";//	装修模式翻译

    public String keyManagerId = "";//	钥匙管理员id

    public String keyManager = "";//	钥匙管理员name

    public String keyType = ""; //	钥匙类型 0本公司 1其它公司 2其它公司分店 3其它公司分部

    public String room = "";//	几房

    public String livingRoom = "";//	几厅

    public String kitchen = "";//	几厨

    public String toilet = "";//	几卫

    public String veranda = "";//	几阳台

    public String direction = "";//	朝向

    public String acreage = "";//	建筑面积

    public String area = "";//	实际面积

    public String address = "";//	详细地址

    public String remakes = "";//	其他信息

    public String photo = "";//	图纸照片

    public String photoOwner = "";//	业主身份证照片

    public String photoOwnerName = "";//	业主身份证姓名

    public String protectLevel = "";//	房源保护级别

    /**
     * Defaults to "1", so a new form treats the owner as not the submitter until the value is set
     * to "0".
     */
    public String ownerStatus = "1";//	业主身份是否为提交人 1不是，0是

    public String ownerPhone = "";//	业主电话

    public String ownerName = "";//	业主姓名

    public String ownerSex = "1";//	业主姓名性别

    public String ownerAge = "";//	业主年龄

    public String ownerIdNumber = "";//	业主身份证号

    public String ownerQqNum = "";//	业主qq号

    public String ownerWechat = "";//	业主微信号

    public String ownerRemarks = "";//	业主备注

    public String linkmanPhone = "";//	联系人电话

    /**
     * Kept as a separate instance from houseCommissionApply, so edits to the requested change
     * leave the current commission terms untouched.
     */
    private HouseCommission houseCommission = new HouseCommission();  //房源信息  详细委托

    private HouseCommission houseCommissionApply = new HouseCommission();//委托修改详细委托

    public KeyUser keyUser = new KeyUser();
    /**
     * Starts as null, unlike the neighbouring string fields.
     */
    public String keyRealRemarks;

    public Owner owner = new Owner();
    private HouseRentSale shHouseRentSale = new HouseRentSale();  //房源信息  租售情况

    private HouseRentSale shHouseRentSaleApply = new HouseRentSale();//申请修改 租售情况


    public String getIsEntry() {
        return isEntry;
    }

    public void setIsEntry(String isEntry) {
        this.isEntry = isEntry;
    }

    public void setShHouseSchemes(ShHouseSchemesBean shHouseSchemes) {
        this.schemes = shHouseSchemes;
    }

    public ShHouseSchemesBean getShHouseSchemes() {
        return schemes;
    }


    public void setShHouseRentSale(HouseRentSale shHouseRentSale) {
        this.shHouseRentSale = shHouseRentSale;
    }

    public void setShHouseRentSaleApply(HouseRentSale houseRentSaleApply){
        this.shHouseRentSaleApply = houseRentSaleApply;
    }

    public HouseRentSale getShHouseRentSale() {
        // Replaces a null field, for example after setShHouseRentSale(null), with a new empty
        // HouseRentSale and stores it. Later calls then return that same object, and changes made
        // through it stay in the bean.
        return shHouseRentSale==null?shHouseRentSale = new HouseRentSale():shHouseRentSale;
    }

    public HouseRentSale getShHouseRentSaleApply() {
        // Same lazy replacement as getShHouseRentSale, applied to the change-request copy.
        return shHouseRentSaleApply==null?shHouseRentSaleApply = new HouseRentSale():shHouseRentSaleApply;
    }

    public HouseCommission getHouseCommissionApply() {
        // Writes the field on every call. When the field was null, the new empty HouseCommission
        // is kept, so a caller can fill it in place.
        houseCommissionApply = houseCommissionApply==null?new HouseCommission():houseCommissionApply;
        return houseCommissionApply;
    }

    public HouseCommission getHouseCommission() {
        houseCommission = houseCommission==null?new HouseCommission():houseCommission;
        return houseCommission;
    }

    public void setHouseCommission(HouseCommission houseCommission) {
        this.houseCommission = houseCommission;
    }

    public void setHouseCommissionApply(HouseCommission houseCommissionApply) {
        this.houseCommissionApply = houseCommissionApply;
    }

    /**
     * Non-static inner class, so each instance is bound to an AddHouseInfoBean. Code outside this
     * class must create one as bean.new Estate(); the other inner classes here follow the same
     * rule.
     */
    public class Estate {
        public String id = "";
        public String estateName = "";
        public String attributionArea = "";
    }

    public class Building {
        public String id = "";
        public String name = "";
    }

    public class OpenUser {
        public String id = "";
        public String name = "";
    }

    public class KeyUser {
        public String id = "";
        public String name = "";
    }

    /**
     * status defaults to "1" and keyEntrust to "0". saleUnitPrice, salePrice, rentPrice and
     * rentPaidWay start as null. payTypeList starts as an empty ArrayList that callers add to.
     */
    public class HouseCommission {
        public String id = "";
        public void setId(String id){
            this.id = id;
        }
        public String commissionType = "";//1私盘 2公盘
        public String saleType = ""; //委托售价类型 1包价 2底价 3动态底价 4底价+佣金价
        public String payType = ""; //付佣方式 0 单边 1双边
        public List<String> payTypeList = new ArrayList<>(); //付佣方式 1全款 2按揭
        public String leasingPeriod = ""; //租售期
        public String tradeTerm = ""; //委托期
        public String status = "1"; //委托权限
        public String saleUnitPrice; //出售单价
        public String salePrice; //售价
        public String rentPrice; //租金
        public String rentPaidWay; //租金支付方式
        public String keyEntrust = "0";
    }

    /**
     * Several coded fields, such as openHome, requirement, appliances and furniture, are paired
     * with a Label field that holds their display text. id and otherMatching have no default and
     * start as null.
     */
    public class HouseRentSale {
        public String id;
        public String stairsType = ""; //所属梯户 1大户 2小户
        public String livingCondition = ""; //入住情况 0自住/空置 1在租
        public String openHome = ""; //可否开盘0置业1训盘
        public String openHomeLabel = "";
        public String rentalMode = ""; //租售方式
        public String requirement = ""; //装修要求
        public String requirementLabel = "";
        public String appliances = ""; //带入电器
        public String appliancesLabel = "";
        public String furniture = ""; //带入家具
        public String furnitureLabel = "";
        public String sellingIntention = ""; //销售意向
        public String sellingIntentionLabel = "";
        public String isSign = "";
        public String propertyRight = ""; //楼盘有无限制事项 0无 1有
        public String productionCertificate = ""; //房产证
        public String productionCertificateLabel = "";
        public String originalPurchasePrice = ""; //原购价
        public String mortgage = ""; //抵押情况
        public String coreSellingPoint = "";
        public String otherMatching;
    }

}
