/*
 * Holds a list of DataBean entries. Each has name, officeId, companyName, orgType, two separate
 * strings pId and pIds, and a boolean isUnSelectItem. Only name, officeId and isUnSelectItem can
 * be set after creation.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String companyName;
        /**
         * Defaults to false. It is read by getIsUnSelectItem and written by setIsUnSelectItem.
         */
        private boolean isUnSelectItem;
        private String name;
        private String officeId;
        private String orgType;
        /**
         * pId and pIds are independent fields with getters getPId and getpIds, and neither is
         * derived from the other.
         */
        private String pId;
        private String pIds;

        public String getCompanyName() {
            return companyName;
        }

        public boolean getIsUnSelectItem() {
            return isUnSelectItem;
        }

        public void setIsUnSelectItem(boolean isUnSelectItem) {
            this.isUnSelectItem = isUnSelectItem;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getOrgType() {
            return orgType;
        }

        public String getPId() {
            return pId;
        }

        public String getpIds() {
            return pIds;
        }
    }
}
