/*
 * Models a response whose data holds one summary TotalBean and a list of ListBean rows. Getters
 * supply the defaults, not setters: most string figures come back as "0" when null or empty,
 * userName comes back as "-", and a missing userOffice comes back as a new OfficeBean, so display
 * code can bind them without null checks. Setters store whatever they are given, so the raw value
 * is kept and the default is worked out again on every read. A few ListBean getters apply no
 * default and can return null.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.UIUtils;

import java.util.List;

/**
 * The whole payload sits in data, which stays null until setData is called; callers must check it
 * before reaching total or list.
 */
public class DepartmentDealAchievementBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs one TotalBean with the row list; neither field is defaulted, so either can be null
     * when it was never set.
     */
    public static class DataBean {

        private TotalBean total;

        private List<ListBean> list;

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary figures for the whole list. Every getter here falls back to "0": six do it
         * through TextUtils.isEmpty and shAgency through UIUtils.handleEmptyData.
         */
        public static class TotalBean {
            private String shPerformance;
            private String shSellBill;
            private String saleSellBill; //销售的成交单量
            private String salePerformance; //销售的成交业绩
            private String shRents;
            private String shAgency;

            public String getShAgency() {
                // Unlike its neighbours, this getter hands the fallback "0" to
                // UIUtils.handleEmptyData instead of checking here, so its exact empty rule lives
                // in that helper.
                return UIUtils.handleEmptyData(shAgency,"0");
            }

            public void setShAgency(String shAgency) {
                this.shAgency = shAgency;
            }

            public String getShRents() {
                // TextUtils.isEmpty is true for both null and "", so either yields "0"; e.g. null
                // gives "0" and "3" gives "3", while a blank " " is not empty and is returned
                // unchanged.
                return TextUtils.isEmpty(shRents) ? "0" : shRents;
            }

            public void setShRents(String shRents) {
                this.shRents = shRents;
            }

            public String getShPerformance() {
                return TextUtils.isEmpty(shPerformance) ? "0" : shPerformance;
            }

            public void setShPerformance(String shPerformance) {
                this.shPerformance = shPerformance;
            }

            public String getShSellBill() {
                return TextUtils.isEmpty(shSellBill) ? "0" : shSellBill;
            }

            public void setShSellBill(String shSellBill) {
                this.shSellBill = shSellBill;
            }

            public String getSaleSellBill() {
                return TextUtils.isEmpty(saleSellBill) ? "0" : saleSellBill;
            }

            public void setSaleSellBill(String saleSellBill) {
                this.saleSellBill = saleSellBill;
            }

            /**
             * Declared below the accessors but still a TotalBean field; its getter uses the same
             * "0" fallback.
             */
            private String totalPerformance;

            public String getTotalPerformance() {
                return TextUtils.isEmpty(totalPerformance) ? "0" : totalPerformance;
            }

            public void setTotalPerformance(String totalPerformance) {
                this.totalPerformance = totalPerformance;
            }

            public String getSalePerformance() {
                return TextUtils.isEmpty(salePerformance) ? "0" : salePerformance;
            }

            public void setSalePerformance(String salePerformance) {
                this.salePerformance = salePerformance;
            }
        }
    }

    /**
     * One row of the list. Its defaults are uneven: some figures fall back to "0", userName to "-"
     * and userOffice to a new object, while others are returned raw.
     */
    public static class ListBean {
        /**
         * Read and written by two accessor pairs, isNewRecord/setNewRecord and
         * isIsNewRecord/setIsNewRecord; both touch this same field, so either name can be used.
         */
        private boolean isNewRecord;
        private UserBean user;
        private String expectBrokerage;
        private String preReceiveMoney;
        private String discountMoney;
        private String performance;
        private String shPerformance;
        private String shRents;
        private String shAgency;
        private String shSellBill;
        private String saleSellBill; //销售的成交单量
        private String salePerformance; //销售的成交业绩
        private String userName;
        private OfficeBean userOffice;
        private List<String> userOfficeIds;
        private List<String> userIds;

        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getShAgency() {
            return UIUtils.handleEmptyData(shAgency,"0");
        }

        public void setShAgency(String shAgency) {
            this.shAgency = shAgency;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }


        public String getPerformance() {
            return TextUtils.isEmpty(performance) ? "0" : performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public OfficeBean getUserOffice() {
            // When unset, this builds a fresh OfficeBean on each call; edits to that object are
            // not kept in the row, so store one with setUserOffice first.
            return userOffice == null ? new OfficeBean() : userOffice;
        }

        public void setUserOffice(OfficeBean userOffice) {
            this.userOffice = userOffice;
        }


        /**
         * This getter and the two below apply no default and return null when the value was never
         * set.
         */
        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(String preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(String expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public String getShRents() {
            return TextUtils.isEmpty(shRents) ? "0" : shRents;
        }

        public void setShRents(String shRents) {
            this.shRents = shRents;
        }

        public String getShSellBill() {
            return TextUtils.isEmpty(shSellBill) ? "0" : shSellBill;
        }

        public void setShSellBill(String shSellBill) {
            this.shSellBill = shSellBill;
        }

        public String getSaleSellBill() {
            return TextUtils.isEmpty(saleSellBill) ? "0" : saleSellBill;
        }

        public void setSaleSellBill(String saleSellBill) {
            this.saleSellBill = saleSellBill;
        }

        public String getSalePerformance() {
            // Returned raw, unlike TotalBean.getSalePerformance and this class's other bill and
            // performance getters, so it can be null or empty.
            return salePerformance;
        }

        public void setSalePerformance(String salePerformance) {
            this.salePerformance = salePerformance;
        }

        public String getShPerformance() {
            return TextUtils.isEmpty(shPerformance) ? "0" : shPerformance;
        }

        public void setShPerformance(String shPerformance) {
            this.shPerformance = shPerformance;
        }

        public String getUserName() {
            // "-" rather than "0" marks a missing name; e.g. null and "" both show as "-".
            return TextUtils.isEmpty(userName) ? "-"  : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Both id lists are returned as the stored reference, so changes made through the result
         * alter this row; either list can be null.
         */
        public List<String> getUserOfficeIds() {
            return userOfficeIds;
        }

        public void setUserOfficeIds(List<String> userOfficeIds) {
            this.userOfficeIds = userOfficeIds;
        }

        public List<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }
    }
}
