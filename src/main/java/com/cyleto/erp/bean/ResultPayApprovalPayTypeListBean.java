package com.cyleto.erp.bean;

import java.util.List;

public class ResultPayApprovalPayTypeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultPayApplyApprovalListBean.TypeListBean> list;

        public List<ResultPayApplyApprovalListBean.TypeListBean> getList() {
            return list;
        }
    }
}
