/*
 * Models a series response: data holds ratioList, a list of RatioListBean points, each giving a
 * date, a dateName and a value, all as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsFocusBetweenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<RatioListBean> ratioList;

        public List<RatioListBean> getRatioList() {
            return ratioList;
        }

        /**
         * Nested inside DataBean rather than the outer class, so outside code refers to it as
         * DataBean.RatioListBean.
         */
        public static class RatioListBean implements Serializable {

            private String date;
            private String dateName;
            private String value;

            public String getDate() {
                return date;
            }

            public String getDateName() {
                return dateName;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
