/*
 * Holds a result whose data carries a list of AutoListBean rows taken from
 * ResultShareCustomerAnalyzeBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShareCustomerAnalyzeFormBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * This is a different nested type from ResultShareCustomerAnalyzeListBean.AutoListBean,
         * even though the names match.
         */
        private List<ResultShareCustomerAnalyzeBean.AutoListBean> autoList;

        public List<ResultShareCustomerAnalyzeBean.AutoListBean> getAutoList() {
            return autoList;
        }
    }
}
