/*
 * Wraps a list of records, each holding two boolean flags, four strings and an untyped list, with
 * no logic beyond storing and returning references.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultOperationalReportNewCustomerBean extends BaseBean {

    /**
     * A list here, unlike the single DataBean of the detail result; both nested classes are named
     * DataBean but are different types.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive flags default to false when unset, so an unset flag cannot be told apart from
         * false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String currency;
        private String currencyTwo;
        private String countSet;
        /**
         * With List<?>, elements read back only as Object, and add accepts nothing except null.
         */
        private List<?> areaIds;

        /**
         * The "is" prefix makes the bean property "isCompanyQuery", matching the field.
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

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencyTwo() {
            return currencyTwo;
        }

        public void setCurrencyTwo(String currencyTwo) {
            this.currencyTwo = currencyTwo;
        }

        public String getCountSet() {
            return countSet;
        }

        public void setCountSet(String countSet) {
            this.countSet = countSet;
        }

        public List<?> getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(List<?> areaIds) {
            this.areaIds = areaIds;
        }
    }
}
