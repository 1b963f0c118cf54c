/*
 * Extends BaseListBean with a DataBean whose list holds ListBean entries. Each entry records
 * beforeValue and afterValue strings, a typeLabel, a creation date and a CreateByBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.Collection;

public class DistributorLiShiJiLuBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed as Collection<? extends ListBean>, so elements read as ListBean. Nothing except
         * null can be added through this reference, and it offers no index access.
         */
        private Collection<? extends ListBean> list;

        public Collection<? extends ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String afterValue;
            private String beforeValue;
            private CreateByBean createBy;
            private String createDate;
            private String typeLabel;

            public String getAfterValue() {
                return afterValue;
            }

            public String getBeforeValue() {
                return beforeValue;
            }

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getTypeLabel() {
                return typeLabel;
            }
        }
    }
}
