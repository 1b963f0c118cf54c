/*
 * A plain data holder for a sale ticket application, with the amounts, labels, workflow ids, audit
 * fields and two nested lists: ItemsBean rows and TicketItem entries. There is no logic. Each
 * getter returns its field, and each setter overwrites it without checks or conversion, so callers
 * fill the bean in any order and read it back as stored. Every money value is kept as a String,
 * and every reference field and list starts as null until something sets it. The two nested
 * classes are static, so they can be built on their own, and an ItemsBean can point back to a
 * SaleTicketApplyBean.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Mutable and unsynchronized. One instance handed between threads needs outside coordination,
 * because every setter writes its field directly.
 */
public class SaleTicketApplyBean {
    /**
     * Amounts such as totalMoney, additionalMoney and the commission, premium and serve money are
     * text, not numbers. Nothing here parses, rounds or checks them, so null, empty or non-numeric
     * values pass through unchanged, and any arithmetic needs parsing at the caller.
     */
    private String totalMoney;
    private String additionalMoney;
    private CommissionCATicketModelBean commissionCATicketModel;
    private SaleUnitBean saleUnit;
    private String ticketTitle;
    private String commissionMoney;
    private String premiumMoney;
    private String serveMoney;
    /**
     * These three are Strings like the amounts above them. Nothing in this class ties a has-field
     * to its plain counterpart (for example hasServeMoney to serveMoney), so whoever fills the
     * bean decides whether the two agree.
     */
    private String hasCommonssionMoney;
    private String hasPremiumMoney;
    private String hasServeMoney;
    private String saleTicketType;
    private String saleTicketContent;
    /**
     * Stored as given. It is not computed from items or tickets here, so changing those lists does
     * not update this value.
     */
    private String sumTicketApplyMoney;
    /**
     * Each label sits beside a code field (typeLabel beside type, saleTicketTypeLabel beside
     * saleTicketType). The two are set separately, so updating one never updates the other.
     */
    private String typeLabel;
    private String saleTicketTypeLabel;
    private String cancelFlag;
    private String procInsId;
    private String showName;

    /**
     * The fields from here down are held exactly as the fields above. The grouping has no effect
     * on behaviour.
     */
    private String id;
    private String sn;
    private String remarks;
    /**
     * A reference to a CreateByBean object. Reading it through getCreateBy gives the same
     * instance, so changes made through that instance show up in this bean.
     */
    private CreateByBean createBy;
    private String createDate;
    private String bankAccount;
    private String addressPhone;
    private String filePath;
    private String commissionId;
    private String additionalMoneyContext;
    private String additionalMoneySign;
    /**
     * A primitive, so it starts as false rather than null. Two accessor pairs, setNewRecord and
     * setIsNewRecord, both write this one field.
     */
    private boolean isNewRecord;
    private ActBean act;
    private String type;
    private String invoiceMoney;
    /**
     * Also a primitive defaulting to false. Both setCompanyQuery and setIsCompanyQuery write it,
     * so the last call through either pair wins.
     */
    private boolean isCompanyQuery;
    /**
     * statusLabel, auditStatusLabel and ticketStatusLabel are kept apart from status and
     * auditStatus. Nothing maps a code to its label here.
     */
    private String statusLabel;
    private String auditStatusLabel;
    private String ticketIdentifier;
    private String ticketStatusLabel;
    private String status;
    private String auditStatus;
    private String companyId;

    /**
     * Both lists start as null, not empty. Code that iterates them straight after construction
     * must handle null.
     */
    private List<ItemsBean> items;
    private List<TicketItem> tickets;

    /**
     * Accessors follow the JavaBeans get/set pattern. A String property named totalMoney maps to
     * getTotalMoney and setTotalMoney, and this name pattern is what introspection-based tools
     * match on.
     */
    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAdditionalMoney() {
        return additionalMoney;
    }

    public void setAdditionalMoney(String additionalMoney) {
        this.additionalMoney = additionalMoney;
    }

    public CommissionCATicketModelBean getCommissionCATicketModel() {
        return commissionCATicketModel;
    }

    public void setCommissionCATicketModel(CommissionCATicketModelBean commissionCATicketModel) {
        this.commissionCATicketModel = commissionCATicketModel;
    }

    public String getTicketStatusLabel() {
        return ticketStatusLabel;
    }

    public void setTicketStatusLabel(String ticketStatusLabel) {
        this.ticketStatusLabel = ticketStatusLabel;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTicketIdentifier() {
        return ticketIdentifier;
    }

    public void setTicketIdentifier(String ticketIdentifier) {
        this.ticketIdentifier = ticketIdentifier;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAdditionalMoneyContext() {
        return additionalMoneyContext;
    }

    public void setAdditionalMoneyContext(String additionalMoneyContext) {
        this.additionalMoneyContext = additionalMoneyContext;
    }

    public String getAdditionalMoneySign() {
        return additionalMoneySign;
    }

    public void setAdditionalMoneySign(String additionalMoneySign) {
        this.additionalMoneySign = additionalMoneySign;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing through the result changes
     * what this bean holds.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here, and passing null clears the items.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Same sharing rule as getItems: the returned list is the live field.
     */
    public List<TicketItem> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketItem> tickets) {
        this.tickets = tickets;
    }

    /**
     * Under JavaBeans naming, this pair exposes a boolean property named companyQuery. The
     * isIsCompanyQuery pair further down exposes isCompanyQuery, and both read the same field.
     */
    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    /**
     * Read through this method or through isIsNewRecord, the answer is always the same field
     * value.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * Writes the field that isIsNewRecord and setIsNewRecord also use.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getAuditStatusLabel() {
        return auditStatusLabel;
    }

    public void setAuditStatusLabel(String auditStatusLabel) {
        this.auditStatusLabel = auditStatusLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A second getter for isCompanyQuery. It returns exactly what isCompanyQuery() returns,
     * because both read the single field.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * Here the parameter shadows the field, so the this prefix is what makes the assignment reach
     * the field rather than the parameter.
     */
    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    /**
     * Mirrors isNewRecord(). Tools that read bean properties would list this as a separate
     * property named isNewRecord, holding the same value.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(SaleUnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getPremiumMoney() {
        return premiumMoney;
    }

    public void setPremiumMoney(String premiumMoney) {
        this.premiumMoney = premiumMoney;
    }

    public String getServeMoney() {
        return serveMoney;
    }

    public void setServeMoney(String serveMoney) {
        this.serveMoney = serveMoney;
    }

    /**
     * The method name matches the field spelling hasCommonssionMoney. Renaming either one changes
     * the property name that name-based tools derive from the getter.
     */
    public String getHasCommonssionMoney() {
        return hasCommonssionMoney;
    }

    public void setHasCommonssionMoney(String hasCommonssionMoney) {
        this.hasCommonssionMoney = hasCommonssionMoney;
    }

    public String getHasPremiumMoney() {
        return hasPremiumMoney;
    }

    public void setHasPremiumMoney(String hasPremiumMoney) {
        this.hasPremiumMoney = hasPremiumMoney;
    }

    public String getHasServeMoney() {
        return hasServeMoney;
    }

    public void setHasServeMoney(String hasServeMoney) {
        this.hasServeMoney = hasServeMoney;
    }

    public String getSaleTicketType() {
        return saleTicketType;
    }

    public void setSaleTicketType(String saleTicketType) {
        this.saleTicketType = saleTicketType;
    }

    public String getSaleTicketContent() {
        return saleTicketContent;
    }

    public void setSaleTicketContent(String saleTicketContent) {
        this.saleTicketContent = saleTicketContent;
    }

    public String getSumTicketApplyMoney() {
        return sumTicketApplyMoney;
    }

    public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
        this.sumTicketApplyMoney = sumTicketApplyMoney;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getSaleTicketTypeLabel() {
        return saleTicketTypeLabel;
    }

    public void setSaleTicketTypeLabel(String saleTicketTypeLabel) {
        this.saleTicketTypeLabel = saleTicketTypeLabel;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    /**
     * Stored as a String, not a boolean. Any meaning of its values is decided by the code that
     * sets and reads it.
     */
    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * A ticket entry kept in the outer tickets list. It is final, so it cannot be subclassed. It
     * holds its own id, money, photo and audit fields, separate from the parent's.
     */
    public static final class TicketItem {

        /**
         * None of these fields is linked to the outer bean. The applyId and applyItemId strings
         * are stored only as text, and nothing checks them against an outer id or an ItemsBean id.
         */
        private String id;
        private String hasReceiveMoney;
        private String applyId;
        private String applyItemId;
        private String photoName;
        private String photo;
        /**
         * With the getter named isHide and the setter setHide, JavaBeans naming gives a boolean
         * property called hide. The value defaults to false.
         */
        private boolean isHide;
        private String money;
        private String num;
        private String showName;
        private CompanyBean company;
        private CommissionBean commission;
        private String receiveTime;
        private String isReal;
        /**
         * A wildcard element type. Through these references a caller can read elements only as
         * Object and can add nothing except null.
         */
        private List<?> backList;
        private List<?> ids;
        private String remarks;
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        /**
         * These two primitives default to false. The class has no accessors for them, so their
         * values change only inside the class.
         */
        private boolean isNewRecord;
        private boolean isCompanyQuery;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Holds the same kind of creator reference as the outer bean's createBy. The two are
         * independent fields.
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
         * updateBy is a UserBean, while createBy is a CreateByBean, so the creator and the updater
         * are held as different types.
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

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public String getHasReceiveMoney() {
            return hasReceiveMoney;
        }

        public void setHasReceiveMoney(String hasReceiveMoney) {
            this.hasReceiveMoney = hasReceiveMoney;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyItemId() {
            return applyItemId;
        }

        public void setApplyItemId(String applyItemId) {
            this.applyItemId = applyItemId;
        }

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        /**
         * Returns the stored wildcard list itself, so removals through it change this entry's
         * list.
         */
        public List<?> getBackList() {
            return backList;
        }

        public void setBackList(List<?> backList) {
            this.backList = backList;
        }

        public List<?> getIds() {
            return ids;
        }

        public void setIds(List<?> ids) {
            this.ids = ids;
        }

        /**
         * Returns the primitive flag. It is false unless setHide(true) was called.
         */
        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        /**
         * Money and num are Strings, like the outer amounts. Nothing here converts or validates
         * them.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIsReal() {
            return isReal;
        }

        public void setIsReal(String isReal) {
            this.isReal = isReal;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * One row in the outer items list. It carries per-row commission, premium and serve amounts
     * plus broker contact fields. Unlike TicketItem it is not final.
     */
    public static class ItemsBean {

        private String houseNo;
        private String distributorBrokernPhone;
        private String status;
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        /**
         * Each amount has a plain field and a Value field, for example commissionMoney and
         * commissionMoneyValue. They are separate Strings with separate setters, so setting one
         * leaves the other as it was.
         */
        private String commissionMoneyValue;
        private String premiumMoneyValue;
        private String serveMoneyValue;
        private String showName;
        private String applyId;
        private CreateByBean createBy;
        private String createDate;
        private String distributorBrokern;
        /**
         * A reference back to a parent-type bean. If it is set to the same SaleTicketApplyBean
         * whose items list holds this row, the objects form a cycle, and code that walks the graph
         * recursively has to handle it.
         */
        private SaleTicketApplyBean saleTicketApply;
        private CommissionBean commission;
        private String id;
        /**
         * Only the isIs-named accessors exist in this class, so bean tools see properties named
         * isCompanyQuery and isNewRecord, both defaulting to false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the field directly. Unlike the outer class, there is no companyQuery-style
         * getter here.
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

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        /**
         * Returns the CommissionBean reference as stored, so changes made through it are visible
         * to anyone else holding this row.
         */
        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the linked parent-type bean, or null if setSaleTicketApply was never called.
         */
        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        /**
         * Stores the reference without adding this row to that bean's items list. The two links
         * have to be kept in step by the caller.
         */
        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        public String getDistributorBrokern() {
            return distributorBrokern;
        }

        public void setDistributorBrokern(String distributorBrokern) {
            this.distributorBrokern = distributorBrokern;
        }

        public String getDistributorBrokernPhone() {
            return distributorBrokernPhone;
        }

        public void setDistributorBrokernPhone(String distributorBrokernPhone) {
            this.distributorBrokernPhone = distributorBrokernPhone;
        }

        /**
         * Returns the Value variant, which is independent of getCommissionMoney().
         */
        public String getCommissionMoneyValue() {
            return commissionMoneyValue;
        }

        public void setCommissionMoneyValue(String commissionMoneyValue) {
            this.commissionMoneyValue = commissionMoneyValue;
        }

        public String getPremiumMoneyValue() {
            return premiumMoneyValue;
        }

        public void setPremiumMoneyValue(String premiumMoneyValue) {
            this.premiumMoneyValue = premiumMoneyValue;
        }

        public String getServeMoneyValue() {
            return serveMoneyValue;
        }

        /**
         * The last setter. Like all the others it overwrites the field with whatever it is given,
         * null included.
         */
        public void setServeMoneyValue(String serveMoneyValue) {
            this.serveMoneyValue = serveMoneyValue;
        }

    }

}
