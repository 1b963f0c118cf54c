/*
 * Holds house statistics. The outer object wraps a DataBean, which has its own data field of
 * NameValueBean entries, two DataBean1 count groups named SSM and pke, and several text fields.
 * DataBean1 is a flat set of counts kept as strings. Readers call getData().getData() for the
 * name/value entries, or getSSM()/getPke() for the count groups. Every level can be null, and
 * nothing here converts counts to numbers.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ResultHouseStatisticsBean extends BaseBean {

    /**
     * Null until setData is called; the reference is returned as stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This field shares its name with the outer field, so the entries are reached as
         * getData().getData(). It is declared as ArrayList rather than List, so setData here only
         * accepts an ArrayList.
         */
        private ArrayList<NameValueBean> data;
        /**
         * SSM and pke share the DataBean1 shape, so one routine can read either. They are separate
         * instances, and nothing keeps their values in step.
         */
        private DataBean1 SSM;
        private DataBean1 pke;
        private String officeStrs;
        /**
         * Showing count as text, held here apart from the DataBean1 groups.
         */
        private String houseLookCount; //带看
        /**
         * type and oldtype are independent strings. Nothing here derives one from the other or
         * checks their values.
         */
        private String type;
        private String oldtype;

        public String getOldtype() {
            return oldtype;
        }

        public void setOldtype(String oldtype) {
            this.oldtype = oldtype;
        }

        public ArrayList<NameValueBean> getData() {
            return data;
        }

        public void setData(ArrayList<NameValueBean> data) {
            this.data = data;
        }

        /**
         * Because both leading letters of SSM are capitals, JavaBeans naming keeps the property
         * name as SSM for this getter/setter pair.
         */
        public DataBean1 getSSM() {
            return SSM;
        }

        public void setSSM(DataBean1 SSM) {
            this.SSM = SSM;
        }

        public String getOfficeStrs() {
            return officeStrs;
        }

        public void setOfficeStrs(String officeStrs) {
            this.officeStrs = officeStrs;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHouseLookCount() {
            return houseLookCount;
        }

        public void setHouseLookCount(String houseLookCount) {
            this.houseLookCount = houseLookCount;
        }

        public DataBean1 getPke() {
            return pke;
        }

        public void setPke(DataBean1 pke) {
            this.pke = pke;
        }
    }

    /**
     * Each count is a String, so callers must parse it themselves. For example,
     * Integer.parseInt("12") gives 12, while a null or blank value throws NumberFormatException.
     * This class does no parsing.
     */
    public static class DataBean1 {

        private String entrustCount;
        private String estateCount;
        private String photoHouseCount;
        private String rentCount;
        private String saleCount;
        private String shHouseCount;
        private String todayHouseCount;
        private String validHouseCount;
        /**
         * Key count, kept as a string like the other counts.
         */
        private String keyEntrustCount; // 钥匙

        public String getKeyEntrustCount() {
            return keyEntrustCount;
        }

        public void setKeyEntrustCount(String keyEntrustCount) {
            this.keyEntrustCount = keyEntrustCount;
        }

        public String getEstateCount() {
            return estateCount;
        }

        public void setEstateCount(String estateCount) {
            this.estateCount = estateCount;
        }

        public String getShHouseCount() {
            return shHouseCount;
        }

        public void setShHouseCount(String shHouseCount) {
            this.shHouseCount = shHouseCount;
        }

        public String getRentCount() {
            return rentCount;
        }

        public void setRentCount(String rentCount) {
            this.rentCount = rentCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getPhotoHouseCount() {
            return photoHouseCount;
        }

        public void setPhotoHouseCount(String photoHouseCount) {
            this.photoHouseCount = photoHouseCount;
        }

        public String getEntrustCount() {
            return entrustCount;
        }

        public void setEntrustCount(String entrustCount) {
            this.entrustCount = entrustCount;
        }

        public String getTodayHouseCount() {
            return todayHouseCount;
        }

        public void setTodayHouseCount(String todayHouseCount) {
            this.todayHouseCount = todayHouseCount;
        }

        public String getValidHouseCount() {
            return validHouseCount;
        }

        public void setValidHouseCount(String validHouseCount) {
            this.validHouseCount = validHouseCount;
        }
    }
}
