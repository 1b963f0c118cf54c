/*
 * Wraps a DataBean that holds two ids and a list of DetailsListBean entries, each a group of
 * string attributes such as key, value, mode, sort and select. The wrapper and every nested bean
 * implement Serializable, so the whole tree can go through Java serialization as long as the list
 * implementation can too. On an entry, only href, selectId, spot and value have setters. The other
 * fields can change only through reflection or deserialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CommonApplyBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String commonProId;
        /**
         * May be null when nothing was populated, so check it before iterating. Entries keep the
         * list's own order, because the sort strings are never applied here.
         */
        private List<DetailsListBean> detailsList;
        private String id;

        public String getCommonProId() {
            return commonProId;
        }

        public List<DetailsListBean> getDetailsList() {
            return detailsList;
        }

        public String getId() {
            return id;
        }

        public static class DetailsListBean implements Serializable {

            private String content;
            private String documentsType;
            private String href;
            /**
             * A String rather than a boolean, so a check must compare its text, and null means not
             * set.
             */
            private String isRequired;
            private String key;
            private String mode;
            private String select;
            private String selectId;
            /**
             * Held as text, so ordering by it compares characters: "10" sorts before "9" unless
             * the caller parses it to a number first.
             */
            private String sort;
            private String spot;
            private String value;

            public String getContent() {
                return content;
            }

            public String getDocumentsType() {
                return documentsType;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getIsRequired() {
                return isRequired;
            }

            public String getKey() {
                return key;
            }

            public String getMode() {
                return mode;
            }

            public String getSelect() {
                return select;
            }

            public String getSelectId() {
                return selectId;
            }

            public void setSelectId(String selectId) {
                this.selectId = selectId;
            }

            public String getSort() {
                return sort;
            }

            public String getSpot() {
                return spot;
            }

            public void setSpot(String spot) {
                this.spot = spot;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
