/*
 * Holds one page of list results as plain data: the outer bean, built on BaseListBean, carries a
 * DataBean with a statics string and a list of ListBean rows. Each ListBean row brings together a
 * customer, a house, a house look id and sn, contract terms, a first receipt, an added receipt, a
 * top-up collection and creator and updater fields. Every ListBean field has exactly one getter
 * and one setter that read or write it directly, so nothing is validated, converted or derived and
 * calls can come in any order. Amounts, dates and day counts are all kept as strings.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one DataBean to what BaseListBean declares; getData returns that same object, and it is
 * null until setData is called.
 */
public class ResultIntentReceiveListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the raw statics text with the row list; neither is parsed or checked here.
     */
    public static class DataBean {

        /**
         * 统计信息（JSON 字符串）
         */
        private String statics;

        /**
         * getList hands back the stored list itself, so callers that sort or filter it in place
         * change this bean; it is null, not empty, when nothing was set.
         */
        private List<ListBean> list;

        /**
         * The statics text comes back exactly as stored; a caller that needs its values must parse
         * it and cope with null.
         */
        public String getStatics() {
            return statics;
        }

        public void setStatics(String statics) {
            this.statics = statics;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One row; the implicit no-argument constructor leaves every field null, and each getter
     * returns whatever its setter last stored, with no check that related fields agree.
     */
    public static class ListBean {
        /**
         * idNumber, passport and businessLicense are held side by side, and documentType is stored
         * separately; nothing here picks the matching number from the type, so a caller must do
         * that itself.
         */
        private String idNumber;
        private String passport;
        private String businessLicense;
        private String documentType;
        private String houseName;
        /**
         * 委托授权书OSS
         */
        private String proxyPhoto;
        /**
         * Photo fields such as this one, contractPhoto, receiptPhoto, payPhoto and
         * backReceiptPhoto hold plain strings that the class never loads, checks or converts.
         */
        private String assigneeIdPhoto;
        /**
         * Money values like expPrice and deposit are strings, so any arithmetic needs parsing
         * first; Double.parseDouble on a null value throws NullPointerException and on non-numeric
         * text throws NumberFormatException.
         */
        private String expPrice;
        /**
         * Code and label pairs such as payType with payTypeLabel, taxesType with taxesTypeLabel
         * and status with statusLabel are set independently; changing a code here does not refresh
         * its label.
         */
        private String payType;
        private String payTypeLabel;
        private String taxesType;
        private String taxesTypeLabel;
        private String deposit;
        /**
         * Begin and end entrust dates are separate strings; nothing here checks that the begin
         * date comes before the end date or that either is a valid date.
         */
        private String beginEntrustDate;
        private String endEntrustDate;
        private String dealDate;
        private String status;
        private String statusLabel;
        private String contractPhoto;
        /**
         * The receipt fields from receiptId to receiptAccountName describe the first receipt; they
         * are distinct from the addReceipt fields further down, and setting one group never
         * touches the other.
         */
        private String receiptId;
        private String receiptPayer;
        private String receiptPayMethod;
        private String receiptPayMethodLabel;
        private String receiptPayMoney;
        private String receiptPayDate;//缴款日期
        private String receiptBeneficiaryBank;
        private String receiptStatus;
        private String receiptStatusLabel;
        private String receiptPhoto;
        private String receiptCard;
        private String receiptRemarks;
        /**
         * 经手人
         */
        private String receiptApproverId;
        /**
         * 经手人姓名
         */
        private String receiptApproverName;
        private String receiptAccountName;
        private String payPhoto;
        /**
         * backReceiptPhoto sits next to payPhoto but is a separate field; storing one leaves the
         * other as it was.
         */
        private String backReceiptPhoto;

        /**
         * 丢失证明
         */
        private String lostNotePhoto;
        /**
         * 备注
         */
        private String remarks;
        /**
         * id identifies this row, while sn, customerSn, houseSn and houseLookSn are separate
         * numbering fields; none is derived from another.
         */
        private String id;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String customerSn;
        private String houseId;
        private String houseSn;
        private String sn;
        /**
         * processInstanceId is only stored and returned; this class makes no workflow call with
         * it.
         */
        private String processInstanceId;
        private String companyId;
        private String houseLookId;
        private String houseLookSn;

        /**
         * The creator is kept as an id and a name in two fields, while the updater further down
         * has only updateById, so no updater name is available from this row.
         */
        private String createById;//创建人
        private String createByName;//创建人名称

        private String dealType;
        private String dealTypeLabel;
        /**
         * willDays is a String even though it counts days, so comparing or adding it needs parsing
         * first.
         */
        private String willDays;//看房有效期
        /**
         * Being a String, timeoutStatus has to be compared with equals rather than ==, since ==
         * compares references.
         */
        private String timeoutStatus;//超期状态（已超期，将超期，1，正常）
        private String documentTypeLabel;//证件类型
        private String confirmStatusLabel;//核对补款:核对状态

        /**
         * 添加收据
         */
        private String addReceiptPayer;         // 添加收据:缴款人
        /**
         * Each addReceipt field mirrors the receipt field with the same suffix (payer, method,
         * money, date, bank, status, photo, card, account name), but there is no addReceipt
         * counterpart for receiptRemarks, receiptApproverId or receiptApproverName.
         */
        private String addReceiptPayMethod;          // 添加收据:缴费方式（补款方式）
        private String addReceiptPayMethodLabel;         // 添加收据:缴费方式（补款方式）标签
        private String addReceiptPayMoney;            // 添加收据:缴费/补款金额
        private String addReceiptPayDate;            // 添加收据:缴费时间（补款日期）
        private String addReceiptBeneficiaryBank;            // 添加收据:收款签收银行
        private String addReceiptStatus;           // 添加收据:收据状态
        private String addReceiptStatusLabel;           // 添加收据:收据状态标签
        private String addReceiptPhoto;            // 添加收据:上传图片
        private String addReceiptCard;             // 添加收据:银行卡号
        private String addReceiptAccountName;        //  添加收据:姓名

        /**
         * collectMoney and collectDate are separate from addReceiptPayMoney and addReceiptPayDate;
         * nothing here keeps the two amounts or the two dates equal.
         */
        private String collectMoney;//补款:收款金额（补款金额）
        private String collectDate;//补款:收款日期（补款日期）

        /**
         * addReceiptId is declared apart from the other addReceipt fields, after collectDate, but
         * is read and written the same way.
         */
        private String addReceiptId;

        public String getAddReceiptId() {
            return addReceiptId;
        }

        public void setAddReceiptId(String addReceiptId) {
            this.addReceiptId = addReceiptId;
        }

        public String getCollectMoney() {
            return collectMoney;
        }

        public void setCollectMoney(String collectMoney) {
            this.collectMoney = collectMoney;
        }

        public String getCollectDate() {
            return collectDate;
        }

        public void setCollectDate(String collectDate) {
            this.collectDate = collectDate;
        }

        public String getAddReceiptPayer() {
            return addReceiptPayer;
        }

        public void setAddReceiptPayer(String addReceiptPayer) {
            this.addReceiptPayer = addReceiptPayer;
        }

        public String getAddReceiptPayMethod() {
            return addReceiptPayMethod;
        }

        public void setAddReceiptPayMethod(String addReceiptPayMethod) {
            this.addReceiptPayMethod = addReceiptPayMethod;
        }

        public String getAddReceiptPayMethodLabel() {
            return addReceiptPayMethodLabel;
        }

        public void setAddReceiptPayMethodLabel(String addReceiptPayMethodLabel) {
            this.addReceiptPayMethodLabel = addReceiptPayMethodLabel;
        }

        public String getAddReceiptPayMoney() {
            return addReceiptPayMoney;
        }

        public void setAddReceiptPayMoney(String addReceiptPayMoney) {
            this.addReceiptPayMoney = addReceiptPayMoney;
        }

        public String getAddReceiptPayDate() {
            return addReceiptPayDate;
        }

        public void setAddReceiptPayDate(String addReceiptPayDate) {
            this.addReceiptPayDate = addReceiptPayDate;
        }

        public String getAddReceiptBeneficiaryBank() {
            return addReceiptBeneficiaryBank;
        }

        public void setAddReceiptBeneficiaryBank(String addReceiptBeneficiaryBank) {
            this.addReceiptBeneficiaryBank = addReceiptBeneficiaryBank;
        }

        public String getAddReceiptStatus() {
            return addReceiptStatus;
        }

        public void setAddReceiptStatus(String addReceiptStatus) {
            this.addReceiptStatus = addReceiptStatus;
        }

        public String getAddReceiptStatusLabel() {
            return addReceiptStatusLabel;
        }

        public void setAddReceiptStatusLabel(String addReceiptStatusLabel) {
            this.addReceiptStatusLabel = addReceiptStatusLabel;
        }

        public String getAddReceiptPhoto() {
            return addReceiptPhoto;
        }

        public void setAddReceiptPhoto(String addReceiptPhoto) {
            this.addReceiptPhoto = addReceiptPhoto;
        }

        public String getAddReceiptCard() {
            return addReceiptCard;
        }

        public void setAddReceiptCard(String addReceiptCard) {
            this.addReceiptCard = addReceiptCard;
        }

        public String getAddReceiptAccountName() {
            return addReceiptAccountName;
        }

        public void setAddReceiptAccountName(String addReceiptAccountName) {
            this.addReceiptAccountName = addReceiptAccountName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getHouseLookId() {
            return houseLookId;
        }

        public void setHouseLookId(String houseLookId) {
            this.houseLookId = houseLookId;
        }

        public String getHouseLookSn() {
            return houseLookSn;
        }

        public void setHouseLookSn(String houseLookSn) {
            this.houseLookSn = houseLookSn;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseSn() {
            return houseSn;
        }

        public void setHouseSn(String houseSn) {
            this.houseSn = houseSn;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getCustomerSn() {
            return customerSn;
        }

        public void setCustomerSn(String customerSn) {
            this.customerSn = customerSn;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getPassport() {
            return passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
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

        public String getExpPrice() {
            return expPrice;
        }

        public void setExpPrice(String expPrice) {
            this.expPrice = expPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getTaxesType() {
            return taxesType;
        }

        public void setTaxesType(String taxesType) {
            this.taxesType = taxesType;
        }

        public String getTaxesTypeLabel() {
            return taxesTypeLabel;
        }

        public void setTaxesTypeLabel(String taxesTypeLabel) {
            this.taxesTypeLabel = taxesTypeLabel;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getBeginEntrustDate() {
            return beginEntrustDate;
        }

        public void setBeginEntrustDate(String beginEntrustDate) {
            this.beginEntrustDate = beginEntrustDate;
        }

        public String getEndEntrustDate() {
            return endEntrustDate;
        }

        public void setEndEntrustDate(String endEntrustDate) {
            this.endEntrustDate = endEntrustDate;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getContractPhoto() {
            return contractPhoto;
        }

        public void setContractPhoto(String contractPhoto) {
            this.contractPhoto = contractPhoto;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public String getReceiptPayer() {
            return receiptPayer;
        }

        public void setReceiptPayer(String receiptPayer) {
            this.receiptPayer = receiptPayer;
        }

        public String getReceiptPayMethod() {
            return receiptPayMethod;
        }

        public void setReceiptPayMethod(String receiptPayMethod) {
            this.receiptPayMethod = receiptPayMethod;
        }

        public String getReceiptPayMethodLabel() {
            return receiptPayMethodLabel;
        }

        public void setReceiptPayMethodLabel(String receiptPayMethodLabel) {
            this.receiptPayMethodLabel = receiptPayMethodLabel;
        }

        public String getReceiptPayMoney() {
            return receiptPayMoney;
        }

        public void setReceiptPayMoney(String receiptPayMoney) {
            this.receiptPayMoney = receiptPayMoney;
        }

        public String getReceiptPayDate() {
            return receiptPayDate;
        }

        public void setReceiptPayDate(String receiptPayDate) {
            this.receiptPayDate = receiptPayDate;
        }

        public String getReceiptBeneficiaryBank() {
            return receiptBeneficiaryBank;
        }

        public void setReceiptBeneficiaryBank(String receiptBeneficiaryBank) {
            this.receiptBeneficiaryBank = receiptBeneficiaryBank;
        }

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

        public String getReceiptPhoto() {
            return receiptPhoto;
        }

        public void setReceiptPhoto(String receiptPhoto) {
            this.receiptPhoto = receiptPhoto;
        }

        public String getReceiptCard() {
            return receiptCard;
        }

        public void setReceiptCard(String receiptCard) {
            this.receiptCard = receiptCard;
        }

        public String getReceiptRemarks() {
            return receiptRemarks;
        }

        public void setReceiptRemarks(String receiptRemarks) {
            this.receiptRemarks = receiptRemarks;
        }

        public String getReceiptApproverId() {
            return receiptApproverId;
        }

        public void setReceiptApproverId(String receiptApproverId) {
            this.receiptApproverId = receiptApproverId;
        }

        public String getReceiptApproverName() {
            return receiptApproverName;
        }

        public void setReceiptApproverName(String receiptApproverName) {
            this.receiptApproverName = receiptApproverName;
        }

        public String getReceiptAccountName() {
            return receiptAccountName;
        }

        public void setReceiptAccountName(String receiptAccountName) {
            this.receiptAccountName = receiptAccountName;
        }

        public String getPayPhoto() {
            return payPhoto;
        }

        public void setPayPhoto(String payPhoto) {
            this.payPhoto = payPhoto;
        }

        public String getBackReceiptPhoto() {
            return backReceiptPhoto;
        }

        public void setBackReceiptPhoto(String backReceiptPhoto) {
            this.backReceiptPhoto = backReceiptPhoto;
        }

        public String getLostNotePhoto() {
            return lostNotePhoto;
        }

        public void setLostNotePhoto(String lostNotePhoto) {
            this.lostNotePhoto = lostNotePhoto;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateById() {
            return createById;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateById() {
            return updateById;
        }

        public void setUpdateById(String updateById) {
            this.updateById = updateById;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * createDate, updateById and updateDate are declared after their getters and setters; Java
         * allows a method body to use a field declared later in the class.
         */
        private String createDate;

        private String updateById;

        private String updateDate;

        public String getWillDays() {
            return willDays;
        }

        public void setWillDays(String willDays) {
            this.willDays = willDays;
        }

        public String getTimeoutStatus() {
            return timeoutStatus;
        }

        public void setTimeoutStatus(String timeoutStatus) {
            this.timeoutStatus = timeoutStatus;
        }

        public String getDocumentTypeLabel() {
            return documentTypeLabel;
        }

        public void setDocumentTypeLabel(String documentTypeLabel) {
            this.documentTypeLabel = documentTypeLabel;
        }

        /**
         * confirmStatusLabel has no matching code field in this class, unlike statusLabel or
         * documentTypeLabel, so only the label text is available.
         */
        public String getConfirmStatusLabel() {
            return confirmStatusLabel;
        }

        public void setConfirmStatusLabel(String confirmStatusLabel) {
            this.confirmStatusLabel = confirmStatusLabel;
        }
    }
}
