/*
 * List response extending BaseListBean, with entries under data.list. Each ListBean has an asset
 * name, a cancel flag, a creation date, an id, a type and display labels for type and status, all
 * strings, read through getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAssetsApplyListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns a raw List, so each element must be cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String assetsName;
        /**
         * cancelFlag is a string, not a boolean, so callers compare its text.
         */
        private String cancelFlag;
        private String createDate;
        private String id;
        /**
         * There is no raw status field, only statusLabel. typeLabel sits beside the raw type, and
         * no mapping between them is done here.
         */
        private String statusLabel;
        private String type;
        private String typeLabel;

        public String getAssetsName() {
            return assetsName;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }
    }
}
