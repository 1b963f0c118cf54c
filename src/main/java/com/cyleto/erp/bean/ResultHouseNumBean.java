/*
 * Models a list response extending BaseListBean whose data carries ItemsBean entries, each an id
 * and a name string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseNumBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ItemsBean> items;

        /**
         * Raw List return; cast each element to ItemsBean.
         */
        public List getItems() {
            return items;
        }
    }

    public static class ItemsBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
