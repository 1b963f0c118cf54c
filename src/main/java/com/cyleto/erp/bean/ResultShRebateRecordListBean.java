/*
 * Models a list-style result whose data member wraps one summary and a list of records, all as
 * plain JavaBean-style holders with no logic beyond storing values. ResultShRebateRecordListBean
 * extends BaseListBean and adds data, a DataBean that carries start and end times, a money total
 * text, a data type text and a List of ListBean entries. Each ListBean holds a large set of text
 * fields, two primitive flags, nested objects of other bean types, a nested ViewBean and three
 * untyped lists, and ViewBean in turn holds a HouseLookStringentionBean. Every accessor reads or
 * writes exactly one field with no checks, conversion or copying, so no call order is required and
 * every reference field stays null until its setter runs.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single member, data, to what BaseListBean supplies; besides that reference it holds no
 * state of its own and performs no validation on it.
 */
public class ResultShRebateRecordListBean extends BaseListBean {

    /**
     * Null until setData runs, so callers reading getData().getList() must check both levels; a
     * result whose data was never set yields null here rather than an empty DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so edits made through the returned object
     * change this result as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is; passing null clears the data, and later edits to the
     * passed object stay visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Summary holder for one result: a time range, a type text, a money total text and the records
     * list. Nothing here derives countMoney from the entries in list or checks the range against
     * entry dates, so each value is whatever was last set, and changing the list alone leaves
     * countMoney unchanged.
     */
    public static class DataBean {
        /**
         * Both time bounds are plain text with no parsing or ordering check, so an endTime earlier
         * than startTime, or an empty string, is stored unchanged.
         */
        private String endTime;
        private String countMoney;
        private String startTime;
        /**
         * Kept as text; no set of allowed values is enforced here, so any string, including null,
         * is accepted by setDataType.
         */
        private String dataType;
        /**
         * Null when never set, which differs from an empty list; a loop over getList() without a
         * null check throws NullPointerException in that case.
         */
        private List<ListBean> list;

        public String getStartTime() {
            return startTime;
        }

        /**
         * Accepts any text; it is not compared with endTime when stored.
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Hands out the stored list reference, so adding or removing entries through it changes
         * this DataBean directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list without copying; if the caller later clears that list, this
         * DataBean sees the cleared list too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns the total as text, for example "1200.50"; turning it into a number is left to
         * the caller, and new BigDecimal with null or with an empty string both throw there, so
         * those cases need handling first.
         */
        public String getCountMoney() {
            return countMoney;
        }

        /**
         * Accepts any text, including values that are not numbers; no format check happens on
         * store.
         */
        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }
    }

    /**
     * One record in the list: identifiers, party and property details, document and photo fields,
     * workflow and receipt values, nested beans and untyped lists. Many values come in pairs of a
     * raw field and a matching Label field, such as dealType and dealTypeLabel or status and
     * statusLabel; the two are stored separately and no accessor keeps them in step, so setting
     * one leaves the other as it was.
     */
    public static class ListBean {
        /**
         * Held as text and never generated here; a new ListBean has a null id until setId runs.
         */
        private String id;
        /**
         * Primitive flags start as false and cannot be null, so a record where the value was never
         * supplied reads the same as one explicitly set to false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Plain text with no tie to other fields; nothing here builds it from houseName or any
         * other value.
         */
        private String showName;
        /**
         * 备注信息
         */
        private String remarks;
        /**
         * 创建者
         */
        private CreateByBean createBy;
        /**
         * 创建时间
         */
        private String createDate;
        /**
         * 更新者
         */
        private UserBean updateBy;
        /**
         * 更新时间
         */
        private String updateDate;
        /**
         * Reference to an ActBean held as given; this class neither creates nor inspects it, so it
         * is null unless setAct is called.
         */
        private ActBean act;
        /**
         * 业务流水号
         */
        private String sn;
        /**
         * 流程实例ID
         */
        private String processInstanceId;
        /**
         * 公司
         */
        private CompanyBean company;
        /**
         * 合同流水号
         */
        private String contractSn;
        /**
         * 房源
         */
        private HouseBean house;
        /**
         * 房源编号
         */
        private String houseIdNumber;
        /**
         * 成交类型
         */
        private String dealType;
        /**
         * 成交时间
         */
        private String dealDate;
        /**
         * 产权费调整
         */
        private String adjustTaxes;
        /**
         * 租赁期限
         */
        private String leasingPeriod;
        /**
         * 付款方式
         */
        private String payType;
        /**
         * 地址
         */
        private String address;
        /**
         * 成交人
         */
        private UserBean dealUser;
        /**
         * 出租人姓名
         */
        private String laName;
        /**
         * 出租人电话
         */
        private String laPhone;
        /**
         * 出租人证件类型
         */
        private String laDocumentType;
        /**
         * 出租人证件编号
         */
        private String laDocumentId;
        /**
         * 出租人身份证号
         */
        private String laIdNumber;
        /**
         * 出租人护照
         */
        private String laPassport;
        /**
         * 出租人营业执照
         */
        private String laBusinessLicense;
        /**
         * 出租人地址
         */
        private String laAddress;
        /**
         * 房源名称
         */
        private String houseName;
        /**
         * 房源编号
         */
        private String houseSn;
        /**
         * 成交价
         */
        private String dealPrice;
        /**
         * 面积
         */
        private String area;
        /**
         * 出租人身份证地址
         */
        private String laIdAddress;
        /**
         * 买受人
         */
        private BuyerBean buyer;
        /**
         * 买受人姓名
         */
        private String buName;
        /**
         * 买受人手机
         */
        private String buPhone;
        /**
         * 买受人证件类型
         */
        private String buDocumentType;
        /**
         * 买受人证件编号
         */
        private String buDocumentId;
        /**
         * 买受人身份证号
         */
        private String buIdNumber;
        /**
         * 买受人护照
         */
        private String buPassport;
        /**
         * 买受人营业执照
         */
        private String buBusinessLicense;
        /**
         * 买受人地址
         */
        private String buAddress;
        /**
         * 买受人身份证地址
         */
        private String buIdAddress;
        /**
         * 买受人身份证
         */
        private String buIdentityPhoto;
        /**
         * 出租人身份证
         */
        private String laIdentityPhoto;
        /**
         * 房产证
         */
        private String propertyPhoto;
        /**
         * 合同
         */
        private String contractPhoto;
        /**
         * 证书详情图
         */
        private String certifyDetailPhoto;
        /**
         * 流程状态
         */
        private String status;
        /**
         * 业务员证件正面
         */
        private String assigneeIdPhoto;
        /**
         * 收据
         */
        private ResultReceiptBean buReceipt;
        /**
         * 收据
         */
        private ResultReceiptBean laReceipt;
        /**
         * Stored apart from the laReceipt object above; setting the id does not load or replace
         * that object, and setting the object does not update this id, so the two can disagree.
         */
        private String laReceiptId;
        /**
         * 租赁到期日期
         */
        private String rentExpireDate;
        /**
         * 签约人
         */
        private UserBean signUser;
        /**
         * 喊佣
         */
        private String shoutBrokerage;
        /**
         * 预计佣金
         */
        private String expectBrokerage;
        /**
         * 审核通过时间
         */
        private String auditPassTime;
        /**
         * 委托书
         */
        private String proxyPhoto;
        /**
         * 是否老数据
         */
        private String isOldData;
        /**
         * Same rule as laReceiptId: kept separately from buReceipt, with no accessor linking the
         * id and the object.
         */
        private String buReceiptId;
        /**
         * 买受人证件类型
         */
        private String buDocumentTypeLabel;
        /**
         * 是否抵押
         */
        private String isMortgageLabel;
        /**
         * 是否公证
         */
        private String isNotarizationLabel;
        /**
         * 出租人证件类型
         */
        private String laDocumentTypeLabel;
        /**
         * 付款方式
         */
        private String payTypeLabel;
        /**
         * 租赁期限
         */
        private String leasingPeriodLabel;
        /**
         * 收据状态
         */
        private String receiptStatus;
        /**
         * 收据状态
         */
        private String receiptStatusLabel;
        /**
         * 成交类型
         */
        private String dealTypeLabel;
        /**
         * 证书编号 (权证编号)
         */
        private String warrantsId;
        /**
         * 流程状态
         */
        private String statusLabel;
        /**
         * 是否抵押
         */
        private String isMortgage;
        /**
         * 是否公证
         */
        private String isNotarization;
        /**
         * 是否调整产权费
         */
        private String adjustTaxesLabel;
        /**
         * 签约标识
         */
        private String signFlag;
        /**
         * 房源名称
         */
        private String convertHouseName;
        /**
         * 成交价
         */
        private String convertDealPrice;
        /**
         * 导出付款方式
         */
        private String exprotPayType;
        /**
         * Free text stored as given; nothing here ties it to receiptStatus or receiptStatusLabel.
         */
        private String receiptReason;
        /**
         * 定金ID
         */
        private String earnestId;

        /**
         * Nested ViewBean, null until setView runs; getView returns this same instance, so changes
         * to it are shared with the record.
         */
        private ViewBean view;

        /**
         * 版本号
         */
        private String version;
        /**
         * Wildcard element type: elements read back only as Object, so a caller must cast, and a
         * cast to the wrong type fails with ClassCastException where it is made. Null until set,
         * which is distinct from an empty list.
         */
        private List<?> allocationList;
        private List<?> otherAllocationList;
        /**
         * Same untyped form as the two allocation lists; nothing in this class reads, counts or
         * merges its entries.
         */
        private List<?> updateContents;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Boolean accessor named with a doubled prefix; JavaBeans introspection strips the leading
         * is from isIsCompanyQuery and so reports the property as isCompanyQuery, matching the
         * field name.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        /**
         * Primitive parameter, so a caller holding a null Boolean gets a NullPointerException from
         * unboxing before this setter runs.
         */
        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same naming pattern as isIsCompanyQuery; the default false holds until setIsNewRecord
         * runs with true.
         */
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored CreateByBean reference; the record does not build or copy it.
         */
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

        /**
         * updateBy uses UserBean while createBy uses CreateByBean, so code that handles both must
         * treat them as different types.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * processInstanceId is text only; the accessors just store and return it.
         */
        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        /**
         * Returns the stored CompanyBean reference, or null if setCompany was never called.
         */
        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getContractSn() {
            return contractSn;
        }

        public void setContractSn(String contractSn) {
            this.contractSn = contractSn;
        }

        /**
         * house is a HouseBean object, while houseIdNumber, houseName and houseSn are text fields
         * beside it; none is filled from the others.
         */
        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public String getHouseIdNumber() {
            return houseIdNumber;
        }

        public void setHouseIdNumber(String houseIdNumber) {
            this.houseIdNumber = houseIdNumber;
        }

        /**
         * Raw deal type value, separate from dealTypeLabel; getDealType returns only what
         * setDealType stored and never looks the label up.
         */
        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        /**
         * adjustTaxes holds the raw value and adjustTaxesLabel the label text; each keeps whatever
         * its own setter was given.
         */
        public String getAdjustTaxes() {
            return adjustTaxes;
        }

        public void setAdjustTaxes(String adjustTaxes) {
            this.adjustTaxes = adjustTaxes;
        }

        /**
         * leasingPeriod and leasingPeriodLabel, and payType and payTypeLabel, follow the same
         * split of raw value and label with no conversion between them.
         */
        public String getLeasingPeriod() {
            return leasingPeriod;
        }

        public void setLeasingPeriod(String leasingPeriod) {
            this.leasingPeriod = leasingPeriod;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the stored UserBean; dealUser and signUser are independent references even
         * though they hold the same type.
         */
        public UserBean getDealUser() {
            return dealUser;
        }

        public void setDealUser(UserBean dealUser) {
            this.dealUser = dealUser;
        }

        public String getLaName() {
            return laName;
        }

        public void setLaName(String laName) {
            this.laName = laName;
        }

        public String getLaPhone() {
            return laPhone;
        }

        public void setLaPhone(String laPhone) {
            this.laPhone = laPhone;
        }

        /**
         * Raw document type for the la fields; its label lives in laDocumentTypeLabel and is not
         * derived from it.
         */
        public String getLaDocumentType() {
            return laDocumentType;
        }

        public void setLaDocumentType(String laDocumentType) {
            this.laDocumentType = laDocumentType;
        }

        /**
         * laDocumentId, laIdNumber, laPassport and laBusinessLicense are four separate text
         * fields; nothing here picks one based on laDocumentType or checks that only one is
         * filled.
         */
        public String getLaDocumentId() {
            return laDocumentId;
        }

        public void setLaDocumentId(String laDocumentId) {
            this.laDocumentId = laDocumentId;
        }

        public String getLaIdNumber() {
            return laIdNumber;
        }

        public void setLaIdNumber(String laIdNumber) {
            this.laIdNumber = laIdNumber;
        }

        public String getLaPassport() {
            return laPassport;
        }

        public void setLaPassport(String laPassport) {
            this.laPassport = laPassport;
        }

        public String getLaBusinessLicense() {
            return laBusinessLicense;
        }

        public void setLaBusinessLicense(String laBusinessLicense) {
            this.laBusinessLicense = laBusinessLicense;
        }

        public String getLaAddress() {
            return laAddress;
        }

        public void setLaAddress(String laAddress) {
            this.laAddress = laAddress;
        }

        /**
         * houseName and convertHouseName are stored independently; neither setter writes the
         * other.
         */
        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseSn() {
            return houseSn;
        }

        public void setHouseSn(String houseSn) {
            this.houseSn = houseSn;
        }

        /**
         * Price kept as text with no numeric check; convertDealPrice is a separate field, so
         * changing dealPrice does not update it.
         */
        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getArea() {
            return area;
        }

        /**
         * Area is text, so units and decimal format are whatever the stored string contains; no
         * parsing happens here.
         */
        public void setArea(String area) {
            this.area = area;
        }

        public String getLaIdAddress() {
            return laIdAddress;
        }

        public void setLaIdAddress(String laIdAddress) {
            this.laIdAddress = laIdAddress;
        }

        /**
         * The buyer object and the flat bu text fields below are separate; setting buyer does not
         * fill buName, buPhone or the other bu fields, and the reverse also holds.
         */
        public BuyerBean getBuyer() {
            return buyer;
        }

        public void setBuyer(BuyerBean buyer) {
            this.buyer = buyer;
        }

        public String getBuName() {
            return buName;
        }

        public void setBuName(String buName) {
            this.buName = buName;
        }

        public String getBuPhone() {
            return buPhone;
        }

        public void setBuPhone(String buPhone) {
            this.buPhone = buPhone;
        }

        /**
         * Raw value paired with buDocumentTypeLabel; as with the la document fields, the id,
         * number, passport and license fields beside it are not chosen or checked by this type.
         */
        public String getBuDocumentType() {
            return buDocumentType;
        }

        public void setBuDocumentType(String buDocumentType) {
            this.buDocumentType = buDocumentType;
        }

        public String getBuDocumentId() {
            return buDocumentId;
        }

        public void setBuDocumentId(String buDocumentId) {
            this.buDocumentId = buDocumentId;
        }

        public String getBuIdNumber() {
            return buIdNumber;
        }

        public void setBuIdNumber(String buIdNumber) {
            this.buIdNumber = buIdNumber;
        }

        public String getBuPassport() {
            return buPassport;
        }

        public void setBuPassport(String buPassport) {
            this.buPassport = buPassport;
        }

        public String getBuBusinessLicense() {
            return buBusinessLicense;
        }

        public void setBuBusinessLicense(String buBusinessLicense) {
            this.buBusinessLicense = buBusinessLicense;
        }

        public String getBuAddress() {
            return buAddress;
        }

        public void setBuAddress(String buAddress) {
            this.buAddress = buAddress;
        }

        public String getBuIdAddress() {
            return buIdAddress;
        }

        public void setBuIdAddress(String buIdAddress) {
            this.buIdAddress = buIdAddress;
        }

        /**
         * Photo fields such as this one are stored as plain text; no loading, checking or format
         * rule is applied by the accessors.
         */
        public String getBuIdentityPhoto() {
            return buIdentityPhoto;
        }

        public void setBuIdentityPhoto(String buIdentityPhoto) {
            this.buIdentityPhoto = buIdentityPhoto;
        }

        public String getLaIdentityPhoto() {
            return laIdentityPhoto;
        }

        public void setLaIdentityPhoto(String laIdentityPhoto) {
            this.laIdentityPhoto = laIdentityPhoto;
        }

        public String getPropertyPhoto() {
            return propertyPhoto;
        }

        public void setPropertyPhoto(String propertyPhoto) {
            this.propertyPhoto = propertyPhoto;
        }

        public String getContractPhoto() {
            return contractPhoto;
        }

        public void setContractPhoto(String contractPhoto) {
            this.contractPhoto = contractPhoto;
        }

        public String getCertifyDetailPhoto() {
            return certifyDetailPhoto;
        }

        public void setCertifyDetailPhoto(String certifyDetailPhoto) {
            this.certifyDetailPhoto = certifyDetailPhoto;
        }

        /**
         * Raw status value; statusLabel is separate and is not updated when setStatus runs.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored receipt object, which may be null; it is independent of buReceiptId.
         */
        public ResultReceiptBean getBuReceipt() {
            return buReceipt;
        }

        public void setBuReceipt(ResultReceiptBean buReceipt) {
            this.buReceipt = buReceipt;
        }

        public ResultReceiptBean getLaReceipt() {
            return laReceipt;
        }

        public void setLaReceipt(ResultReceiptBean laReceipt) {
            this.laReceipt = laReceipt;
        }

        /**
         * Returns the id text only; it does not reach into laReceipt.
         */
        public String getLaReceiptId() {
            return laReceiptId;
        }

        public void setLaReceiptId(String laReceiptId) {
            this.laReceiptId = laReceiptId;
        }

        public String getBuReceiptId() {
            return buReceiptId;
        }

        public void setBuReceiptId(String buReceiptId) {
            this.buReceiptId = buReceiptId;
        }

        /**
         * Date kept as text; no comparison with dealDate or leasingPeriod happens here.
         */
        public String getRentExpireDate() {
            return rentExpireDate;
        }

        public void setRentExpireDate(String rentExpireDate) {
            this.rentExpireDate = rentExpireDate;
        }

        /**
         * signUser is held in addition to the signFlag text; neither accessor sets the other.
         */
        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }

        /**
         * Both brokerage values are text; nothing compares them or computes one from the other or
         * from dealPrice.
         */
        public String getShoutBrokerage() {
            return shoutBrokerage;
        }

        public void setShoutBrokerage(String shoutBrokerage) {
            this.shoutBrokerage = shoutBrokerage;
        }

        public String getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(String expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public String getAuditPassTime() {
            return auditPassTime;
        }

        public void setAuditPassTime(String auditPassTime) {
            this.auditPassTime = auditPassTime;
        }

        public String getProxyPhoto() {
            return proxyPhoto;
        }

        public void setProxyPhoto(String proxyPhoto) {
            this.proxyPhoto = proxyPhoto;
        }

        public String getAssigneeIdPhoto() {
            return assigneeIdPhoto;
        }

        public void setAssigneeIdPhoto(String assigneeIdPhoto) {
            this.assigneeIdPhoto = assigneeIdPhoto;
        }

        /**
         * isOldData, isMortgage and isNotarization are String rather than boolean, so null, an
         * empty string and any other text are all possible values; callers comparing them must
         * handle each case.
         */
        public String getIsOldData() {
            return isOldData;
        }

        public void setIsOldData(String isOldData) {
            this.isOldData = isOldData;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        /**
         * Returns only the stored label; it stays null even when status is set, unless
         * setStatusLabel is called too.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getLeasingPeriodLabel() {
            return leasingPeriodLabel;
        }

        public void setLeasingPeriodLabel(String leasingPeriodLabel) {
            this.leasingPeriodLabel = leasingPeriodLabel;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getLaDocumentTypeLabel() {
            return laDocumentTypeLabel;
        }

        public void setLaDocumentTypeLabel(String laDocumentTypeLabel) {
            this.laDocumentTypeLabel = laDocumentTypeLabel;
        }

        public String getBuDocumentTypeLabel() {
            return buDocumentTypeLabel;
        }

        public void setBuDocumentTypeLabel(String buDocumentTypeLabel) {
            this.buDocumentTypeLabel = buDocumentTypeLabel;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getConvertHouseName() {
            return convertHouseName;
        }

        public void setConvertHouseName(String convertHouseName) {
            this.convertHouseName = convertHouseName;
        }

        public String getConvertDealPrice() {
            return convertDealPrice;
        }

        public void setConvertDealPrice(String convertDealPrice) {
            this.convertDealPrice = convertDealPrice;
        }

        /**
         * Accessor for exprotPayType, a field separate from payType and payTypeLabel; setting
         * either of those does not change it.
         */
        public String getExprotPayType() {
            return exprotPayType;
        }

        public void setExprotPayType(String exprotPayType) {
            this.exprotPayType = exprotPayType;
        }

        public String getReceiptReason() {
            return receiptReason;
        }

        public void setReceiptReason(String receiptReason) {
            this.receiptReason = receiptReason;
        }

        public String getIsMortgage() {
            return isMortgage;
        }

        public void setIsMortgage(String isMortgage) {
            this.isMortgage = isMortgage;
        }

        public String getIsNotarization() {
            return isNotarization;
        }

        public void setIsNotarization(String isNotarization) {
            this.isNotarization = isNotarization;
        }

        public String getAdjustTaxesLabel() {
            return adjustTaxesLabel;
        }

        public void setAdjustTaxesLabel(String adjustTaxesLabel) {
            this.adjustTaxesLabel = adjustTaxesLabel;
        }

        /**
         * isMortgageLabel and isNotarizationLabel pair with isMortgage and isNotarization; each of
         * the four is set on its own.
         */
        public String getIsMortgageLabel() {
            return isMortgageLabel;
        }

        public void setIsMortgageLabel(String isMortgageLabel) {
            this.isMortgageLabel = isMortgageLabel;
        }

        public String getIsNotarizationLabel() {
            return isNotarizationLabel;
        }

        public void setIsNotarizationLabel(String isNotarizationLabel) {
            this.isNotarizationLabel = isNotarizationLabel;
        }

        /**
         * earnestId is text with no link to any receipt field in this record.
         */
        public String getEarnestId() {
            return earnestId;
        }

        public void setEarnestId(String earnestId) {
            this.earnestId = earnestId;
        }

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        /**
         * version is text, with no increment or comparison logic here; it changes only through
         * setVersion.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * receiptStatus and receiptStatusLabel are stored separately, following the same
         * raw-and-label split as the other Label fields.
         */
        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public String getReceiptStatusLabel() {
            return receiptStatusLabel;
        }

        public void setReceiptStatusLabel(String receiptStatusLabel) {
            this.receiptStatusLabel = receiptStatusLabel;
        }

        public String getWarrantsId() {
            return warrantsId;
        }

        public void setWarrantsId(String warrantsId) {
            this.warrantsId = warrantsId;
        }

        /**
         * Returns the stored list itself; through a List<?> reference only null can be added, so a
         * caller wanting to add elements needs a differently typed reference to the same list.
         */
        public List<?> getAllocationList() {
            return allocationList;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Object>, and
         * keeps that reference without copying.
         */
        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
        }

        public List<?> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<?> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        public List<?> getUpdateContents() {
            return updateContents;
        }

        /**
         * Stores the reference as given; passing null clears it, and later changes to the passed
         * list remain visible here.
         */
        public void setUpdateContents(List<?> updateContents) {
            this.updateContents = updateContents;
        }
    }

    /**
     * Nested view holder: two flags, a few texts, page values, several counters kept as text, a
     * HouseLookStringentionBean and one untyped list. None of the counters is computed here, and
     * no relation between them is enforced.
     */
    public static class ViewBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private HouseLookStringentionBean houseLookStringention;
        private String lookStatusLabel;
        /**
         * Page values are text, for example "1" and "20"; Integer.parseInt on either throws
         * NumberFormatException if the value is null or empty, so callers must check first.
         */
        private String pageNo;
        private String pageSize;
        private String houseLookNumber;
        private String customerLookNumber;
        private String estateLookNumber;
        /**
         * Counters are separate strings; nothing checks that unfinishedLook and completedLook add
         * up to houseLookCount, so "3" and "2" with a count of "4" is stored as is.
         */
        private String houseLookCount;
        private String unfinishedLook;
        private String completedLook;
        /**
         * The three report counters are also independent; reportNumberCount is not computed from
         * saleReportNumberCount and leaseReportNumberCount.
         */
        private String reportNumberCount;
        private String saleReportNumberCount;
        private String leaseReportNumberCount;
        private String reportNumber;
        private String chengJiaoStatusLabel;
        /**
         * Reached only through getIntentionList and setIntentionList, whose names differ from this
         * field's, so field-based mapping and accessor-based mapping see this value under
         * different property names.
         */
        private List<?> StringentionList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same doubled-prefix accessor as in ListBean; introspection reports isCompanyQuery for
         * this view too.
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
         * Returns the nested bean itself, null until setHouseLookStringention runs.
         */
        public HouseLookStringentionBean getHouseLookStringention() {
            return houseLookStringention;
        }

        public void setHouseLookStringention(HouseLookStringentionBean houseLookStringention) {
            this.houseLookStringention = houseLookStringention;
        }

        /**
         * lookStatusLabel, like chengJiaoStatusLabel, has no matching raw field in ViewBean.
         */
        public String getLookStatusLabel() {
            return lookStatusLabel;
        }

        public void setLookStatusLabel(String lookStatusLabel) {
            this.lookStatusLabel = lookStatusLabel;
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

        public String getHouseLookNumber() {
            return houseLookNumber;
        }

        public void setHouseLookNumber(String houseLookNumber) {
            this.houseLookNumber = houseLookNumber;
        }

        public String getCustomerLookNumber() {
            return customerLookNumber;
        }

        public void setCustomerLookNumber(String customerLookNumber) {
            this.customerLookNumber = customerLookNumber;
        }

        public String getEstateLookNumber() {
            return estateLookNumber;
        }

        public void setEstateLookNumber(String estateLookNumber) {
            this.estateLookNumber = estateLookNumber;
        }

        public String getHouseLookCount() {
            return houseLookCount;
        }

        public void setHouseLookCount(String houseLookCount) {
            this.houseLookCount = houseLookCount;
        }

        public String getUnfinishedLook() {
            return unfinishedLook;
        }

        public void setUnfinishedLook(String unfinishedLook) {
            this.unfinishedLook = unfinishedLook;
        }

        public String getCompletedLook() {
            return completedLook;
        }

        public void setCompletedLook(String completedLook) {
            this.completedLook = completedLook;
        }

        public String getReportNumberCount() {
            return reportNumberCount;
        }

        public void setReportNumberCount(String reportNumberCount) {
            this.reportNumberCount = reportNumberCount;
        }

        public String getSaleReportNumberCount() {
            return saleReportNumberCount;
        }

        public void setSaleReportNumberCount(String saleReportNumberCount) {
            this.saleReportNumberCount = saleReportNumberCount;
        }

        public String getLeaseReportNumberCount() {
            return leaseReportNumberCount;
        }

        public void setLeaseReportNumberCount(String leaseReportNumberCount) {
            this.leaseReportNumberCount = leaseReportNumberCount;
        }

        public String getReportNumber() {
            return reportNumber;
        }

        public void setReportNumber(String reportNumber) {
            this.reportNumber = reportNumber;
        }

        /**
         * Label text only; ViewBean has no matching raw field for it.
         */
        public String getChengJiaoStatusLabel() {
            return chengJiaoStatusLabel;
        }

        public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
            this.chengJiaoStatusLabel = chengJiaoStatusLabel;
        }

        /**
         * Returns the StringentionList field; the wildcard type means elements read back as
         * Object.
         */
        public List<?> getIntentionList() {
            return StringentionList;
        }

        public void setIntentionList(List<?> StringentionList) {
            this.StringentionList = StringentionList;
        }
    }

    /**
     * Small nested holder with two false-by-default flags, showName and one label text; unlike
     * ViewBean and ListBean it has no id field.
     */
    public static class HouseLookStringentionBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Accessed through getIntentionLabel and setIntentionLabel rather than accessors matching
         * its own name, the same arrangement as StringentionList in ViewBean.
         */
        private String StringentionLabel;

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Default false until set; primitive, so never null.
         */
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

        public String getIntentionLabel() {
            return StringentionLabel;
        }

        /**
         * Stores the text as given; null is accepted and read back as null.
         */
        public void setIntentionLabel(String StringentionLabel) {
            this.StringentionLabel = StringentionLabel;
        }
    }
}
