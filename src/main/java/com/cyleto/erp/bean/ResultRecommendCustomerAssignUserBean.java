/*
 * Wraps a list of entries, each a DataBean with area, area scope, type and receiver Strings. The
 * outer bean offers the list only through getData, with no setter, and returns null when no list
 * was assigned. Each entry lets callers replace its receiver ids and names, while its other fields
 * have getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultRecommendCustomerAssignUserBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String areaName;
        private String areaScopeName;
        private String id;
        private String receiverIds;
        private String receiverNames;
        private String type;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaScopeName() {
            return areaScopeName;
        }

        public String getId() {
            return id;
        }

        /**
         * receiverIds and receiverNames are set independently. No code here checks that the two
         * describe the same receivers.
         */
        public void setReceiverIds(String receiverIds) {
            this.receiverIds = receiverIds;
        }

        public String getReceiverNames() {
            return receiverNames;
        }

        public void setReceiverNames(String receiverNames) {
            this.receiverNames = receiverNames;
        }

        public String getType() {
            return type;
        }
    }
}
