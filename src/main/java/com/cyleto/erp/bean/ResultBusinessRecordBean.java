/*
 * Holds a business record list response: getData() leads to a DataBean whose list holds one
 * ListBean per record. Each record pairs raw values with label strings and carries a ShHouseBean.
 * Fields have getters only, so they stay null unless filled by reflection or serialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBusinessRecordBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the response has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * applyName and applyStatus each have a matching Label field. Each pair is stored
         * separately, and nothing here derives one from the other.
         */
        private String applyName;
        private String applyNameLabel;
        private String applyStatus;
        private String applyStatusLabel;
        private String businessId;
        private String createDate;
        private String id;
        private ShHouseBean shHouse;
        private String updateDate;

        public String getApplyName() {
            return applyName;
        }

        public String getApplyNameLabel() {
            return applyNameLabel;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusLabel() {
            return applyStatusLabel;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
