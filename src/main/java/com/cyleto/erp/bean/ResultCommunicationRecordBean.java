/*
 * Holds a response whose data is a list of DataBean entries, each with id, isView, name and a
 * ParentBean orgParent.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCommunicationRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        /**
         * isView is a string, not a boolean, so callers compare its text.
         */
        private String isView;
        private String name;
        private ParentBean orgParent;

        public String getId() {
            return id;
        }

        public String getIsView() {
            return isView;
        }

        public String getName() {
            return name;
        }

        public ParentBean getOrgParent() {
            return orgParent;
        }
    }
}
