/*
 * Holds one follow-up result as a tree of plain holders: the outer class stores a single DataBean,
 * which groups one saleTicketApply object, a list of HouseNosBean entries and a list of
 * CommissionFllowListBean entries. None of the types computes anything. Each field is set and read
 * through its own accessor pair and comes back exactly as stored. Fields never set keep Java
 * defaults: null for objects, Strings and lists, and false for primitive booleans. Getters return
 * the stored reference itself rather than a copy, so a caller editing a returned list or object
 * changes this result too.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultCommissionFollowBean extends BaseBean {

    /**
     * Stays null until setData runs, so a chain such as getData().getHouseNos() needs a null check
     * at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ResultCommissionFollowBean. It is a
     * separate type from the DataBean in ResultCommissionManagerListBean, even though the simple
     * name is the same.
     */
    public static class DataBean {
        private SaleTicketApplyBean saleTicketApply;
        /**
         * Neither list has an initial value, so a missing list reads as null rather than empty,
         * and loops over houseNos or commissionFllowList must guard against that.
         */
        private List<HouseNosBean> houseNos;
        private List<CommissionFllowListBean> commissionFllowList;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        public List<HouseNosBean> getHouseNos() {
            return houseNos;
        }

        /**
         * Keeps the caller's list object itself. Adding or removing entries through that list
         * later also changes what getHouseNos returns.
         */
        public void setHouseNos(List<HouseNosBean> houseNos) {
            this.houseNos = houseNos;
        }

        public List<CommissionFllowListBean> getCommissionFllowList() {
            return commissionFllowList;
        }

        public void setCommissionFllowList(List<CommissionFllowListBean> commissionFllowList) {
            this.commissionFllowList = commissionFllowList;
        }
    }

    /**
     * One entry of houseNos. Money, ratio, date and flag values such as totalPrice, receiveRatio,
     * dealDate and hasTicket are all Strings. Any sum or comparison needs parsing first and must
     * handle null or non-numeric text. Compared as text, "100" sorts before "20".
     */
    public static class HouseNosBean {
        /**
         * Primitive booleans cannot be null. A value that was never set reads as false, and
         * nothing here tells that apart from an explicit false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String unitId;
        private String unitName;
        private String commissionId;
        private String houseNo;
        private String dealDate;
        private String totalPrice;
        private String actReceiveMoney;
        private String dealPremium;
        private String hasTicket;
        private String receiveRatio;
        private String receiveMoney;
        private String hasRecPremium;
        private String status;
        private String canCommission;
        private String canCommissionDate;
        private String preDealPremium;
        private String backTime;
        private String dunUserId;
        /**
         * The only object-typed field in this entry. It stays null unless setSaleUnit is called,
         * so reads through getSaleUnit() need a null check.
         */
        private SaleUnitBean saleUnit;
        private String fullName;
        private String ticketRatio;
        /**
         * backTime, backTimeFormate and backTimeFlag are three independent Strings. No method here
         * derives one from another, so whoever sets backTime must also set the other two if they
         * are to agree.
         */
        private String backTimeFormate;
        private String backTimeFlag;
        private String statusLabel;



        /**
         * Because the boolean field is named isCompanyQuery, its accessors become isIsCompanyQuery
         * and setIsCompanyQuery. JavaBeans introspection reports this pair as a property named
         * isCompanyQuery. Renaming the field without the methods, or the methods without the
         * field, breaks that pairing.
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

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getCommissionId() {
            return commissionId;
        }

        public void setCommissionId(String commissionId) {
            this.commissionId = commissionId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
        }

        public String getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(String dealPremium) {
            this.dealPremium = dealPremium;
        }

        public String getHasTicket() {
            return hasTicket;
        }

        public void setHasTicket(String hasTicket) {
            this.hasTicket = hasTicket;
        }

        public String getReceiveRatio() {
            return receiveRatio;
        }

        public void setReceiveRatio(String receiveRatio) {
            this.receiveRatio = receiveRatio;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
        }

        public String getHasRecPremium() {
            return hasRecPremium;
        }

        public void setHasRecPremium(String hasRecPremium) {
            this.hasRecPremium = hasRecPremium;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * canCommission and canCommissionDate are separate Strings with no link enforced between
         * them. Setting one leaves the other unchanged.
         */
        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }

        public String getCanCommissionDate() {
            return canCommissionDate;
        }

        public void setCanCommissionDate(String canCommissionDate) {
            this.canCommissionDate = canCommissionDate;
        }

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getDunUserId() {
            return dunUserId;
        }

        public void setDunUserId(String dunUserId) {
            this.dunUserId = dunUserId;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getTicketRatio() {
            return ticketRatio;
        }

        public void setTicketRatio(String ticketRatio) {
            this.ticketRatio = ticketRatio;
        }

        public String getBackTimeFormate() {
            return backTimeFormate;
        }

        public void setBackTimeFormate(String backTimeFormate) {
            this.backTimeFormate = backTimeFormate;
        }

        public String getBackTimeFlag() {
            return backTimeFlag;
        }

        public void setBackTimeFlag(String backTimeFlag) {
            this.backTimeFlag = backTimeFlag;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }
    }

    /**
     * One entry of commissionFllowList. Its canCommission, showName and flag fields are unrelated
     * to the fields of the same name in HouseNosBean. Nothing copies values between the two types.
     */
    public static class CommissionFllowListBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String id;
        private String createDate;
        private String companyId;
        private String defails;
        private String canCommission;
        /**
         * Primitive, so an entry whose isMaster was never set reads as false.
         */
        private boolean isMaster;
        /**
         * alreadyToHouseNo and noTohouseNo are single Strings rather than lists, so each holds one
         * text value that any reader must interpret.
         */
        private String alreadyToHouseNo;
        private String noTohouseNo;
        private CreateByBean createBy;
        private SaleUnitBean saleUnit;
        /**
         * commission, saleUnit and createBy are object references that stay null unless set.
         * Chained reads such as getCommission() followed by a member call need a null check first.
         */
        private CommissionBean commission;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public String getDefails() {
            return defails;
        }

        public void setDefails(String defails) {
            this.defails = defails;
        }

        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }

        /**
         * Follows the same isIs naming as isIsCompanyQuery, derived from the boolean field name
         * isMaster.
         */
        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        public String getAlreadyToHouseNo() {
            return alreadyToHouseNo;
        }

        public void setAlreadyToHouseNo(String alreadyToHouseNo) {
            this.alreadyToHouseNo = alreadyToHouseNo;
        }

        /**
         * The accessor names keep the lower-case "h" of the field noTohouseNo. Field and methods
         * must be renamed together, or the get/set pairing no longer matches the field.
         */
        public String getNoTohouseNo() {
            return noTohouseNo;
        }

        public void setNoTohouseNo(String noTohouseNo) {
            this.noTohouseNo = noTohouseNo;
        }
    }
}
