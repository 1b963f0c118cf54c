/*
 * Adds to BaseListBean's response and paging fields a DataBean that holds a list of dict strings
 * and a list of ListBean rows. Each row carries a business type and label, a creation date, a
 * nested HouseBean, two flag strings, a status label, a user name and a process instance id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessScheduleBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> dict;
        /**
         * The qualified name points at the sibling ListBean declared directly in the outer class,
         * not at a type nested in DataBean.
         */
        private List<BusinessScheduleBean.ListBean> list;

        public List<String> getDict() {
            return dict;
        }

        public List<BusinessScheduleBean.ListBean> getList() {
            return list;
        }
    }

    /**
     * ListBean is a static nested class, so rows can be built without an enclosing
     * BusinessScheduleBean instance.
     */
    public static class ListBean implements Serializable {

        private String businessType;
        private String businessTypeLabel;
        private String createDate;
        private HouseBean house;
        private String id;
        /**
         * isEntering and isFinish are strings, not booleans, so callers compare their text.
         */
        private String isEntering;
        private String isFinish;
        private String processInstanceId;
        private String statusLabel;
        private String userName;

        public String getBusinessType() {
            return businessType;
        }

        public String getBusinessTypeLabel() {
            return businessTypeLabel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public HouseBean getHouse() {
            return house;
        }

        public String getId() {
            return id;
        }

        public String getIsEntering() {
            return isEntering;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getUserName() {
            return userName;
        }
    }
}
