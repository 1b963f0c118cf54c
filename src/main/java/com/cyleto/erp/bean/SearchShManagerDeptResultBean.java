/*
 * Holds a list result, extending BaseListBean, whose data lists departments by id, name, type and
 * sort, plus parentId and parentIds strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class SearchShManagerDeptResultBean extends BaseListBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String parentId;
        private String parentIds;
        /**
         * sort is a String, so a numeric order needs parsing. Compared as text, a value of 10
         * would come before 2.
         */
        private String sort;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentIds() {
            return parentIds;
        }

        public String getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }
    }
}
