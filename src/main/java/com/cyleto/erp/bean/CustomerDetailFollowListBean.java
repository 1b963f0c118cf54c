/*
 * Extends BaseListBean with a DataBean whose only list holds ResultFollowRecordItemBean entries.
 * getList returns that list, or null if it was never set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerDetailFollowListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultFollowRecordItemBean> list;

        public List<ResultFollowRecordItemBean> getList() {
            return list;
        }
    }
}
