/*
 * Models a summary response whose DataBean holds several count fields as strings. DataBean also
 * has a data field of its own type, so a payload can nest one block inside another, and each chain
 * ends where data is null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultHouseStatisticsInitCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String companyHouse;
        /**
         * Self-referential: getData() here returns another DataBean, not the outer response
         * payload, so walking it needs a null check at each level.
         */
        private DataBean data;
        private String entrustCount;
        private String estateHouseholds;
        private String keyCount;
        private String leaseCount;
        private String photoCount;
        private String sellCount;
        private String validCount;

        public String getCompanyHouse() {
            return companyHouse;
        }

        public DataBean getData() {
            return data;
        }

        public String getEntrustCount() {
            return entrustCount;
        }

        public String getEstateHouseholds() {
            return estateHouseholds;
        }

        public String getKeyCount() {
            return keyCount;
        }

        public String getLeaseCount() {
            return leaseCount;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getValidCount() {
            return validCount;
        }
    }
}
