/*
 * Holds one house-sale scheme as a serializable data object: its identity and audit fields, the
 * house details, the tax and fee rates with their amounts, and a list of nested payment items.
 * Every figure is kept as a String, and nothing here parses, computes or cross-checks them, so any
 * rate and its price field can disagree. The create factory is the way to get an instance whose
 * item list is actually stored. Each nested item reports its payType, converted by Func.toInt, as
 * its item view type for SimpleBaseListBean.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.base.SimpleBaseListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShHouseSchemesBean implements Serializable {

    private String id;
    /**
     * createBy is the only field whose type is another bean class. It is stored and returned by
     * reference, so changes made through the getter's result show up in this bean.
     */
    private CreateByBean createBy;
    private String createDate;
    private String updateDate;
    /**
     * The getter is isNewRecord() and the setter is setNewRecord(), so JavaBeans-style accessors
     * name the property newRecord while the field is named isNewRecord. Tools that map by field
     * and tools that map by accessor will therefore use different keys.
     */
    private boolean isNewRecord;
    private boolean isCompanyQuery;

    private String houseId;
    private String transferor;
    private String houseAddress;
    /**
     * From here to combinedPrice the values are free text. An empty string, a null and a
     * non-numeric value are all accepted unchanged, because this class never parses them.
     */
    private String landArea;
    private String houseArea;
    private String netSignPrice;
    private String taxPrice;
    private String contractDealPrice;
    private String businessRate;
    private String businessRatePrice;
    private String personalRate;
    private String personalRatePrice;
    private String deedRate;
    private String deedPrice;
    private String propertyRightCardPrice;
    private String assessmentRate;
    private String assessmentPrice;
    private String combinedPrice;
    /**
     * Unlike isNewRecord and isCompanyQuery, isMobile is a String rather than a boolean, so
     * callers must compare text rather than test a flag.
     */
    private String isMobile;

    /**
     * This field is null for an instance built with the plain constructor, or after
     * setListRefund(null). Only create() or an explicit setter call gives it a real list.
     */
    private ArrayList<ShHouseItemRefundBean> listRefund;

    public String getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTransferor() {
        return transferor;
    }

    public void setTransferor(String transferor) {
        this.transferor = transferor;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getNetSignPrice() {
        return netSignPrice;
    }

    public void setNetSignPrice(String netSignPrice) {
        this.netSignPrice = netSignPrice;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public String getContractDealPrice() {
        return contractDealPrice;
    }

    public void setContractDealPrice(String contractDealPrice) {
        this.contractDealPrice = contractDealPrice;
    }

    public String getBusinessRate() {
        return businessRate;
    }

    public void setBusinessRate(String businessRate) {
        this.businessRate = businessRate;
    }

    public String getBusinessRatePrice() {
        return businessRatePrice;
    }

    public void setBusinessRatePrice(String businessRatePrice) {
        this.businessRatePrice = businessRatePrice;
    }

    public String getPersonalRate() {
        return personalRate;
    }

    public void setPersonalRate(String personalRate) {
        this.personalRate = personalRate;
    }

    public String getPersonalRatePrice() {
        return personalRatePrice;
    }

    public void setPersonalRatePrice(String personalRatePrice) {
        this.personalRatePrice = personalRatePrice;
    }

    public String getDeedRate() {
        return deedRate;
    }

    public void setDeedRate(String deedRate) {
        this.deedRate = deedRate;
    }

    public String getDeedPrice() {
        return deedPrice;
    }

    public void setDeedPrice(String deedPrice) {
        this.deedPrice = deedPrice;
    }

    public String getPropertyRightCardPrice() {
        return propertyRightCardPrice;
    }

    public void setPropertyRightCardPrice(String propertyRightCardPrice) {
        this.propertyRightCardPrice = propertyRightCardPrice;
    }

    public String getAssessmentRate() {
        return assessmentRate;
    }

    public void setAssessmentRate(String assessmentRate) {
        this.assessmentRate = assessmentRate;
    }

    public String getAssessmentPrice() {
        return assessmentPrice;
    }

    public void setAssessmentPrice(String assessmentPrice) {
        this.assessmentPrice = assessmentPrice;
    }

    public String getCombinedPrice() {
        return combinedPrice;
    }

    public void setCombinedPrice(String combinedPrice) {
        this.combinedPrice = combinedPrice;
    }

    /**
     * A null field is not replaced here. Each call then returns a new, unattached empty list, so
     * items added to that result are lost, and two calls return different objects. For example,
     * after new ShHouseSchemesBean(), getListRefund().add(item) leaves getListRefund().size() at
     * 0.
     */
    public ArrayList<ShHouseItemRefundBean> getListRefund() {
        return listRefund == null ? new ArrayList<>() : listRefund;
    }

    /**
     * The list is stored by reference with no copy. Later changes to the caller's list therefore
     * show up through getListRefund, and passing null brings back the detached-empty-list
     * behaviour of the getter.
     */
    public void setListRefund(ArrayList<ShHouseItemRefundBean> listRefund) {
        this.listRefund = listRefund;
    }

    /**
     * 初始化
     */
    public static ShHouseSchemesBean create() {
        // Unlike the no-argument constructor, this leaves listRefund non-null. getListRefund then
        // returns the stored list, so after create(), getListRefund().add(item) makes
        // getListRefund().size() equal 1.
        ShHouseSchemesBean page = new ShHouseSchemesBean();
        ArrayList<ShHouseItemRefundBean> listRefund = new ArrayList<>();
        page.setListRefund(listRefund);
        return page;
    }

    /**
     * A static nested class, so items do not hold a reference to an outer scheme. They can be
     * built, listed and serialized on their own. As list elements they must be Serializable for
     * the outer bean's list to serialize.
     */
    public static class ShHouseItemRefundBean implements Serializable, SimpleBaseListBean {

        /**
         * The audit fields mirror the outer bean's, except that there is no createBy here.
         */
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String createDate;
        private String updateDate;

        /**
         * schemesId is never filled in from the outer bean's id by any code here. Items added to a
         * scheme's list keep whatever value the caller set, including null.
         */
        private String schemesId;
        private String downRateLabel;
        /**
         * payType is kept as text but also drives getItemViewType below. Changing it therefore
         * changes how the item is classified, not only the data it carries.
         */
        private String payType;
        private String downPayment;
        private String finalPayment;
        private String downRate;
        private String downPrice;
        /**
         * From refundType to monthBot, amounts, terms and rates are stored unchanged as Strings.
         * This class does no loan or payment calculation, so keeping them consistent is up to
         * whoever sets them.
         */
        private String refundType;
        private String loansMoney;
        private String mortgageTerm;
        private String oneInterestRate;
        /**
         * The combination fields form a second set alongside loansMoney, mortgageTerm and
         * oneInterestRate. Nothing here requires either set to be filled, or both to be.
         */
        private String combinationLoansMoney;
        private String combinationMortgageTerm;
        private String combinationInterestRate;
        private String interes;
        private String allMoney;
        private String monthBot;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCompanyQuery() {
            return isCompanyQuery;
        }

        public void setCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getSchemesId() {
            return schemesId;
        }

        public void setSchemesId(String schemesId) {
            this.schemesId = schemesId;
        }

        public String getDownRateLabel() {
            return downRateLabel;
        }

        public void setDownRateLabel(String downRateLabel) {
            this.downRateLabel = downRateLabel;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public void setDownPayment(String downPayment) {
            this.downPayment = downPayment;
        }

        public String getFinalPayment() {
            return finalPayment;
        }

        public void setFinalPayment(String finalPayment) {
            this.finalPayment = finalPayment;
        }

        public String getDownRate() {
            return downRate;
        }

        public void setDownRate(String downRate) {
            this.downRate = downRate;
        }

        public String getDownPrice() {
            return downPrice;
        }

        public void setDownPrice(String downPrice) {
            this.downPrice = downPrice;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getLoansMoney() {
            return loansMoney;
        }

        public void setLoansMoney(String loansMoney) {
            this.loansMoney = loansMoney;
        }

        public String getMortgageTerm() {
            return mortgageTerm;
        }

        public void setMortgageTerm(String mortgageTerm) {
            this.mortgageTerm = mortgageTerm;
        }

        public String getOneInterestRate() {
            return oneInterestRate;
        }

        public void setOneInterestRate(String oneInterestRate) {
            this.oneInterestRate = oneInterestRate;
        }

        public String getCombinationLoansMoney() {
            return combinationLoansMoney;
        }

        public void setCombinationLoansMoney(String combinationLoansMoney) {
            this.combinationLoansMoney = combinationLoansMoney;
        }

        public String getCombinationMortgageTerm() {
            return combinationMortgageTerm;
        }

        public void setCombinationMortgageTerm(String combinationMortgageTerm) {
            this.combinationMortgageTerm = combinationMortgageTerm;
        }

        public String getCombinationInterestRate() {
            return combinationInterestRate;
        }

        public void setCombinationInterestRate(String combinationInterestRate) {
            this.combinationInterestRate = combinationInterestRate;
        }

        public String getInteres() {
            return interes;
        }

        public void setInteres(String interes) {
            this.interes = interes;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getMonthBot() {
            return monthBot;
        }

        public void setMonthBot(String monthBot) {
            this.monthBot = monthBot;
        }

        @Override
        public int getItemViewType() {
            // The result is whatever Func.toInt returns for the current payType string, read on
            // every call rather than cached. Items with equal payType strings always report the
            // same view type, and the result for null or non-numeric text is whatever Func.toInt
            // gives for such input.
            return Func.toInt(payType);
        }
    }
}
