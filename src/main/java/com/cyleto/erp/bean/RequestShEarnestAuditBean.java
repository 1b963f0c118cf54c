/*
 * Carries the data of an earnest audit request: the id, a return photo, a dissolution contract
 * photo, a lending time, a payee bank account, warrant details, a nested summary of the related
 * deal report, and two gateway strings. Nested static classes model the parts: DealReport with its
 * own minimal UserBean for the deal and sign users, WarrantsBean for the warrant terms, and
 * ActBean for a task decision. The Flag constants name the codes "1" (PASS) and "0" (UN_PASS).
 * Every field is a String or a nested bean behind plain accessors, and none is created lazily, so
 * each nested bean is null until set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.TempDataUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestShEarnestAuditBean extends SHRequestBaseBean implements TempDataUtil.TempData {
    private String id;
    private String earnestReturnPhoto;
    private String dissolutionContractPhoto;
    /**
     * Typed as the nested DealReport rather than a list or report request bean, so only the
     * summary fields declared in DealReport travel with the audit.
     */
    private DealReport shDealReport;

    private String lendingTime; //出借时间

    private WarrantsBean warrants;

    private RequestBankBean beneficiaryBank;//收款账户



    public String getLendingTime() {
        return lendingTime;
    }

    /**
     * Stored as given; no time format is parsed or enforced, so the reader of the bean decides
     * what text is valid.
     */
    public void setLendingTime(String lendingTime) {
        this.lendingTime = lendingTime;
    }

    public RequestBankBean getBeneficiaryBank() {
        return beneficiaryBank;
    }

    /**
     * Keeps the caller's RequestBankBean reference, so later changes to that object show through
     * this bean; there is no default account, and the getter returns null until this is called.
     */
    public void setBeneficiaryBank(RequestBankBean beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEarnestReturnPhoto() {
        return earnestReturnPhoto;
    }

    public void setEarnestReturnPhoto(String earnestReturnPhoto) {
        this.earnestReturnPhoto = earnestReturnPhoto;
    }

    public String getDissolutionContractPhoto() {
        return dissolutionContractPhoto;
    }

    public void setDissolutionContractPhoto(String dissolutionContractPhoto) {
        this.dissolutionContractPhoto = dissolutionContractPhoto;
    }

    /**
     * Returns the DealReport object; the deal report id string sits one level down, reached as
     * getShDealReport().getShDealReport().
     */
    public DealReport getShDealReport() {
        return shDealReport;
    }

    public void setShDealReport(DealReport shDealReport) {
        this.shDealReport = shDealReport;
    }

    /**
     * Summary of the deal under audit. Its own shDealReport field is a String, unlike the outer
     * field of the same name that holds this object. All money, date and flag values are strings
     * copied in without parsing.
     */
    public static class DealReport {

        private String shDealReport;

        public String getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(String shDealReport) {
            this.shDealReport = shDealReport;
        }

        /**
         * 成交合同系统编号
         */
        private String contractSn;
        /**
         * 成交日期
         */
        private String dealDate;
        /**
         * 成交价格
         */
        private String dealPrice;
        /**
         * 面积
         */
        private String area;
        /**
         * 付款方式
         */
        private String payType;
        /**
         * 买方身份证地址
         */
        private String buIdAddress;
        /**
         * 买方佣金
         */
        private String buBrokerage;
        /**
         * 卖方身份证地址
         */
        private String laIdAddress;
        /**
         * 卖方佣金
         */
        private String laBrokerage;
        /**
         * 调整税费
         */
        private String adjustTaxes;
        /**
         * 抵押状态
         */
        private String isMortgage;
        /**
         * 是否公证
         */
        private String isNotarization;
        /**
         * 成交分佣附件
         */
        private String photo;
        /**
         * 成交人
         */
        private UserBean dealUser;
        /**
         * 签约人
         */
        private UserBean signUser;

        /**
         * 单价
         */
        private String unitPrice;
        /**
         * 税费
         */
        private String taxes;

        /**
         * Kept next to payType but never derived from it; a caller that changes payType must also
         * set payTypeTxt if the two have to match.
         */
        private String payTypeTxt;

        /**
         * 买方佣金缺失
         */
        private String hasHalfBuyerCommission;
        /**
         * 卖方佣金缺失
         */
        private String hasHalfSellerCommission;

        public String getContractSn() {
            return contractSn;
        }

        public void setContractSn(String contractSn) {
            this.contractSn = contractSn;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getBuIdAddress() {
            return buIdAddress;
        }

        public void setBuIdAddress(String buIdAddress) {
            this.buIdAddress = buIdAddress;
        }

        /**
         * buBrokerage and laBrokerage are separate strings; no total is kept, so a total must be
         * summed by the caller.
         */
        public String getBuBrokerage() {
            return buBrokerage;
        }

        public void setBuBrokerage(String buBrokerage) {
            this.buBrokerage = buBrokerage;
        }

        public String getLaIdAddress() {
            return laIdAddress;
        }

        public void setLaIdAddress(String laIdAddress) {
            this.laIdAddress = laIdAddress;
        }

        public String getLaBrokerage() {
            return laBrokerage;
        }

        public void setLaBrokerage(String laBrokerage) {
            this.laBrokerage = laBrokerage;
        }

        public String getAdjustTaxes() {
            return adjustTaxes;
        }

        public void setAdjustTaxes(String adjustTaxes) {
            this.adjustTaxes = adjustTaxes;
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

        public String getTaxes() {
            return taxes;
        }

        public void setTaxes(String taxes) {
            this.taxes = taxes;
        }

        /**
         * Stored independently of dealPrice and area; no unit price is computed here, so setting
         * dealPrice and area leaves unitPrice null until it is set itself.
         */
        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Uses the nested UserBean, which has only id and name, not the RequestUserBean used by
         * other request beans.
         */
        public UserBean getDealUser() {
            return dealUser;
        }

        public void setDealUser(UserBean dealUser) {
            this.dealUser = dealUser;
        }


        public void setPayTypeTxt(String payTypeTxt) {
            this.payTypeTxt = payTypeTxt;
        }

        public String getPayTypeTxt() {
            return payTypeTxt;
        }



        public String getHasHalfBuyerCommission() {
            return hasHalfBuyerCommission;
        }

        /**
         * A String flag; its allowed values are not fixed in this class, and it is not linked to
         * buBrokerage being empty.
         */
        public void setHasHalfBuyerCommission(String hasHalfBuyerCommission) {
            this.hasHalfBuyerCommission = hasHalfBuyerCommission;
        }

        public String getHasHalfSellerCommission() {
            return hasHalfSellerCommission;
        }

        public void setHasHalfSellerCommission(String hasHalfSellerCommission) {
            this.hasHalfSellerCommission = hasHalfSellerCommission;
        }

        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }
    }

    /**
     * Minimal user reference holding just id and name. Equality is by identity because neither
     * equals nor hashCode is overridden, so two UserBeans with the same id are not equal.
     */
    public static class UserBean {
        /**
         * id
         */
        private String id;
        /**
         * 姓名
         */
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Returns null until setWarrants is called; no WarrantsBean is created on first read.
     */
    public WarrantsBean getWarrants() {
        return warrants;
    }

    public void setWarrants(WarrantsBean warrants) {
        this.warrants = warrants;
    }

    /**
     * Carries one decision on a task: flag, comment, and the task and process instance ids. All
     * four are independent strings, and nothing checks that taskId belongs to procInsId.
     */
    public static class ActBean {
        /**
         * 是否通过
         */
        private String flag;
        /**
         * 备注
         */
        private String comment;
        /**
         * 任务ID
         */
        private String taskId;
        /**
         * 流程实例ID
         */
        private String procInsId;

        public String getFlag() {
            return flag;
        }

        /**
         * Takes any string; Flag names "1" and "0", but nothing here rejects other values.
         */
        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }
    }

    /**
     * An ordinary instance field of the outer bean, declared among the nested classes; it has no
     * default, so it is null until set.
     */
    private String brokerageGateway;

    public void setBrokerageGateway(String brokerageGateway) {
        this.brokerageGateway = brokerageGateway;
    }
    public String getBrokerageGateway() {
        return brokerageGateway;
    }

    private String thirdGateway;

    public void setThirdGateway(String thirdGateway) {
        this.thirdGateway = thirdGateway;
    }
    public String getThirdGateway() {
        return thirdGateway;
    }

    /**
     * With SOURCE retention the annotation is dropped from compiled classes. Its String fields are
     * compile-time constants, so a use of Flag.PASS compiles to the literal "1" wherever it
     * appears.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
        String PASS = "1";
        String UN_PASS = "0";
    }

    /**
     * Warrant terms for the deal. house is a String here rather than a house bean, and the buyer
     * and seller names and phones are plain strings rather than user beans, so they do not follow
     * later changes to any user record.
     */
    public static class WarrantsBean {
        private String type; //权证类型
        private String isRedeem; //卖方是否须赎楼/解押
        private String isMortgage; //卖方是否须该套房产上设定抵押权
        private String isLoan; //买方是否须使用按揭贷款
        private String mortgageType; //卖方该套房产上设定抵押权方式
        private String buyerPhone; //买方手机
        private String buyerName; //买方名称
        private String seelerPhone; //卖方手机
        private String seelerName; //卖方名称
        private String house; //房源
        private String houseName; //房源名称

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsRedeem() {
            return isRedeem;
        }

        /**
         * isRedeem, isMortgage and isLoan are separate strings; none implies or clears another,
         * and setting isMortgage leaves mortgageType unchanged.
         */
        public void setIsRedeem(String isRedeem) {
            this.isRedeem = isRedeem;
        }

        public String getIsMortgage() {
            return isMortgage;
        }

        public void setIsMortgage(String isMortgage) {
            this.isMortgage = isMortgage;
        }

        public String getIsLoan() {
            return isLoan;
        }

        public void setIsLoan(String isLoan) {
            this.isLoan = isLoan;
        }

        public String getMortgageType() {
            return mortgageType;
        }

        public void setMortgageType(String mortgageType) {
            this.mortgageType = mortgageType;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getSeelerName() {
            return seelerName;
        }

        public void setSeelerName(String seelerName) {
            this.seelerName = seelerName;
        }

        public String getSeelerPhone() {
            return seelerPhone;
        }

        public void setSeelerPhone(String seelerPhone) {
            this.seelerPhone = seelerPhone;
        }

        public String getHouse() {
            return house;
        }

        /**
         * Holds the house as a single string next to houseName; the two are set separately, so
         * keeping them consistent is up to the caller.
         */
        public void setHouse(String house) {
            this.house = house;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
