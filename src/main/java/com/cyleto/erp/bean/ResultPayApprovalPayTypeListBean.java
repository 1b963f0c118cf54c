/*
 * Carries a list of id and name pairs, reusing ResultPayApplyApprovalListBean.TypeListBean as the
 * element type, read via getData().getList().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultPayApprovalPayTypeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultPayApplyApprovalListBean.TypeListBean> list;

        public List<ResultPayApplyApprovalListBean.TypeListBean> getList() {
            return list;
        }
    }
}
