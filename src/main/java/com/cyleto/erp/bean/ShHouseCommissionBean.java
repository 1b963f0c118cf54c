/*
 * Holds the commission terms of one listing as mutable fields: ids for the store, house and
 * application, sale terms (type, price, unit price, key custody, pay type), rent terms (price,
 * period, rent unit) and audit data. Raw codes sit beside separate label strings, and payTypeList
 * and showPayTypeList carry list forms. Setters only assign, so nothing here derives a label, a
 * list or a price from another field. Sale and rent fields share one object, and nothing stops
 * both groups from being filled.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * No constructor is declared, so every reference field starts null and both booleans start false
 * until set.
 */
public class ShHouseCommissionBean {
    private String status;//状态
    private String statusLabel;//状态中文名
    /**
     * A plain String here, whereas ShHouseBean holds companyId as a CompanyBean.
     */
    private String companyId;//门店ID
    private String houseId;//房源ID
    private String houseApplyId;//申请委托ID
    private String saleType;//出售方式
    private String commissionType;//佣金方式
    //出租字段
    private String rentPaidWay;//租金单位
    private String leasingPeriod;//租赁期限
    private String rentPrice;//租赁价格

    //出售字段
    private String keyEntrust;//钥匙托管
    private String salePrice;//出售价格
    /**
     * Stored as given and not computed from salePrice; a caller changing the price must update
     * this too if they are to agree.
     */
    private String saleUnitPrice;//出售单价

    private String payType;//付款方式
    private String tradeTerm;//交易条件
    /**
     * A UserBean, while createBy below is a CreateByBean, so the creator and the updater are read
     * through different types.
     */
    private UserBean updateBy;//更新人
    private String updateDate;//更新时间
    private String id;//ID
    /**
     * Exposed only through isIsNewRecord/setIsNewRecord, so bean tools name the property
     * isNewRecord; ShHouseBean adds a second newRecord pair on its own field.
     */
    private boolean isNewRecord;//是否为新记录
    private boolean isCompanyQuery;//是否为当前用户的同一公司
    private String saleTypeLabel;
    private String commissionTypeLabel;
    private String tradeTermLabel;
    private String payTypeLabel;
    private String rentPaidWayLabel;//租赁付款方式
    private String leasingPeriodLabel;//租期限

    /**
     * Typed List<?>, so elements come back as Object and a caller must cast. The setter stores the
     * given list itself, so later changes by the caller show here.
     */
    private List<?> payTypeList;
    /**
     * Also stored by reference, and nothing fills it from payTypeList; whoever builds the bean
     * sets the two lists separately.
     */
    private List<String> showPayTypeList;

    private  String showName;

    //创建人
    private CreateByBean createBy;
    //创建时间
    private String createDate;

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

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseApplyId() {
        return houseApplyId;
    }

    public void setHouseApplyId(String houseApplyId) {
        this.houseApplyId = houseApplyId;
    }

    public String getRentPaidWay() {
        return rentPaidWay;
    }

    public void setRentPaidWay(String rentPaidWay) {
        this.rentPaidWay = rentPaidWay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getKeyEntrust() {
        return keyEntrust;
    }

    public void setKeyEntrust(String keyEntrust) {
        this.keyEntrust = keyEntrust;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLeasingPeriod() {
        return leasingPeriod;
    }

    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public String getTradeTerm() {
        return tradeTerm;
    }

    public void setTradeTerm(String tradeTerm) {
        this.tradeTerm = tradeTerm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaleTypeLabel() {
        return saleTypeLabel;
    }

    public void setSaleTypeLabel(String saleTypeLabel) {
        this.saleTypeLabel = saleTypeLabel;
    }

    public String getCommissionTypeLabel() {
        return commissionTypeLabel;
    }

    public void setCommissionTypeLabel(String commissionTypeLabel) {
        this.commissionTypeLabel = commissionTypeLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getTradeTermLabel() {
        return tradeTermLabel;
    }

    public void setTradeTermLabel(String tradeTermLabel) {
        this.tradeTermLabel = tradeTermLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public List<?> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<?> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<String> getShowPayTypeList() {
        return showPayTypeList;
    }

    public void setShowPayTypeList(List<String> showPayTypeList) {
        this.showPayTypeList = showPayTypeList;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getLeasingPeriodLabel() {
        return leasingPeriodLabel;
    }

    public void setLeasingPeriodLabel(String leasingPeriodLabel) {
        this.leasingPeriodLabel = leasingPeriodLabel;
    }

    public String getRentPaidWayLabel() {
        return rentPaidWayLabel;
    }

    public void setRentPaidWayLabel(String rentPaidWayLabel) {
        this.rentPaidWayLabel = rentPaidWayLabel;
    }
}
