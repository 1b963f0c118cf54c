/*
 * Models a detail response: DataBean pairs a HouseLookBean with a list of IntentionListBean
 * entries, and the HouseLookBean in turn reaches an ShCustomerBean holding name, phone and sn
 * strings. Reading the customer means walking data, houseLook and shCustomer in turn, any of which
 * may be null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseLookDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private HouseLookBean houseLook;
        private List<IntentionListBean> intentionList;

        public HouseLookBean getHouseLook() {
            return houseLook;
        }

        /**
         * Generic list, so elements come back typed as IntentionListBean with no cast.
         */
        public List<IntentionListBean> getIntentionList() {
            return intentionList;
        }
    }

    public static class HouseLookBean implements Serializable {

        private ShCustomerBean shCustomer;

        public ShCustomerBean getShCustomer() {
            return shCustomer;
        }
    }

    public static class ShCustomerBean implements Serializable {

        private String name;
        private String phone;
        private String sn;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSn() {
            return sn;
        }
    }
}
