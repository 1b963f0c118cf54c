/*
 * Extends BaseListBean with a data payload whose list holds ListBean entries, each carrying an
 * attr1 string, a creator and a creation date string. The classes offer getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class FollowRecordListRecommendBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the field through a raw List type; its elements are the ListBean entries it
         * holds, so callers cast them.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String attr1;
        private CreateByBean createBy;
        private String createDate;

        public String getAttr1() {
            return attr1;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
