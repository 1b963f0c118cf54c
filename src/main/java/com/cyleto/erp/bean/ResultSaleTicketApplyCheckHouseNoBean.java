/*
 * Holds the invoice rows found for a house number. The outer bean wraps DataBean, which only wraps
 * a List of ListBean, so callers read getData().getList() and must null-check both steps. Each
 * ListBean keeps its three amounts as primitive doubles. Each also has String fields for their
 * formatted forms, which this class never fills; they are set wherever those setters are called. A
 * row also refers to its application through the applyId String and a nested SaleTicketApplyBean.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**根据门牌号码: 获取 相应发票及价格
 *
 * */
public class ResultSaleTicketApplyCheckHouseNoBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the payload has no list, so an empty list and a missing one must both be
         * handled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * ListBean is nested in the outer class, not inside DataBean, so its type name is
     * ResultSaleTicketApplyCheckHouseNoBean.ListBean even though only DataBean holds a list of it.
     */
    public static class ListBean {
        /**
         * id : 4db38020e32f99afd54929ab5f9b00d0
         * isCompanyQuery : false
         * isNewRecord : false
         * applyId : 5afec58812037b24449111fbc7dc641c
         * commissionMoney : 123.00
         * premiumMoney : 2
         * serveMoney : 3
         * status : 6
         */

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * createBy and commission are nested objects kept as received; this class never reads
         * their contents.
         */
        private CreateByBean createBy;
        private String createDate;
        private String applyId;
        /**
         * houseNo is not in the sample above and stays null when it is absent.
         */
        private String houseNo;
        private CommissionBean commission;
        /**
         * The money fields are primitive doubles, so a missing amount reads 0.0 rather than null.
         * The sample value 123.00 is held as 123.0, losing its trailing zero, and the formatted
         * Value Strings below carry display text separately.
         */
        private double commissionMoney;
        private double premiumMoney;
        private double serveMoney;
        /**
         * status stays a String code, 6 in the sample, and no label mapping is done here.
         */
        private String status;
        /**
         * The distributor name and phone arrive as plain Strings and are stored as received.
         */
        private String distributorBrokern;
        private String distributorBrokernPhone;

        //commissionMoney格式化后
        private String commissionMoneyValue;
        //premiumMoney格式化后
        private String premiumMoneyValue;
        //serveMoney格式化后
        private String serveMoneyValue;

        /**
         * This is the nested application object, while applyId above holds an id as a String. The
         * two are set independently and nothing here checks them against each other.
         */
        private SaleTicketApplyBean saleTicketApply;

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

        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public double getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(double commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public double getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(double premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public double getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(double serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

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
         * Returns null until setCommissionMoneyValue is called. It is never derived from
         * getCommissionMoney.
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

        public void setServeMoneyValue(String serveMoneyValue) {
            this.serveMoneyValue = serveMoneyValue;
        }
    }
}
