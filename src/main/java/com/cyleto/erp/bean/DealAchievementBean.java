/*
 * Extends BaseListBean with a DataBean holding a list of ListBean rows and five totals. Each row
 * describes a deal through date, name, price, type and label fields, plus discount, expected
 * brokerage, performance, pre-received money and proportion, all as strings. The totals are stored
 * beside the list rather than computed from it, so nothing here guarantees that they match the
 * rows.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DealAchievementBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * Held as text, so arithmetic needs parsing, and the caller must treat a null or empty
         * total as absent.
         */
        private String totalDealPrice;
        private String totalDiscountMoney;
        private String totalExpectBrokerage;
        private String totalPerformance;
        private String totalPreReceiveMoney;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotalDealPrice() {
            return totalDealPrice;
        }

        public String getTotalDiscountMoney() {
            return totalDiscountMoney;
        }

        public String getTotalExpectBrokerage() {
            return totalExpectBrokerage;
        }

        public String getTotalPerformance() {
            return totalPerformance;
        }

        public String getTotalPreReceiveMoney() {
            return totalPreReceiveMoney;
        }

        public static class ListBean implements Serializable {

            private String allocationTypeLabel;
            private String dealDate;
            private String dealName;
            private String dealPrice;
            /**
             * Stored apart from dealTypeLabel, and nothing here maps one to the other.
             */
            private String dealType;
            private String dealTypeLabel;
            private String discountMoney;
            private String expectBrokerage;
            private String performance;
            private String preReceiveMoney;
            /**
             * A String with no stated scale that is never parsed or checked here. A caller
             * combining it with dealPrice must parse both first.
             */
            private String proportion;
            private String roleName;
            private String type;

            public String getAllocationTypeLabel() {
                return allocationTypeLabel;
            }

            public String getDealDate() {
                return dealDate;
            }

            public String getDealName() {
                return dealName;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public String getDealType() {
                return dealType;
            }

            public String getDealTypeLabel() {
                return dealTypeLabel;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public String getExpectBrokerage() {
                return expectBrokerage;
            }

            public String getPerformance() {
                return performance;
            }

            public String getPreReceiveMoney() {
                return preReceiveMoney;
            }

            public String getProportion() {
                return proportion;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getType() {
                return type;
            }
        }
    }
}
