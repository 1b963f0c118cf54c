/*
 * Extends BaseListBean with a data payload listing entries, each with a creator, a look date
 * string and a unit name.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class NewOhShouLookBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Nested in DataBean rather than at top level, so outside code names it
         * NewOhShouLookBean.DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            private CreateByBean createBy;
            private String lookDate;
            private String unitName;

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public String getLookDate() {
                return lookDate;
            }

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
