/*
 * Holds the data for a property deal report form: house and contract details, sale or rent price,
 * lease terms, commission, the staff on the deal, both parties with their documents and addresses,
 * photo references, and a set of boolean flags. The create method returns an empty instance. The
 * two convertToSelf overloads build a filled instance from a detail response by reading its nested
 * ResultShDealReportBean field by field. Those two overloads follow the same mapping rules: coded
 * flags become Label pairs, one price slot is picked by the deal type, and the document number is
 * picked by the document type. Only the ThirdFromDetailBean overload also copies the handler,
 * department and hidden number, which it reads from the data level rather than from the report.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;

public class ViewAddSignThirdBean {

    /**
     * The five has* flags and the date-limit flag below all start as true, and neither converter
     * changes them. They are only changed through their setters, so a converted instance always
     * reports every flag as true until the caller sets it otherwise.
     */
    private boolean hasSelectSignUser = true;
    private boolean hasSelectDealUser = true;
    private boolean hasSelectBusinessType = true;
    private boolean hasEditContractNum = true;
    private boolean hasSelectHouse = true;
    private boolean hasLimitContractSignDate = true;// 是否限制合同签约日期
    //判断是否有信息认证
    private String isAuthentication;

    //签约日期
    private String contractSignDate;
    //合同编号
    private String contractSn;
    //房源编号
    private String houseNum;
    //创建日期
    private String createDate;
    /**
     * The Label value holds the report's deal type code and the label holds its display text. Both
     * converters also test that same code for "2" to decide whether the price goes into rentPrice
     * or dealPrice.
     */
    private Label businessType;

    /**
     * Filled from the report's house id number, while houseNum is filled from the house serial, so
     * the two must not be swapped when mapping.
     */
    private String houseDocumentNum;
    // 看房编码
    private String selectShowLookSn;
    // 看房编码id
    private String selectShowLookId;
    // 房源名称
    private String selectHouseName;
    // 房源名称id
    private String selectHouseId;
    //是否抵押
    private Label staging;
    /**
     * Filled from the report's notarization flag, not from any redemption field. As with staging,
     * it stays null when that flag is empty or null, and otherwise its label is "是" only for the
     * code "1".
     */
    private Label redemption;
    // 出售价格
    private String dealPrice;
    // 出租价格
    private String rentPrice;
    //房屋面积
    private String houseSize;
    //租期
    private String leaseEndDate;
    //支付方式
    private Label payType;
    /**
     * The Label's value and text come from the report's adjustTaxes code and its label.
     */
    private Label taxPayType;
    //租赁周期
    private Label leaseCycle;
    //楼盘地址
    private String addressDetail;
    //约定佣金
    private String commission;
    //期望佣金
    private String desireCommission;
    //对应业务员
    private String dealUserName;
    /**
     * Set together with dealUserName, and only when the report has a deal user object. Otherwise
     * both stay null.
     */
    private String dealUserId;
    //备案业务员
    private String signConfirmUserName;
    /**
     * Set together with signConfirmUserName, and only when the report has a sign user object.
     */
    private String signConfirmUserId;
    //出租人姓名
    private String ownerUserName;
    //出租人联系方式
    private String ownerUserPhone;
    //证件类型
    private Label ownerDocumentType;
    //证件号码
    private String ownerDocumentNum;
    //档案地址
    private String ownerIDCardAddress;

    /**
     * Filled from the owner's contact address, laAddress. It is kept apart from
     * ownerIDCardAddress, which is filled from laIdAddress.
     */
    private String ownerCommAddress;

    //购买人或承租人姓名
    private String buyUserName;
    /**
     * The buyer or tenant fields mirror the owner fields: a phone, a document type Label, a
     * document number picked by that type, an ID address and a contact address.
     */
    private String buyUserPhone;
    private Label buyDocumentType;
    private String buyDocumentNum;
    private String buyIDCardAddress;
    private String buyCommAddress;
    //房产证照片
    private String propertyPhoto;
    //购买人或者承租人身份证照片
    private String buIdentityPhoto;
    //出租人或售房人身份证照片
    private String laIdentityPhoto;
    //征信截图
    private String certifyDetailPhoto;
    //项目经纪人授权委托书
    private String proxyPhoto;
    //被授权人身份证
    private String assigneeIdPhoto;
    //房源合同
    private String contractPhoto;

    // 其他备注
    private String other;

    /**
     * Set only when the report carries a buyer object, so it can be null even when buyUserName is
     * filled from the plain buyer name.
     */
    private String buyUserId;
    /**
     * These three are copied from the response's data level, not from the deal report, and only by
     * the ThirdFromDetailBean overload. The other overload leaves them null.
     */
    private String personal;//经手人
    private String department;//部门
    private String hideNumber;//隐号



    /**
     * Returns a blank instance with every flag true and every other field null, for a form that
     * starts with no server data.
     */
    public static ViewAddSignThirdBean create() {
        return new ViewAddSignThirdBean();
    }

    /**
     * Maps a ThirdFromDetailBean response into a new instance. bean and bean.getData() must not be
     * null because both are dereferenced at once. A missing report is replaced by an empty one, so
     * later reads run on that object instead of on null. Optional nested objects (view, deal user,
     * sign user, buyer) are checked before use, so their fields simply stay null when absent. The
     * house object is read with no check, so the report is expected to carry one.
     */
    public static ViewAddSignThirdBean convertToSelf(ThirdFromDetailBean bean) {
        ViewAddSignThirdBean result = new ViewAddSignThirdBean();
        ThirdFromDetailBean.DataBean data = bean.getData();

        ResultShDealReportBean shDealReport = data.getShDealReport();
        // With this fallback, every report getter below runs on an empty object rather than on
        // null.
        if (shDealReport == null) shDealReport = new ResultShDealReportBean();

        // The authentication marker comes from the data level, so it is copied even when the
        // report itself was absent.
        result.setIsAuthentication(data.getIsAuthentication());

//        合同编号
        result.setContractSn(shDealReport.getContractSn());
//        房源编号
        result.setHouseNum(shDealReport.getHouseSn());
//        创建日期
        result.setCreateDate(shDealReport.getCreateDate());
//        房源名称
        result.setSelectHouseName(shDealReport.getHouseName());
//        房产证证件号
        result.setHouseDocumentNum(shDealReport.getHouseIdNumber());
//        业务类别
        result.setBusinessType(new Label()
                .setValue(shDealReport.getDealType())
                .setLabel(shDealReport.getDealTypeLabel()));

        // The viewing serial and id are copied only when the report has a view object. Without
        // one, both fields stay null.
        if (shDealReport.getView() != null) {
//          看房编码
            result.setSelectShowLookSn(shDealReport.getView().getSn());
            result.setSelectShowLookId(shDealReport.getView().getId());
        }


        // No null check guards getHouse(), unlike view, dealUser, signUser and buyer, so this line
        // relies on the report always holding a house.
        result.setSelectHouseId(shDealReport.getHouse().getId());
        //是否已经抵押
        if (!TextUtils.isEmpty(shDealReport.getIsMortgage())) {
            // A null or empty mortgage code leaves staging null. Any other code is kept as the
            // value, and its label is "是" only for "1" and "否" for everything else. For example,
            // "0" gives label "否" with value "0", and "1" gives "是" with value "1".
            result.setStaging(new Label()
                    .setLabel("1".equals(shDealReport.getIsMortgage()) ? "是" : "否")
                    .setValue(shDealReport.getIsMortgage()));
        }
        //是否已公证
        if (!TextUtils.isEmpty(shDealReport.getIsNotarization())) {
            // Same rule as the mortgage flag, applied to the notarization code: "1" gives "是", any
            // other non-empty code gives "否", and empty or null leaves redemption unset.
            result.setRedemption(new Label()
                    .setLabel("1".equals(shDealReport.getIsNotarization()) ? "是" : "否")
                    .setValue(shDealReport.getIsNotarization()));
        }
        //出租或出售金额
        if("2".equals(shDealReport.getDealType())){
            // A single report price fills exactly one slot. Deal type "2" puts it into rentPrice,
            // and any other type, including null, puts it into dealPrice. For example, type "1"
            // with price "500" sets dealPrice to "500" and leaves rentPrice null.
            result.setRentPrice(shDealReport.getDealPrice());
        }else {
            result.setDealPrice(shDealReport.getDealPrice());
        }
//        签约日期contractSignDate
        result.setContractSignDate(shDealReport.getDealDate());
//        房屋面积
        result.setHouseSize(shDealReport.getArea());
//        租期leaseEndDate
        result.setLeaseEndDate(shDealReport.getRentExpireDate());
//        支付方式payType
        result.setPayType(new Label()
                .setValue(shDealReport.getPayType())
                .setLabel(shDealReport.getPayTypeLabel()));
//        税费承担方taxPayType
        result.setTaxPayType(new Label()
                .setValue(shDealReport.getAdjustTaxes())
                .setLabel(shDealReport.getAdjustTaxesLabel()));
//        租赁周期leaseCycle
        result.setLeaseCycle(new Label()
                .setLabel(shDealReport.getLeasingPeriodLabel())
                .setValue(shDealReport.getLeasingPeriod()));
//        楼盘地址addressDetail
        result.setAddressDetail(shDealReport.getAddress());
//        约定佣金commission
        result.setCommission(shDealReport.getShoutBrokerage());
//        期望佣金desireCommission
        result.setDesireCommission(shDealReport.getExpectBrokerage());
//        对应业务员
        if (shDealReport.getDealUser() != null) {
            // Name and id are copied as a pair, and only when the report has a deal user object.
            result.setDealUserName(shDealReport.getDealUser().getName());
            result.setDealUserId(shDealReport.getDealUser().getId());
        }
//        备案业务员signConfirmUserId
        if (shDealReport.getSignUser() != null) {
            // Name and id are copied as a pair, and only when the report has a sign user object.
            result.setSignConfirmUserName(shDealReport.getSignUser().getName());
            result.setSignConfirmUserId(shDealReport.getSignUser().getId());
        }
//        出租人或售房人姓名
        result.setOwnerUserName(shDealReport.getLaName());
//        出租人或售房人电话
        result.setOwnerUserPhone(shDealReport.getLaPhone());
//        出租人证件类型
        result.setOwnerDocumentType(new Label()
                .setLabel(shDealReport.getLaDocumentTypeLabel())
                .setValue(shDealReport.getLaDocumentType()));
//        出租人证件号码
        if ("1".equals(shDealReport.getLaDocumentType())) {
            // The owner's document number comes from one of three report fields, chosen by the
            // document type code. "1" reads the passport field and "3" reads the business licence
            // field. Any other code, including null, falls through to the id number field.
            result.setOwnerDocumentNum(shDealReport.getLaPassport());
        } else if ("3".equals(shDealReport.getLaDocumentType())) {
            result.setOwnerDocumentNum(shDealReport.getLaBusinessLicense());
        } else {
            result.setOwnerDocumentNum(shDealReport.getLaIdNumber());
        }
//        出租人证件地址
        result.setOwnerIDCardAddress(shDealReport.getLaIdAddress());

        //        购买人或承租人姓名
        if (shDealReport.getBuyer() != null) {
            // When a buyer object exists, its name and the plain buyer name are both passed to
            // StrOperateUtils.handleEmptyData, which produces the shown name.
            result.setBuyUserName(StrOperateUtils.handleEmptyData(shDealReport.getBuyer().getName(), shDealReport.getBuName()));
        } else {
            // Without a buyer object, the plain buyer name from the report is used directly.
            result.setBuyUserName(shDealReport.getBuName());
        }
//        购买人或承租人电话
        result.setBuyUserPhone(shDealReport.getBuPhone());

//        购买人或承租人证件类型
        result.setBuyDocumentType(new Label()
                .setLabel(shDealReport.getBuDocumentTypeLabel())
                .setValue(shDealReport.getBuDocumentType()));

        //购买人或承租人证件号码
        if ("1".equals(shDealReport.getBuDocumentType())) {
            // Same rule as the owner document number: "1" reads the passport field, "3" reads the
            // business licence field, and any other code reads the id number field.
            result.setBuyDocumentNum(shDealReport.getBuPassport());
        } else if ("3".equals(shDealReport.getBuDocumentType())) {
            result.setBuyDocumentNum(shDealReport.getBuBusinessLicense());
        } else {
            result.setBuyDocumentNum(shDealReport.getBuIdNumber());
        }
//        购买人或承租人档案地址
        result.setBuyIDCardAddress(shDealReport.getBuIdAddress());
        //        出租人通讯地址
        result.setOwnerCommAddress(shDealReport.getLaAddress());
//      购买人或者承租人通讯地址
        result.setBuyCommAddress(shDealReport.getBuAddress());
//      房产证照片
        result.setPropertyPhoto(shDealReport.getPropertyPhoto());
//    购买人或承租人身份证照片
        result.setBuIdentityPhoto(shDealReport.getBuIdentityPhoto());
//    出租人或售房人身份证照片
        result.setLaIdentityPhoto(shDealReport.getLaIdentityPhoto());
//    征信截图
        result.setCertifyDetailPhoto(shDealReport.getCertifyDetailPhoto());
//    房源合同
        result.setContractPhoto(shDealReport.getContractPhoto());
//    其他备注
        result.setOther(shDealReport.getRemarks());
//    项目经纪人授权委托书证件
        result.setProxyPhoto(shDealReport.getProxyPhoto());
//    被授权人身份证
        result.setAssigneeIdPhoto(shDealReport.getAssigneeIdPhoto());

        //购买人或承租人id
        if (shDealReport.getBuyer() != null) {
            // The buyer id is taken only from the buyer object, so it stays null whenever that
            // object is missing.
            result.setBuyUserId(shDealReport.getBuyer().getId());
        }

        // These three come from the response data rather than from the report, so they are filled
        // even when the report was replaced by the empty fallback.
        result.setPersonal(data.getPersonal());
        result.setDepartment(data.getDepartment());
        result.setHideNumber(data.getHideNumber());

        // The returned instance keeps the default true flags, because no line above sets them.
        return result;
    }

    /**
     * Maps a ResultSignDetailBean response with the same rules as the ThirdFromDetailBean
     * overload. The same preconditions hold: non-null data and a report that holds a house. It
     * does not copy personal, department or hideNumber, so those stay null on the result.
     */
    public static ViewAddSignThirdBean convertToSelf(ResultSignDetailBean bean) {
        ViewAddSignThirdBean result = new ViewAddSignThirdBean();
        ResultSignDetailBean.DataBean data = bean.getData();

        ResultShDealReportBean shDealReport = data.getShDealReport();
        // The same empty-report fallback as the other overload, so only the nested objects checked
        // below can be missing safely.
        if (shDealReport == null) shDealReport = new ResultShDealReportBean();

        result.setIsAuthentication(data.getIsAuthentication());

//        合同编号
        result.setContractSn(shDealReport.getContractSn());
//        房源编号
        result.setHouseNum(shDealReport.getHouseSn());
//        创建日期
        result.setCreateDate(shDealReport.getCreateDate());
//        房源名称
        result.setSelectHouseName(shDealReport.getHouseName());
//        房产证证件号
        result.setHouseDocumentNum(shDealReport.getHouseIdNumber());
//        业务类别
        result.setBusinessType(new Label()
                .setValue(shDealReport.getDealType())
                .setLabel(shDealReport.getDealTypeLabel()));

        if (shDealReport.getView() != null) {
//          看房编码
            result.setSelectShowLookSn(shDealReport.getView().getSn());
            // Viewing serial and id are copied together, and only when a view object exists.
            result.setSelectShowLookId(shDealReport.getView().getId());
        }

        // The house is read without a check here as well, so the report must hold a house object.
        result.setSelectHouseId(shDealReport.getHouse().getId());
        //是否已经抵押
        if (!TextUtils.isEmpty(shDealReport.getIsMortgage())) {
            // "1" gives label "是", any other non-empty code gives "否", and an empty code leaves
            // staging null.
            result.setStaging(new Label()
                    .setLabel("1".equals(shDealReport.getIsMortgage()) ? "是" : "否")
                    .setValue(shDealReport.getIsMortgage()));
        }
        //是否已公证
        if (!TextUtils.isEmpty(shDealReport.getIsNotarization())) {
            // The notarization code follows the same "1" means "是" rule, and redemption stays null
            // when the code is empty.
            result.setRedemption(new Label()
                    .setLabel("1".equals(shDealReport.getIsNotarization()) ? "是" : "否")
                    .setValue(shDealReport.getIsNotarization()));
        }
        //出租或出售金额
        if("2".equals(shDealReport.getDealType())){
            // Deal type "2" routes the price into rentPrice, and every other type routes it into
            // dealPrice, so only one of the two is ever set.
            result.setRentPrice(shDealReport.getDealPrice());
        }else {
            result.setDealPrice(shDealReport.getDealPrice());
        }
//        签约日期contractSignDate
        result.setContractSignDate(shDealReport.getDealDate());
//        房屋面积
        result.setHouseSize(shDealReport.getArea());
//        租期leaseEndDate
        result.setLeaseEndDate(shDealReport.getRentExpireDate());
//        支付方式payType
        result.setPayType(new Label()
                .setValue(shDealReport.getPayType())
                .setLabel(shDealReport.getPayTypeLabel()));
//        税费承担方taxPayType
        result.setTaxPayType(new Label()
                .setValue(shDealReport.getAdjustTaxes())
                .setLabel(shDealReport.getAdjustTaxesLabel()));
//        租赁周期leaseCycle
        result.setLeaseCycle(new Label()
                .setLabel(shDealReport.getLeasingPeriodLabel())
                .setValue(shDealReport.getLeasingPeriod()));
//        楼盘地址addressDetail
        result.setAddressDetail(shDealReport.getAddress());
//        约定佣金commission
        result.setCommission(shDealReport.getShoutBrokerage());
//        期望佣金desireCommission
        result.setDesireCommission(shDealReport.getExpectBrokerage());
//        对应业务员
        if (shDealReport.getDealUser() != null) {
            // Copied only when the deal user object is present.
            result.setDealUserName(shDealReport.getDealUser().getName());
            result.setDealUserId(shDealReport.getDealUser().getId());
        }
//        备案业务员signConfirmUserId
        if (shDealReport.getSignUser() != null) {
            // Copied only when the sign user object is present.
            result.setSignConfirmUserName(shDealReport.getSignUser().getName());
            result.setSignConfirmUserId(shDealReport.getSignUser().getId());
        }
//        出租人或售房人姓名
        result.setOwnerUserName(shDealReport.getLaName());
//        出租人或售房人电话
        result.setOwnerUserPhone(shDealReport.getLaPhone());
//        出租人证件类型
        result.setOwnerDocumentType(new Label()
                .setLabel(shDealReport.getLaDocumentTypeLabel())
                .setValue(shDealReport.getLaDocumentType()));
//        出租人证件号码
        if ("1".equals(shDealReport.getLaDocumentType())) {
            // "1" selects the passport field and "3" selects the business licence field. Any other
            // code uses the id number field.
            result.setOwnerDocumentNum(shDealReport.getLaPassport());
        } else if ("3".equals(shDealReport.getLaDocumentType())) {
            result.setOwnerDocumentNum(shDealReport.getLaBusinessLicense());
        } else {
            result.setOwnerDocumentNum(shDealReport.getLaIdNumber());
        }
//        出租人证件地址
        result.setOwnerIDCardAddress(shDealReport.getLaIdAddress());

        //        购买人或承租人姓名
        if (shDealReport.getBuyer() != null) {
            // With a buyer object, the name is resolved by StrOperateUtils.handleEmptyData from
            // the buyer's name and the plain buyer name. Without one, the plain buyer name is used
            // as is.
            result.setBuyUserName(StrOperateUtils.handleEmptyData(shDealReport.getBuyer().getName(), shDealReport.getBuName()));
        } else {
            result.setBuyUserName(shDealReport.getBuName());
        }
//        购买人或承租人电话
        result.setBuyUserPhone(shDealReport.getBuPhone());

//        购买人或承租人证件类型
        result.setBuyDocumentType(new Label()
                .setLabel(shDealReport.getBuDocumentTypeLabel())
                .setValue(shDealReport.getBuDocumentType()));

        //购买人或承租人证件号码
        if ("1".equals(shDealReport.getBuDocumentType())) {
            // The buyer's document number follows the same selection: "1" passport, "3" business
            // licence, anything else the id number.
            result.setBuyDocumentNum(shDealReport.getBuPassport());
        } else if ("3".equals(shDealReport.getBuDocumentType())) {
            result.setBuyDocumentNum(shDealReport.getBuBusinessLicense());
        } else {
            result.setBuyDocumentNum(shDealReport.getBuIdNumber());
        }
//        购买人或承租人档案地址
        result.setBuyIDCardAddress(shDealReport.getBuIdAddress());
        //        出租人通讯地址
        result.setOwnerCommAddress(shDealReport.getLaAddress());
//      购买人或者承租人通讯地址
        result.setBuyCommAddress(shDealReport.getBuAddress());
//      房产证照片
        result.setPropertyPhoto(shDealReport.getPropertyPhoto());
//    购买人或承租人身份证照片
        result.setBuIdentityPhoto(shDealReport.getBuIdentityPhoto());
//    出租人或售房人身份证照片
        result.setLaIdentityPhoto(shDealReport.getLaIdentityPhoto());
//    征信截图
        result.setCertifyDetailPhoto(shDealReport.getCertifyDetailPhoto());
//    项目经纪人授权委托书证件
        result.setProxyPhoto(shDealReport.getProxyPhoto());
//    被授权人身份证
        result.setAssigneeIdPhoto(shDealReport.getAssigneeIdPhoto());
//    房源合同
        result.setContractPhoto(shDealReport.getContractPhoto());
//    其他备注
        result.setOther(shDealReport.getRemarks());

        //购买人或承租人id
        if (shDealReport.getBuyer() != null) {
            // Set only from the buyer object, as in the other overload.
            result.setBuyUserId(shDealReport.getBuyer().getId());
        }

        // Unlike the ThirdFromDetailBean overload, the handler, department and hidden number are
        // left null here.
        return result;
    }

    /**
     * This flag's reader uses an is prefix, while the other flag readers use getHas, so code that
     * reads flags by accessor name has to use both forms.
     */
    public boolean isHasLimitContractSignDate() {
        return hasLimitContractSignDate;
    }

    public void setHasLimitContractSignDate(boolean hasLimitContractSignDate) {
        this.hasLimitContractSignDate = hasLimitContractSignDate;
    }

    public void setHasSelectSignUser(boolean hasSelectSignUser) {
        this.hasSelectSignUser = hasSelectSignUser;
    }

    /**
     * Returns the stored flag, which defaults to true and is never changed by the converters.
     */
    public boolean getHasSelectSignUser() {
        return hasSelectSignUser;
    }

    public void setHasSelectDealUser(boolean hasSelectDealUser) {
        this.hasSelectDealUser = hasSelectDealUser;
    }

    public boolean getHasSelectDealUser() {
        return hasSelectDealUser;
    }

    public void setHasSelectBusinessType(boolean hasSelectBusinessType) {
        this.hasSelectBusinessType = hasSelectBusinessType;
    }

    public boolean getHasSelectBusinessType() {
        return hasSelectBusinessType;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setBusinessType(Label businessType) {
        this.businessType = businessType;
    }

    /**
     * Value is the deal type code and label is its text. The code "2" is the one that routes the
     * price into rentPrice.
     */
    public Label getBusinessType() {
        return businessType;
    }
    public void setSelectShowLookSn(String selectShowLookSn) {
        this.selectShowLookSn = selectShowLookSn;
    }

    public String getSelectShowLookSn() {
        return selectShowLookSn;
    }
    public void setSelectShowLookId(String selectShowLookId) {
        this.selectShowLookId = selectShowLookId;
    }

    /**
     * Null when the converted report had no view object.
     */
    public String getSelectShowLookId() {
        return selectShowLookId;
    }
    public void setSelectHouseName(String selectHouseName) {
        this.selectHouseName = selectHouseName;
    }

    public String getSelectHouseName() {
        return selectHouseName;
    }
    public void setSelectHouseId(String selectHouseId) {
        this.selectHouseId = selectHouseId;
    }
    /**
     * Taken from the report's house id during conversion.
     */
    public String getSelectHouseId() {
        return selectHouseId;
    }
    /**
     * The converters leave this null when the mortgage code is empty, so readers must allow for a
     * missing Label.
     */
    public void setStaging(Label staging) {
        this.staging = staging;
    }
    public Label getStaging() {
        return staging;
    }
    /**
     * Null after conversion when the notarization code was empty.
     */
    public void setRedemption(Label redemption) {
        this.redemption = redemption;
    }

    public Label getRedemption() {
        return redemption;
    }
    public void setHouseDocumentNum(String houseDocumentNum) {
        this.houseDocumentNum = houseDocumentNum;
    }

    public String getHouseDocumentNum() {
        return houseDocumentNum;
    }
    /**
     * Filled by the converters only when the deal type is not "2". Otherwise it stays null.
     */
    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealPrice() {
        return dealPrice;
    }
    /**
     * Filled by the converters only when the deal type is exactly "2".
     */
    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }
    public String getRentPrice() {
        return rentPrice;
    }
    /**
     * Taken from the report's deal date.
     */
    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }
    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getHouseSize() {
        return houseSize;
    }
    /**
     * Taken from the report's rent expiry date.
     */
    public void setLeaseEndDate(String leaseEndDate) {
        this.leaseEndDate = leaseEndDate;
    }

    public String getLeaseEndDate() {
        return leaseEndDate;
    }
    public void setPayType(Label payType) {
        this.payType = payType;
    }

    public Label getPayType() {
        return payType;
    }
    public void setTaxPayType(Label taxPayType) {
        this.taxPayType = taxPayType;
    }

    public Label getTaxPayType() {
        return taxPayType;
    }
    public void setLeaseCycle(Label leaseCycle) {
        this.leaseCycle = leaseCycle;
    }

    public Label getLeaseCycle() {
        return leaseCycle;
    }
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDetail() {
        return addressDetail;
    }
    /**
     * Holds the report's shoutBrokerage value, while desireCommission holds expectBrokerage.
     */
    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission() {
        return commission;
    }
    public void setDesireCommission(String desireCommission) {
        this.desireCommission = desireCommission;
    }

    public String getDesireCommission() {
        return desireCommission;
    }
    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getDealUserName() {
        return dealUserName;
    }
    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserId() {
        return dealUserId;
    }
    public void setSignConfirmUserName(String signConfirmUserName) {
        this.signConfirmUserName = signConfirmUserName;
    }

    public String getSignConfirmUserName() {
        return signConfirmUserName;
    }
    public void setSignConfirmUserId(String signConfirmUserId) {
        this.signConfirmUserId = signConfirmUserId;
    }

    public String getSignConfirmUserId() {
        return signConfirmUserId;
    }
    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }
    public void setOwnerUserPhone(String ownerUserPhone) {
        this.ownerUserPhone = ownerUserPhone;
    }

    public String getOwnerUserPhone() {
        return ownerUserPhone;
    }
    public void setOwnerDocumentType(Label ownerDocumentType) {
        this.ownerDocumentType = ownerDocumentType;
    }

    public Label getOwnerDocumentType() {
        return ownerDocumentType;
    }

    /**
     * The converters fill this from the passport, business licence or id number field, depending
     * on the owner's document type code.
     */
    public void setOwnerDocumentNum(String ownerDocumentNum) {
        this.ownerDocumentNum = ownerDocumentNum;
    }

    public String getOwnerDocumentNum() {
        return ownerDocumentNum;
    }
    /**
     * Taken from laIdAddress. The owner's contact address is stored separately in
     * ownerCommAddress.
     */
    public void setOwnerIDCardAddress(String ownerIDCardAddress) {
        this.ownerIDCardAddress = ownerIDCardAddress;
    }

    public String getOwnerIDCardAddress() {
        return ownerIDCardAddress;
    }
    /**
     * The converters fill this through handleEmptyData when a buyer object exists, and from the
     * plain buyer name otherwise.
     */
    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getBuyUserName() {
        return buyUserName;
    }
    public void setBuyUserPhone(String buyUserPhone) {
        this.buyUserPhone = buyUserPhone;
    }

    public String getBuyUserPhone() {
        return buyUserPhone;
    }
    public void setBuyDocumentType(Label buyDocumentType) {
        this.buyDocumentType = buyDocumentType;
    }

    public Label getBuyDocumentType() {
        return buyDocumentType;
    }
    /**
     * The converters fill this from one of three report fields, chosen by the buyer's document
     * type code.
     */
    public void setBuyDocumentNum(String buyDocumentNum) {
        this.buyDocumentNum = buyDocumentNum;
    }

    public String getBuyDocumentNum() {
        return buyDocumentNum;
    }
    public void setBuyIDCardAddress(String buyIDCardAddress) {
        this.buyIDCardAddress = buyIDCardAddress;
    }

    public String getBuyIDCardAddress() {
        return buyIDCardAddress;
    }

    public String getOwnerCommAddress() {
        return ownerCommAddress;
    }

    /**
     * Fed from the owner's contact address, laAddress.
     */
    public void setOwnerCommAddress(String ownerCommAddress) {
        this.ownerCommAddress = ownerCommAddress;
    }

    /**
     * Fed from the buyer's contact address, buAddress.
     */
    public void setBuyCommAddress(String buyCommAddress) {
        this.buyCommAddress = buyCommAddress;
    }

    public String getBuyCommAddress() {
        return buyCommAddress;
    }

    public void setPropertyPhoto(String propertyPhoto) {
        this.propertyPhoto = propertyPhoto;
    }

    public String getPropertyPhoto() {
        return propertyPhoto;
    }

    public void setBuIdentityPhoto(String buIdentityPhoto) {
        this.buIdentityPhoto = buIdentityPhoto;
    }

    public String getBuIdentityPhoto() {
        return buIdentityPhoto;
    }

    public void setLaIdentityPhoto(String laIdentityPhoto) {
        this.laIdentityPhoto = laIdentityPhoto;
    }

    public String getLaIdentityPhoto() {
        return laIdentityPhoto;
    }

    public void setCertifyDetailPhoto(String certifyDetailPhoto) {
        this.certifyDetailPhoto = certifyDetailPhoto;
    }

    public String getCertifyDetailPhoto() {
        return certifyDetailPhoto;
    }

    public void setProxyPhoto(String proxyPhoto) {
        this.proxyPhoto = proxyPhoto;
    }

    public String getProxyPhoto() {
        return proxyPhoto;
    }

    public void setAssigneeIdPhoto(String assigneeIdPhoto) {
        this.assigneeIdPhoto = assigneeIdPhoto;
    }

    public String getAssigneeIdPhoto() {
        return assigneeIdPhoto;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    /**
     * The converters call this only when the report has a buyer object.
     */
    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    /**
     * Defaults to true, and no converter changes it.
     */
    public boolean getHasEditContractNum() {
        return hasEditContractNum;
    }

    public void setHasEditContractNum(boolean hasEditContractNum) {
        this.hasEditContractNum = hasEditContractNum;
    }

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Defaults to true, like the other selection flags.
     */
    public boolean getHasSelectHouse() {
        return hasSelectHouse;
    }

    public void setHasSelectHouse(boolean hasSelectHouse) {
        this.hasSelectHouse = hasSelectHouse;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    /**
     * Fed from the report's remarks field.
     */
    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public String getPersonal() {
        return personal;
    }

    /**
     * Filled only by the ThirdFromDetailBean overload, from the response's data level.
     */
    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHideNumber() {
        return hideNumber;
    }

    /**
     * Filled only by the ThirdFromDetailBean overload. The ResultSignDetailBean overload leaves it
     * null.
     */
    public void setHideNumber(String hideNumber) {
        this.hideNumber = hideNumber;
    }
}
