/*
 * Holds a list result, extending BaseListBean, whose data lists houses by id, name and serial
 * string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShIntentionHouseLookListBean extends BaseListBean {

    /**
     * A reference field defaults to null, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String houseId;
        private String houseName;
        private String houseSn;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getHouseSn() {
            return houseSn;
        }
    }
}
