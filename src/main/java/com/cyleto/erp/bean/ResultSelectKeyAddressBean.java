/*
 * Holds a result whose data is a single DataBean wrapping a list of ItemsBean entries, reached
 * through getData().getItems(); each step returns null when unset. Each item carries an id, a
 * display name, a keyPlace string and an untyped skmplist. Every accessor stores or returns the
 * reference as given.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Although it extends BaseListBean, data here is one object and the list sits one level down, in
 * DataBean.items.
 */
public class ResultSelectKeyAddressBean extends BaseListBean {

    /**
     * data : {"items":[{"id":"1b7dd4bceb700f8c3cc870d14b82aad3","isCompanyQuery":false,"isNewRecord":false,"showName":"智能钥匙盒(蓝牙)","keyPlace":"01","skmplist":[]},{"id":"1a0c14414811632ef7367d25dd0d060d","isCompanyQuery":false,"isNewRecord":false,"showName":"智能钥匙盒(蓝牙)(旧)","keyPlace":"02","skmplist":[]},{"id":"f20fb2c83764ad9322393bc9fd440afd","isCompanyQuery":false,"isNewRecord":false,"showName":"智能钥匙柜","keyPlace":"03","skmplist":[]},{"id":"7393b5c7a1d7f25612bd199dce1c2da3","isCompanyQuery":false,"isNewRecord":false,"showName":"智能钥匙柜(旧)","keyPlace":"04","skmplist":[]},{"id":"1","isCompanyQuery":false,"isNewRecord":false,"showName":"其他类","keyPlace":"05","skmplist":[]}]}
     * success : true
     * message : 获取数据成功
     */

    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Wrapper level only: holds the item list and nothing else.
     */
    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    public static class ItemsBean {
        /**
         * id : 1b7dd4bceb700f8c3cc870d14b82aad3
         * isCompanyQuery : false
         * isNewRecord : false
         * showName : 智能钥匙盒(蓝牙)
         * keyPlace : 01
         * skmplist : []
         */

        private String id;
        /**
         * Primitive flags read false until set.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Kept as a String so the sample's leading zeros survive: Integer.parseInt on 01 gives 1,
         * and comparing that back as text with 01 fails.
         */
        private String keyPlace;
        /**
         * Element type unknown (List<?>). Every sample item sends it as an empty array, so code
         * reading it should not assume it has entries.
         */
        private List<?> skmplist;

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

        public String getKeyPlace() {
            return keyPlace;
        }

        public void setKeyPlace(String keyPlace) {
            this.keyPlace = keyPlace;
        }

        public List<?> getSkmplist() {
            return skmplist;
        }

        public void setSkmplist(List<?> skmplist) {
            this.skmplist = skmplist;
        }
    }
}
