/*
 * Holds follow-up rows. data wraps a list of ListBean entries, each with details text, a customer
 * name, an update date and two nested creator objects.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhFollowListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list is returned without copying, so edits by a caller change this bean's contents.
         */
        private List<OhFollowListBean.ListBean> list;

        public List<OhFollowListBean.ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * create uses the nested CreateBean type and createBy uses the shared CreateByBean type;
         * each can be null independently.
         */
        private CreateBean create;
        private CreateByBean createBy;
        private String details;
        private String saleCustomerName;
        private String updateDate;

        public CreateBean getCreate() {
            return create;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getDetails() {
            return details;
        }

        public String getSaleCustomerName() {
            return saleCustomerName;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public static class CreateBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
