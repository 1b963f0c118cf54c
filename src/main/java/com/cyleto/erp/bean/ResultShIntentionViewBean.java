/*
 * Holds one ShIntention record as a flat set of String fields and reshapes it into the nested form
 * of a ResultSignDetailBean. The outer class keeps a single DataBean through getData and setData,
 * on top of whatever BaseBean adds. convertToSignDetailBean takes a DataBean argument rather than
 * reading the stored one. It builds a new result with empty intention and receipt objects, then
 * copies the intention fields and every receipt-prefixed field across one by one. Nothing is
 * parsed or checked on the way: amounts, dates and codes move as the exact strings they were set
 * to.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Adds a single DataBean slot to whatever BaseBean supplies; nothing in this class reads BaseBean
 * members, so the conversion behaves the same whatever BaseBean holds.
 */
public class ResultShIntentionViewBean extends BaseBean {

    /**
     * Null until setData runs. convertToSignDetailBean ignores this field and works only on its
     * argument, so converting the stored record means passing getData() in, and that throws
     * NullPointerException if setData was never called.
     */
    private DataBean data;

    /**
     * Hands back the stored reference itself, not a copy, so changes made through it are seen by
     * anything else holding this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given object as is, null included; a later call replaces it without touching the
     * previous DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each call builds a new ResultSignDetailBean graph, so the results of two calls share no
     * container objects even for the same input. Only the argument is read. A null argument throws
     * NullPointerException at the first getter call, after the empty graph has been built and
     * before anything is returned.
     */
    public ResultSignDetailBean convertToSignDetailBean(DataBean dataBean) {
        ResultSignDetailBean resultSignDetailBean = new ResultSignDetailBean();
        // These four setup lines come before any copy because every copy below reaches its target
        // by chaining getData() with getShIntention() or getReceipt(). The targets must be in
        // place first, or those chained calls would work on whatever the constructors leave there.
        resultSignDetailBean.setData(new ResultSignDetailBean.DataBean());
        resultSignDetailBean.getData().setShIntention(new ShIntentionBean());
        resultSignDetailBean.getData().setReceipt(new ResultReceiptBean());
        // The add-receipt part gets a fresh object but no values: none of the addReceipt-prefixed
        // fields are copied, so it holds only what a new ResultReceiptBean starts with.
        resultSignDetailBean.getData().setAddReceipt(new ResultReceiptBean());

        // From here to the proxy and assignee photos, intention fields move across under the same
        // name with no change. A status of "2" arrives as "2" beside whatever label text the
        // DataBean held, and codes and labels are not checked against each other.
        resultSignDetailBean.getData().getShIntention().setId(dataBean.getId());
        resultSignDetailBean.getData().getShIntention().setStatus(dataBean.getStatus());
        resultSignDetailBean.getData().getShIntention().setStatusLabel(dataBean.getStatusLabel());
        resultSignDetailBean.getData().getShIntention().setSn(dataBean.getSn());
        // Only the house-look serial number goes across; houseLookId, houseSn, companyId,
        // customerId and customerSn stay behind in the DataBean.
        resultSignDetailBean.getData().getShIntention().setHouseLookSn(dataBean.getHouseLookSn());
        resultSignDetailBean.getData().getShIntention().setHouseId(dataBean.getHouseId());
        resultSignDetailBean.getData().getShIntention().setHouseName(dataBean.getHouseName());
        resultSignDetailBean.getData().getShIntention().setCustomerName(dataBean.getCustomerName());
        resultSignDetailBean.getData().getShIntention().setCustomerPhone(dataBean.getCustomerPhone());
        // idNumber, passport and businessLicense are copied independently of documentType, so
        // every filled document field arrives even if documentType names a different kind; no
        // choice between them is made here.
        resultSignDetailBean.getData().getShIntention().setIdNumber(dataBean.getIdNumber());
        // Money fields stay text: an expPrice of "350.00" and a deposit of "20000" arrive as
        // exactly those strings, with no parsing or rounding.
        resultSignDetailBean.getData().getShIntention().setExpPrice(dataBean.getExpPrice());
        // payType and taxesType each travel with their label field, and each code and label pair
        // is copied as two separate values.
        resultSignDetailBean.getData().getShIntention().setPayType(dataBean.getPayType());
        resultSignDetailBean.getData().getShIntention().setPayTypeLabel(dataBean.getPayTypeLabel());
        resultSignDetailBean.getData().getShIntention().setDeposit(dataBean.getDeposit());
        resultSignDetailBean.getData().getShIntention().setTaxesType(dataBean.getTaxesType());
        resultSignDetailBean.getData().getShIntention().setTaxesTypeLabel(dataBean.getTaxesTypeLabel());
        // The three date fields pass through unformatted, while willDays, timeoutStatus and
        // isChangeEntrustDate are not copied at all.
        resultSignDetailBean.getData().getShIntention().setDealDate(dataBean.getDealDate());
        resultSignDetailBean.getData().getShIntention().setBeginEntrustDate(dataBean.getBeginEntrustDate());
        resultSignDetailBean.getData().getShIntention().setEndEntrustDate(dataBean.getEndEntrustDate());
        resultSignDetailBean.getData().getShIntention().setRemarks(dataBean.getRemarks());
        resultSignDetailBean.getData().getShIntention().setContractPhoto(dataBean.getContractPhoto());
        // receiptPhoto feeds two places: here into the intention and again into the receipt's
        // photo below, so both parts of the result hold the same value.
        resultSignDetailBean.getData().getShIntention().setReceiptPhoto(dataBean.getReceiptPhoto());
        resultSignDetailBean.getData().getShIntention().setDocumentType(dataBean.getDocumentType());
        resultSignDetailBean.getData().getShIntention().setPassport(dataBean.getPassport());
        resultSignDetailBean.getData().getShIntention().setBusinessLicense(dataBean.getBusinessLicense());
        resultSignDetailBean.getData().getShIntention().setDocumentTypeLabel(dataBean.getDocumentTypeLabel());
        resultSignDetailBean.getData().getShIntention().setDealType(dataBean.getDealType());
        resultSignDetailBean.getData().getShIntention().setDealTypeLabel(dataBean.getDealTypeLabel());
        // Of the DataBean's photo fields, payPhoto, backReceiptPhoto, lostNotePhoto and
        // backReceiptPhotos are not copied by this method.
        resultSignDetailBean.getData().getShIntention().setProxyPhoto(dataBean.getProxyPhoto());
        resultSignDetailBean.getData().getShIntention().setAssigneeIdPhoto(dataBean.getAssigneeIdPhoto());

        // Every one of the 17 receipt-prefixed fields of DataBean is copied, each by dropping the
        // prefix, for example receiptPayMoney into setPayMoney and receiptApproverName into
        // setApproverName.
        resultSignDetailBean.getData().getReceipt().setId(dataBean.getReceiptId());
        resultSignDetailBean.getData().getReceipt().setRemarks(dataBean.getReceiptRemarks());
        resultSignDetailBean.getData().getReceipt().setPayer(dataBean.getReceiptPayer());
        resultSignDetailBean.getData().getReceipt().setPayMethod(dataBean.getReceiptPayMethod());
        resultSignDetailBean.getData().getReceipt().setPayMoney(dataBean.getReceiptPayMoney());
        resultSignDetailBean.getData().getReceipt().setPayDate(dataBean.getReceiptPayDate());
        resultSignDetailBean.getData().getReceipt().setBeneficiaryBank(dataBean.getReceiptBeneficiaryBank());
        resultSignDetailBean.getData().getReceipt().setCard(dataBean.getReceiptCard());
        // The receipt status and its label are copied separately, like the intention's, so the
        // result shows whatever pair the DataBean held.
        resultSignDetailBean.getData().getReceipt().setStatus(dataBean.getReceiptStatus());
        resultSignDetailBean.getData().getReceipt().setPhoto(dataBean.getReceiptPhoto());
        resultSignDetailBean.getData().getReceipt().setAccountName(dataBean.getReceiptAccountName());
        resultSignDetailBean.getData().getReceipt().setBrokerageDiscountPhoto(dataBean.getReceiptBrokerageDiscountPhoto());
        resultSignDetailBean.getData().getReceipt().setCollectEarnestPhoto(dataBean.getReceiptCollectEarnestPhoto());
        resultSignDetailBean.getData().getReceipt().setPayMethodLabel(dataBean.getReceiptPayMethodLabel());
        // Only a type label is set on the receipt, since DataBean holds no receipt type code to
        // copy beside it.
        resultSignDetailBean.getData().getReceipt().setTypeLabel(dataBean.getReceiptTypeLabel());
        resultSignDetailBean.getData().getReceipt().setStatusLabel(dataBean.getReceiptStatusLabel());
        resultSignDetailBean.getData().getReceipt().setApproverName(dataBean.getReceiptApproverName());
        // The returned graph carries the intention and the first receipt; the back-receipt, broker
        // and add-receipt values of the DataBean are left out.
        return resultSignDetailBean;
    }

    /**
     * Flat record in which every field is a String, whatever it holds: amounts, dates, counts and
     * codes alike. No serialVersionUID is declared, so Java derives one from the class structure;
     * adding, removing or renaming a field changes it, and previously serialised forms then fail
     * to load.
     */
    public static class DataBean implements Serializable {

        /**
         * Intention id, copied as the ShIntention id; receiptId and addReceiptId below are
         * separate fields for the two receipts.
         */
        private String id;
        /**
         * companyId and realCompanyId near the end are two independent fields with no link in this
         * code, and the conversion copies neither.
         */
        private String companyId;
        private String houseId;
        private String houseSn;
        private String sn;
        private String customerId;
        private String houseName;
        private String customerSn;
        private String customerName;
        private String customerPhone;
        private String expPrice;
        private String payType;
        private String payTypeLabel;
        private String deposit;
        private String taxesType;
        private String taxesTypeLabel;
        private String beginEntrustDate;
        private String endEntrustDate;
        private String dealDate;
        /**
         * willDays is text too, so a value such as "7" needs parsing before any numeric use;
         * nothing here checks that it is a number.
         */
        private String willDays;
        private String status;
        private String statusLabel;
        private String remarks;
        private String createById;
        private String createDate;
        private String updateById;
        private String updateDate;
        /**
         * The house look is kept both as a serial number and as an id; only houseLookSn reaches
         * the converted result.
         */
        private String houseLookSn;
        private String houseLookId;
        private String contractPhoto;
        /**
         * payPhoto, backReceiptPhoto and lostNotePhoto are reachable only through their own
         * getters, not through the converted result.
         */
        private String payPhoto;
        private String backReceiptPhoto;
        private String lostNotePhoto;
        /**
         * timeoutStatus and isChangeEntrustDate are stored as text with no conversion to boolean
         * or number, so any value set is kept exactly as given.
         */
        private String timeoutStatus;
        private String isChangeEntrustDate;
        private String documentType;//类型
        private String idNumber;//证件号码
        private String documentTypeLabel; //类型标签
        private String passport;                //护照
        private String businessLicense;      //营业执照

        /**
         * The receipt group below is the one convertToSignDetailBean copies in full into the
         * result's receipt.
         */
        private String receiptId;
        private String receiptRemarks; //收据备注
        private String receiptPayMoney;
        private String receiptBeneficiaryBank;
        private String receiptPayMethod;
        private String receiptPayMethodLabel;
        private String receiptCard;
        /**
         * The pay date is kept as text and reaches the receipt unformatted.
         */
        private String receiptPayDate;
        private String receiptPayer;
        private String receiptAccountName;
        private String receiptBrokerageDiscountPhoto;
        private String receiptCollectEarnestPhoto;
        private String receiptPhoto;
        private String receiptTypeLabel;
        private String receiptStatus;
        private String receiptStatusLabel;
        private String receiptApproverName;

        /**
         * The add-receipt group mirrors part of the receipt fields but is not copied by
         * convertToSignDetailBean; it has no status, type label, photo-category or approver fields
         * of its own.
         */
        private String addReceiptId;
        private String addReceiptBeneficiaryBank;
        private String addReceiptPhoto;
        private String addReceiptPayer;
        private String addReceiptCard;
        private String addReceiptPayMethod;
        private String addReceiptPayMethodLabel;
        private String addReceiptAccountName;
        private String addReceiptPayMoney;
        private String addReceiptPayDate;
        private String addReceiptRemarks;

        //退尾款信息


        private String backReceiptCompanyBalance;
        /**
         * The back-receipt group, starting with backReceiptCompanyBalance just above, is held only
         * for its getters and setters; the conversion copies none of it.
         */
        private String backReceiptMatters;          //事项
        private String backReceiptPay;
        private String backReceiptPayDate;
        private String backReceiptPayType;          //支付方式
        private String backReceiptAccount;          //账户
        private String backReceiptBeneficalBank;    //收款银行
        private String backReceiptCard;             //银行卡卡号
        private String backReceiptBankAccount;      //银行账号
        private String backReceiptComment;
        /**
         * Separate from backReceiptPhoto declared earlier; the two are set and read independently.
         */
        private String backReceiptPhotos;
        //经纪人
        private String personal;        //经纪人
        /**
         * The broker fields personal, department and hideNumber are not copied into the
         * sign-detail result either.
         */
        private String department;      //所属门店
        private String hideNumber;      //经纪人号码


        /**
         * Both this photo and the assignee photo are copied into the intention by
         * convertToSignDetailBean.
         */
        private String proxyPhoto;     //受托人身份证
        private String assigneeIdPhoto;     //受让人身份证
        private String dealType;      //交易类型
        private String dealTypeLabel;      //交易类型 标签名
        private String realCompanyId;


        /**
         * Accessors are plain: each getter returns its field and each setter stores its argument
         * as is, with no trimming, validation or null handling, so an empty or null value set here
         * is what the conversion copies.
         */
        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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


        /**
         * status and statusLabel are set separately, so nothing keeps the label in step with the
         * code when only one setter is called.
         */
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

        public String getIsChangeEntrustDate() {
            return isChangeEntrustDate;
        }

        public void setIsChangeEntrustDate(String isChangeEntrustDate) {
            this.isChangeEntrustDate = isChangeEntrustDate;
        }

        public String getDocumentTypeLabel() {
            return documentTypeLabel;
        }

        public void setDocumentTypeLabel(String documentTypeLabel) {
            this.documentTypeLabel = documentTypeLabel;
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
         * This one getter feeds two targets in convertToSignDetailBean: the intention's receipt
         * photo and the receipt's photo.
         */
        public String getReceiptPhoto() {
            return receiptPhoto;
        }

        public void setReceiptPhoto(String receiptPhoto) {
            this.receiptPhoto = receiptPhoto;
        }

        public String getReceiptPayMethodLabel() {
            return receiptPayMethodLabel;
        }

        public void setReceiptPayMethodLabel(String receiptPayMethodLabel) {
            this.receiptPayMethodLabel = receiptPayMethodLabel;
        }

        public String getReceiptPayMethod() {
            return receiptPayMethod;
        }

        public void setReceiptPayMethod(String receiptPayMethod) {
            this.receiptPayMethod = receiptPayMethod;
        }

        public String getReceiptBeneficiaryBank() {
            return receiptBeneficiaryBank;
        }

        public void setReceiptBeneficiaryBank(String receiptBeneficiaryBank) {
            this.receiptBeneficiaryBank = receiptBeneficiaryBank;
        }

        public String getReceiptCard() {
            return receiptCard;
        }

        public void setReceiptCard(String receiptCard) {
            this.receiptCard = receiptCard;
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

        public String getReceiptPayer() {
            return receiptPayer;
        }

        public void setReceiptPayer(String receiptPayer) {
            this.receiptPayer = receiptPayer;
        }

        public String getReceiptRemarks() {
            return receiptRemarks;
        }

        public void setReceiptRemarks(String receiptRemarks) {
            this.receiptRemarks = receiptRemarks;
        }

        public String getReceiptAccountName() {
            return receiptAccountName;
        }

        public void setReceiptAccountName(String receiptAccountName) {
            this.receiptAccountName = receiptAccountName;
        }

        /**
         * Accessors for the add-receipt group; the conversion calls none of them.
         */
        public String getAddReceiptId() {
            return addReceiptId;
        }

        public void setAddReceiptId(String addReceiptId) {
            this.addReceiptId = addReceiptId;
        }

        public String getAddReceiptBeneficiaryBank() {
            return addReceiptBeneficiaryBank;
        }

        public void setAddReceiptBeneficiaryBank(String addReceiptBeneficiaryBank) {
            this.addReceiptBeneficiaryBank = addReceiptBeneficiaryBank;
        }

        public String getAddReceiptPhoto() {
            return addReceiptPhoto;
        }

        public void setAddReceiptPhoto(String addReceiptPhoto) {
            this.addReceiptPhoto = addReceiptPhoto;
        }

        public String getAddReceiptPayer() {
            return addReceiptPayer;
        }

        public void setAddReceiptPayer(String addReceiptPayer) {
            this.addReceiptPayer = addReceiptPayer;
        }

        public String getAddReceiptCard() {
            return addReceiptCard;
        }

        public void setAddReceiptCard(String addReceiptCard) {
            this.addReceiptCard = addReceiptCard;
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

        public String getAddReceiptAccountName() {
            return addReceiptAccountName;
        }

        public void setAddReceiptAccountName(String addReceiptAccountName) {
            this.addReceiptAccountName = addReceiptAccountName;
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

        public String getAddReceiptRemarks() {
            return addReceiptRemarks;
        }

        /**
         * receiptId becomes the id of the result's receipt, separate from the intention id taken
         * from id.
         */
        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public String getReceiptBrokerageDiscountPhoto() {
            return receiptBrokerageDiscountPhoto;
        }

        public void setReceiptBrokerageDiscountPhoto(String receiptBrokerageDiscountPhoto) {
            this.receiptBrokerageDiscountPhoto = receiptBrokerageDiscountPhoto;
        }

        public String getReceiptCollectEarnestPhoto() {
            return receiptCollectEarnestPhoto;
        }

        public void setReceiptCollectEarnestPhoto(String receiptCollectEarnestPhoto) {
            this.receiptCollectEarnestPhoto = receiptCollectEarnestPhoto;
        }

        public String getReceiptTypeLabel() {
            return receiptTypeLabel;
        }

        public void setReceiptTypeLabel(String receiptTypeLabel) {
            this.receiptTypeLabel = receiptTypeLabel;
        }

        public String getReceiptStatusLabel() {
            return receiptStatusLabel;
        }

        public void setReceiptStatusLabel(String receiptStatusLabel) {
            this.receiptStatusLabel = receiptStatusLabel;
        }

        public String getReceiptApproverName() {
            return receiptApproverName;
        }

        public void setReceiptApproverName(String receiptApproverName) {
            this.receiptApproverName = receiptApproverName;
        }

        /**
         * Accessors for the back-receipt group; values such as a company balance stay strings, so
         * "1500.50" comes back exactly as it was set.
         */
        public String getBackReceiptCompanyBalance() {
            return backReceiptCompanyBalance;
        }

        public void setBackReceiptCompanyBalance(String backReceiptCompanyBalance) {
            this.backReceiptCompanyBalance = backReceiptCompanyBalance;
        }

        public String getBackReceiptMatters() {
            return backReceiptMatters;
        }

        public void setBackReceiptMatters(String backReceiptMatters) {
            this.backReceiptMatters = backReceiptMatters;
        }

        public String getBackReceiptPay() {
            return backReceiptPay;
        }

        public void setBackReceiptPay(String backReceiptPay) {
            this.backReceiptPay = backReceiptPay;
        }

        public String getBackReceiptPayDate() {
            return backReceiptPayDate;
        }

        public void setBackReceiptPayDate(String backReceiptPayDate) {
            this.backReceiptPayDate = backReceiptPayDate;
        }

        public String getBackReceiptPayType() {
            return backReceiptPayType;
        }

        public void setBackReceiptPayType(String backReceiptPayType) {
            this.backReceiptPayType = backReceiptPayType;
        }

        public String getBackReceiptAccount() {
            return backReceiptAccount;
        }

        public void setBackReceiptAccount(String backReceiptAccount) {
            this.backReceiptAccount = backReceiptAccount;
        }

        public String getBackReceiptBeneficalBank() {
            return backReceiptBeneficalBank;
        }

        public void setBackReceiptBeneficalBank(String backReceiptBeneficalBank) {
            this.backReceiptBeneficalBank = backReceiptBeneficalBank;
        }

        public String getBackReceiptCard() {
            return backReceiptCard;
        }

        public void setBackReceiptCard(String backReceiptCard) {
            this.backReceiptCard = backReceiptCard;
        }

        public String getBackReceiptBankAccount() {
            return backReceiptBankAccount;
        }

        public void setBackReceiptBankAccount(String backReceiptBankAccount) {
            this.backReceiptBankAccount = backReceiptBankAccount;
        }

        public String getBackReceiptComment() {
            return backReceiptComment;
        }

        public void setBackReceiptComment(String backReceiptComment) {
            this.backReceiptComment = backReceiptComment;
        }

        public String getBackReceiptPhotos() {
            return backReceiptPhotos;
        }

        public void setBackReceiptPhotos(String backReceiptPhotos) {
            this.backReceiptPhotos = backReceiptPhotos;
        }

        /**
         * Broker accessors; none of them is used by convertToSignDetailBean.
         */
        public String getPersonal() {
            return personal;
        }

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
         * Setting hideNumber changes only this DataBean; the converted result carries no broker
         * number.
         */
        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }
    }
}
