/*
 * Holds the detail view of one house price change. getData() returns a DataBean with the change
 * record, the pirceChange and propertyValue strings, a company id and the task list.
 * HousePriceChangeBean keeps the original and new unit and total prices side by side, along with
 * creator, house and status. No setters exist, so each field is null until filled by reflection or
 * serialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultChangeHousePriceView extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ResultChangeHousePriceView.HousePriceChangeBean housePriceChange;
        /**
         * Stored as received. Nothing here computes it from the old and new prices in
         * HousePriceChangeBean.
         */
        private String pirceChange;
        private String propertyValue;
        private String realCompanyId;
        private List<TaskBean> taskList;

        public ResultChangeHousePriceView.HousePriceChangeBean getHousePriceChange() {
            return housePriceChange;
        }

        public String getPirceChange() {
            return pirceChange;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }

    public static class HousePriceChangeBean implements Serializable {

        /**
         * cancelFlag is a string, not a boolean, so callers compare its text.
         */
        private String cancelFlag;
        private CreateByBean createBy;
        private String createDate;
        private String file;
        /**
         * The original prices sit beside totlePrice and unitPrice below. Any difference between
         * them must be worked out by the caller after parsing the strings.
         */
        private String originalTotlePrice;
        private String originalUnitPrice;
        private String remarks;
        private ShHouseBean shHouse;
        /**
         * status has a separate statusLabel string, and this class does not keep the two in step.
         */
        private String status;
        private String statusLabel;
        private String totlePrice;
        private String unitPrice;

        public String getCancelFlag() {
            return cancelFlag;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFile() {
            return file;
        }

        public String getOriginalTotlePrice() {
            return originalTotlePrice;
        }

        public String getOriginalUnitPrice() {
            return originalUnitPrice;
        }

        public String getRemarks() {
            return remarks;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTotlePrice() {
            return totlePrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }
}
