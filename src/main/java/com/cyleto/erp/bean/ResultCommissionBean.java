/*
 * Holds a commission history response. getData() gives a DataBean with totalBrokerage and a list
 * of BrokerageHistoryListBean entries. Each entry records balances, changePoint, a change type
 * label, deal name, related month, role, update date and withdrawal amount. The entry class is
 * nested inside DataBean, so outside code names it
 * ResultCommissionBean.DataBean.BrokerageHistoryListBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCommissionBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<BrokerageHistoryListBean> brokerageHistoryList;
        /**
         * A total string as received. Nothing here sums the history list to produce or check it.
         */
        private String totalBrokerage;

        public List<BrokerageHistoryListBean> getBrokerageHistoryList() {
            return brokerageHistoryList;
        }

        public String getTotalBrokerage() {
            return totalBrokerage;
        }

        /**
         * Every value is a string, so amounts such as balances and withdrawMoney must be parsed
         * before use.
         */
        public static class BrokerageHistoryListBean implements Serializable {

            private String balances;
            private String changePoint;
            private String changeTypeLabel;
            private String dealName;
            private String relatedMonth;
            private String roleName;
            private String updateDate;
            private String withdrawMoney;

            public String getBalances() {
                return balances;
            }

            public String getChangePoint() {
                return changePoint;
            }

            public String getChangeTypeLabel() {
                return changeTypeLabel;
            }

            public String getDealName() {
                return dealName;
            }

            public String getRelatedMonth() {
                return relatedMonth;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getWithdrawMoney() {
                return withdrawMoney;
            }
        }
    }
}
