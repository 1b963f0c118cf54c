/*
 * Holds a parsed response whose payload wraps one commission record and an authentication flag,
 * and reshapes that payload into two other view models for screens that expect them. The first
 * converter builds a sign-detail bean and copies only receipt status, deal type, receipts and the
 * cut-brokerage pair. The second builds a deal-detail data bean and copies party identity, house,
 * deal, brokerage, user and photo fields. Both read this.data without changing it and build new
 * containers on every call. A null payload or null commission record yields the pre-built empty
 * containers instead of null, so callers can dereference the nested objects without checks.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Response type whose payload sits in data; on top of BaseBean it adds two conversion methods that
 * turn the payload into other beans.
 */
public class ResultShRebateRecordDetailBean extends BaseBean {

    /**
     * Payload; may be null, in which case both converters still return a non-null object
     * containing only empty nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload shape: the commission record plus an authentication flag, each read by the
     * converters below.
     */
    public static class DataBean {

        /**
         * When null, both converters skip every commission field and return their empty skeletons.
         */
        private SaleCommissionBean saleCommission;

        public SaleCommissionBean getSaleCommission() {
            return saleCommission;
        }

        public void setSaleCommission(SaleCommissionBean saleCommission) {
            this.saleCommission = saleCommission;
        }

        /**
         * Kept as a String rather than a boolean; the second converter passes it through
         * unchanged, even when saleCommission is null.
         */
        private String isAuthentication;

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

    }

    /**
     * Builds a new ResultSignDetailBean and fills its report from the commission record. The
     * result is never null. For example, with data null the caller gets a bean whose data holds an
     * empty ResultShDealReportBean; with a record whose laReceipt is null, the report keeps its
     * own laReceipt value and only the other fields are overwritten.
     */
    public ResultSignDetailBean convertToResultSignDetailBean() {
        ResultSignDetailBean bean = new ResultSignDetailBean();
        // data must be set before getData() is called on the next lines, otherwise those calls
        // would dereference null.
        bean.setData(new ResultSignDetailBean.DataBean());
        bean.getData().setShDealReport(new ResultShDealReportBean());
        // The report is read back from the bean so that every later write lands in the object the
        // returned bean holds.
        ResultShDealReportBean report = bean.getData().getShDealReport();

        // Guard for a payload-less response; skipping it leaves the empty report in place instead
        // of throwing.
        if (null != this.data) {
            SaleCommissionBean commissionBean = this.data.getSaleCommission();
            if (commissionBean != null) {
                // Label and code are copied as a pair so the report shows the text that matches
                // the status value.
                report.setReceiptStatusLabel(commissionBean.getReceiptStatusLabel());
                report.setReceiptStatus(commissionBean.getReceiptStatus());
                report.setDealType(commissionBean.getDealType());
                // Receipts are copied only when present, so a missing receipt does not replace
                // whatever the new report holds by default; the plain fields above and below are
                // overwritten unconditionally, nulls included.
                if (commissionBean.getLaReceipt() != null)
                    report.setLaReceipt(commissionBean.getLaReceipt());
                if (commissionBean.getBuReceipt() != null)
                    report.setBuReceipt(commissionBean.getBuReceipt());

                // The cut-brokerage amount and its remarks travel together; both may be null and
                // are copied as they are.
                report.setCutPayBrokerage(commissionBean.getCutPayBrokerage());
                report.setCutPayBrokerageRemarks(commissionBean.getCutPayBrokerageRemarks());

            }

        }

        // Always a fresh object; nothing in this instance is changed by the conversion.
        return bean;
    }

    /**
     * Builds a new ShDealDetailBean.DataBean holding a deal with a report and two users, then
     * copies the commission record into them. The result is never null. With data null, every
     * nested object is empty; with data present but saleCommission null, only isAuthentication is
     * set. Otherwise report fields are copied one by one, and the two users replace the
     * placeholders only when the record supplies them.
     */
    public ShDealDetailBean.DataBean convertToShDealDetailBeanDataBean() {
        ShDealDetailBean.DataBean dataBean = new ShDealDetailBean.DataBean();
        // The deal must exist before getShDeal() is called, and the report must be set before
        // getReport(), or the following lines would dereference null.
        dataBean.setShDeal(new ShDealDetailBean.ShDealBean());
        ShDealDetailBean.ShDealBean shDeal = dataBean.getShDeal();
        shDeal.setReport(new ResultShDealReportBean());
        ResultShDealReportBean report = shDeal.getReport();
        // Placeholder users so callers receive non-null dealUser and signUser even when the record
        // lacks them or is absent.
        shDeal.setDealUser(new UserBean());
        shDeal.setSignUser(new UserBean());
        if (null != this.data) {
            SaleCommissionBean commissionBean = this.data.getSaleCommission();
            // Copied before the commission check, so the flag survives a response that has a
            // payload but no commission record.
            dataBean.setIsAuthentication(this.data.getIsAuthentication());
            if (commissionBean != null) {

                // la-prefixed and bu-prefixed party details are copied side by side; for each
                // party only the document type code is copied, not its label.
                report.setDealType(commissionBean.getDealType());
                report.setStatusLabel(commissionBean.getStatusLabel());
                report.setLaName(commissionBean.getLaName());
                report.setLaPhone(commissionBean.getLaPhone());
                report.setLaDocumentType(commissionBean.getLaDocumentType());
                report.setLaPassport(commissionBean.getLaPassport());
                report.setLaDocumentId(commissionBean.getLaDocumentId());
                report.setLaBusinessLicense(commissionBean.getLaBusinessLicense());
                report.setLaAddress(commissionBean.getLaAddress());
                report.setLaIdAddress(commissionBean.getLaIdAddress());
                report.setBuName(commissionBean.getBuName());
                report.setBuPhone(commissionBean.getBuPhone());
                report.setBuDocumentType(commissionBean.getBuDocumentType());
                report.setBuPassport(commissionBean.getBuPassport());
                report.setBuDocumentId(commissionBean.getBuDocumentId());
                report.setBuBusinessLicense(commissionBean.getBuBusinessLicense());
                report.setBuAddress(commissionBean.getBuAddress());
                report.setBuIdAddress(commissionBean.getBuIdAddress());

                // House and deal details. For tax adjustment, pay type and leasing period only the
                // label is copied, not the underlying code.
                report.setContractSn(commissionBean.getContractSn());
                report.setHouseSn(commissionBean.getHouseSn());
                report.setHouseName(commissionBean.getHouseName());
                report.setHouseIdNumber(commissionBean.getHouseIdNumber());
                report.setDealTypeLabel(commissionBean.getDealTypeLabel());
                report.setDealDate(commissionBean.getDealDate());
                report.setDealPrice(commissionBean.getDealPrice());
                report.setArea(commissionBean.getArea());
                report.setPayTypeLabel(commissionBean.getPayTypeLabel());
                report.setAdjustTaxesLabel(commissionBean.getAdjustTaxesLabel());
                report.setIsMortgage(commissionBean.getIsMortgage());
                report.setIsNotarization(commissionBean.getIsNotarization());
                report.setLeasingPeriodLabel(commissionBean.getLeasingPeriodLabel());

                // Price, area and brokerage values remain Strings; no parsing or formatting
                // happens here, so the report shows whatever the source supplied.
                report.setRentExpireDate(commissionBean.getRentExpireDate());
                report.setAddress(commissionBean.getAddress());
                report.setShoutBrokerage(commissionBean.getShoutBrokerage());
                report.setExpectBrokerage(commissionBean.getExpectBrokerage());

                // The null check keeps the placeholder user from the earlier line instead of
                // replacing it with null.
                if (commissionBean.getDealUser() != null) {
                    shDeal.setDealUser(commissionBean.getDealUser());
                }
                if (commissionBean.getSignUser() != null) {
                    shDeal.setSignUser(commissionBean.getSignUser());
                }

                // The creation date goes on the deal itself, not on the report like the other
                // fields.
                shDeal.setCreateDate(commissionBean.getCreateDate());

                // Remarks and every photo field are copied as plain Strings with no null check, so
                // absent values overwrite the report's fields with null.
                report.setRemarks(commissionBean.getRemarks());
                report.setContractPhoto(commissionBean.getContractPhoto());
                report.setPropertyPhoto(commissionBean.getPropertyPhoto());
                report.setBuIdentityPhoto(commissionBean.getBuIdentityPhoto());
                report.setLaIdentityPhoto(commissionBean.getLaIdentityPhoto());
                report.setCertifyDetailPhoto(commissionBean.getCertifyDetailPhoto());
                report.setProxyPhoto(commissionBean.getProxyPhoto());
                report.setAssigneeIdPhoto(commissionBean.getAssigneeIdPhoto());
            }

        }

        // Always a fresh object; this instance is left unchanged.
        return dataBean;
    }

    /**
     * Mirror of one commission record. Fields are declared in several places throughout the class,
     * not all at the top; in Java a getter may refer to a field declared further down, so the
     * order of declarations has no effect on behaviour.
     */
    public static class SaleCommissionBean {

        private String id;
        /**
         * Primitive, so it is false when never set, unlike the String fields, which default to
         * null.
         */
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        /**
         * createBy and updateBy use different bean types, so the two cannot be assigned to each
         * other.
         */
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String sn;
        private String processInstanceId;
        /**
         * Primitive flag; false unless set.
         */
        private boolean isCompanyQuery;
        private CompanyBean company;
        private String contractSn;
        private HouseBean house;
        private String houseSn;
        private String houseName;
        private String houseIdNumber;
        /**
         * The one commission field that both converters copy into their report.
         */
        private String dealType;
        private String dealDate;
        /**
         * adjustTaxes, leasingPeriod and payType each pair a code with a label field; only the
         * labels reach the deal-detail report.
         */
        private String adjustTaxes;
        private String adjustTaxesLabel;
        private String leasingPeriod;
        private String leasingPeriodLabel;
        private String payType;
        private String payTypeLabel;
        private String contractPhoto;
        private String propertyPhoto;
        private String address;
        /**
         * dealUser and signUser replace the deal's placeholder users only when they are non-null.
         */
        private UserBean dealUser;
        private UserBean signUser;
        private String laName;
        private String laPhone;
        private String laIdentityPhoto;
        private String buName;
        private String buPhone;
        private CustomerBean buyer;
        /**
         * buDocumentTypeLabel and laDocumentTypeLabel are not copied by either converter; only the
         * type codes are.
         */
        private String buDocumentTypeLabel;
        private String buDocumentType;
        private String buDocumentId;
        private String buIdNumber;
        private String buPassport;
        private String buBusinessLicense;
        private String buAddress;
        private String buIdAddress;
        private String buIdentityPhoto;

        private String laDocumentType;
        private String laDocumentId;
        private String laIdNumber;
        private String laPassport;
        private String laBusinessLicense;
        private String laAddress;
        private String laIdAddress;

        /**
         * The deal-detail report takes statusLabel, while receiptStatusLabel and receiptStatus go
         * to the sign-detail report instead.
         */
        private String statusLabel;
        private String dealTypeLabel;
        private String convertHouseName;
        private String exprotPayType;
        private String convertDealPrice;
        private String status;
        /**
         * Wildcard list: elements can be read only as Object, and nothing except null can be added
         * through this reference.
         */
        private List<?> updateContents;
        private String laReceiptId;
        private String buReceiptId;
        /**
         * The sign-detail converter copies each receipt only when it is non-null; the separate id
         * fields are not copied.
         */
        private ResultReceiptBean laReceipt;
        private ResultReceiptBean buReceipt;

        /**
         * Photo fields are Strings and are copied without null checks by the deal-detail
         * converter.
         */
        private String certifyDetailPhoto;

        private String proxyPhoto;
        private String assigneeIdPhoto;
        private String expectBrokerage;//预期佣金

        private String shoutBrokerage;//报佣

        /**
         * Kept as Strings rather than booleans, so callers must compare the text to decide a yes
         * or no.
         */
        private String isMortgage;
        private String isNotarization;

        private String cutPayBrokerage;//扣佣金外薪
        private String cutPayBrokerageRemarks;//扣佣金外薪备注


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Getter named with the is-prefix convention for a primitive boolean, which here gives the
         * doubled isIs form.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same is-prefix getter convention as for isCompanyQuery.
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

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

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

        public String getAdjustTaxes() {
            return adjustTaxes;
        }

        public void setAdjustTaxes(String adjustTaxes) {
            this.adjustTaxes = adjustTaxes;
        }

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

        public String getLaDocumentType() {
            return laDocumentType;
        }

        public void setLaDocumentType(String laDocumentType) {
            this.laDocumentType = laDocumentType;
        }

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
         * Price and area are Strings; no numeric type or unit is enforced here.
         */
        private String dealPrice;
        private String area;

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }


        public String getLaIdAddress() {
            return laIdAddress;
        }

        public void setLaIdAddress(String laIdAddress) {
            this.laIdAddress = laIdAddress;
        }

        public CustomerBean getBuyer() {
            return buyer;
        }

        public void setBuyer(CustomerBean buyer) {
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


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
         * Reads a field declared further down in the class, which Java allows.
         */
        public String getRentExpireDate() {
            return rentExpireDate;
        }

        public void setRentExpireDate(String rentExpireDate) {
            this.rentExpireDate = rentExpireDate;
        }

        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }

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

        /**
         * Backed by a field declared later, next to rentExpireDate.
         */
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

        private String rentExpireDate;
        private String auditPassTime;

        /**
         * Wildcard lists, so contents can be read only as Object.
         */
        private List<?> allocationList;
        private List<?> otherAllocationList;


        /**
         * Flag stored as a String, backed by a field declared just below its accessors.
         */
        public String getIsOldData() {
            return isOldData;
        }

        public void setIsOldData(String isOldData) {
            this.isOldData = isOldData;
        }

        private String isOldData;

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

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

        /**
         * String flag with accessors further down.
         */
        private String signFlag;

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

        /**
         * Backing field for the la-prefixed label accessors above, declared after them.
         */
        private String laDocumentTypeLabel;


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

        /**
         * Accessors keep the field's spelling exprotPayType as it stands.
         */
        public String getExprotPayType() {
            return exprotPayType;
        }

        public void setExprotPayType(String exprotPayType) {
            this.exprotPayType = exprotPayType;
        }

        public String getConvertDealPrice() {
            return convertDealPrice;
        }

        public void setConvertDealPrice(String convertDealPrice) {
            this.convertDealPrice = convertDealPrice;
        }

        public String getReceiptReason() {
            return receiptReason;
        }

        public void setReceiptReason(String receiptReason) {
            this.receiptReason = receiptReason;
        }

        /**
         * Field declared after its accessors; order of declaration does not matter here.
         */
        private String receiptReason;

        public List<?> getAllocationList() {
            return allocationList;
        }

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

        public void setUpdateContents(List<?> updateContents) {
            this.updateContents = updateContents;
        }

        /**
         * Status code and its label, which the sign-detail converter copies as a pair.
         */
        private String receiptStatusLabel;
        private String receiptStatus;

        public String getReceiptStatusLabel() {
            return receiptStatusLabel;
        }

        public void setReceiptStatusLabel(String receiptStatusLabel) {
            this.receiptStatusLabel = receiptStatusLabel;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        /**
         * The cut-brokerage amount is a String, so no arithmetic is applied to it in this class.
         */
        public String getCutPayBrokerage() {
            return cutPayBrokerage;
        }

        public void setCutPayBrokerage(String cutPayBrokerage) {
            this.cutPayBrokerage = cutPayBrokerage;
        }

        public String getCutPayBrokerageRemarks() {
            return cutPayBrokerageRemarks;
        }

        public void setCutPayBrokerageRemarks(String cutPayBrokerageRemarks) {
            this.cutPayBrokerageRemarks = cutPayBrokerageRemarks;
        }

        /**
         * Only this label, not the adjustTaxes code, reaches the deal-detail report.
         */
        public String getAdjustTaxesLabel() {
            return adjustTaxesLabel;
        }

        public void setAdjustTaxesLabel(String adjustTaxesLabel) {
            this.adjustTaxesLabel = adjustTaxesLabel;
        }

        /**
         * Returns the String as stored; a null here means the source sent no value.
         */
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


    }
}
