/*
 * Holds a result, extending BaseBean, whose data pairs a list of ListBean rows with a list of
 * coordinate strings, an isPlay value, a property value and a scope. Each row holds an address, a
 * data string, a type and two display flags. Only the address and the wifi-tip flag can be changed
 * after filling.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultWorkRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> coordinatesList;
        private String isPlay;
        private List<ResultWorkRecordBean.ListBean> list;
        private String propertyValue;
        private String scope;

        public List<String> getCoordinatesList() {
            return coordinatesList;
        }

        public String getIsPlay() {
            return isPlay;
        }

        public List<ResultWorkRecordBean.ListBean> getList() {
            return list;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public String getScope() {
            return scope;
        }
    }

    public static class ListBean implements Serializable {

        private String addr;
        /**
         * This String payload named data is separate from the outer class's data field, which has
         * type DataBean.
         */
        private String data;
        /**
         * Primitive booleans default to false when never assigned, so a row with no value for
         * either flag reads as false.
         */
        private boolean showRecordFailure;
        private boolean showWifiTip;
        private String type;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getData() {
            return data;
        }

        public boolean isShowRecordFailure() {
            return showRecordFailure;
        }

        public boolean isShowWifiTip() {
            return showWifiTip;
        }

        public void setShowWifiTip(boolean showWifiTip) {
            this.showWifiTip = showWifiTip;
        }

        public String getType() {
            return type;
        }
    }
}
