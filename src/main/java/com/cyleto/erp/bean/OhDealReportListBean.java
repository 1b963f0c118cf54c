/*
 * Models a deal report result on top of BaseListBean. The data object joins a list of deal rows
 * with summary statistics, a single sale deal report object and permission flags. ListBean rows
 * are declared at the outer level and reached through DataBean.getList. The statistics arrive
 * already filled and are not computed from those rows here. No type in this file has setters, so
 * values flow one way: filled from outside, then read through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhDealReportListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive booleans default to false, so a flag absent from the filled data reads exactly
         * like an explicit false; isAreaManager and isHasUnitDataScope cannot report an unknown
         * state.
         */
        private boolean areaManager;
        private boolean hasUnitDataScope;
        /**
         * Unlike the two flags above, this one is a String, so it can be null and must be compared
         * as text rather than tested directly.
         */
        private String isAreaManagerCanAudit;
        private List<ListBean> list;
        private SaleDealReportBean saleDealReport;
        private StatisticsBean statistics;

        public boolean isAreaManager() {
            return areaManager;
        }

        public boolean isHasUnitDataScope() {
            return hasUnitDataScope;
        }

        public String getIsAreaManagerCanAudit() {
            return isAreaManagerCanAudit;
        }

        public List<ListBean> getList() {
            return list;
        }

        public SaleDealReportBean getSaleDealReport() {
            return saleDealReport;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public static class SaleDealReportBean implements Serializable {

            private String fallIntoUser;

            public String getFallIntoUser() {
                return fallIntoUser;
            }
        }

        /**
         * Totals are strings; for example, a totalCount of "12" must be parsed before any
         * arithmetic, and a missing total reads as null.
         */
        public static class StatisticsBean implements Serializable {

            private String area;
            private String totalCount;
            private String totalPrice;

            public String getArea() {
                return area;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public String getTotalPrice() {
                return totalPrice;
            }
        }
    }

    /**
     * Each instance is one deal row. Because it sits outside DataBean, it is referred to as
     * OhDealReportListBean.ListBean.
     */
    public static class ListBean implements Serializable {

        private String area;
        private String buyerPhoneHide;
        private String cancelFlag;
        private String company;
        /**
         * createBy and office are nested objects; a ListBean passes through Java serialization
         * only if their types are serializable as well.
         */
        private CreateByBean createBy;
        private String createDate;
        private String customerName;
        private String dealDate;
        private String distributorName;
        private String fullName;
        private String id;
        private String isDealBill;
        private OfficeBean office;
        private String payTypeLabel;
        private String status;
        private String statusLabel;
        private String submitDate;
        /**
         * This per-row totalPrice is separate from StatisticsBean's totalPrice, and both are text.
         */
        private String totalPrice;
        private String type;
        private String typeLabel;

        public String getArea() {
            return area;
        }

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public String getCompany() {
            return company;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDealDate() {
            return dealDate;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getIsDealBill() {
            return isDealBill;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }
    }
}
