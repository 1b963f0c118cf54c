/*
 * Holds a trend result: commission and total as String-to-String maps, plus starDate and endDate
 * Strings. No method fills, sorts or checks the maps, so their iteration order depends on the Map
 * implementation supplied. A lookup of a missing key returns null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.Map;

public class ResultSaleDataStatisticsTrendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private Map<String,String> commission;
        private String endDate;
        private String starDate;
        private Map<String,String> total;

        public Map<String,String> getCommission() {
            return commission;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStarDate() {
            return starDate;
        }

        public Map<String,String> getTotal() {
            return total;
        }
    }
}
