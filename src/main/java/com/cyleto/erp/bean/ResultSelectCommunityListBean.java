/*
 * Holds a list result whose data is a list of ResultCommunityBean, stored and returned by
 * reference.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSelectCommunityListBean extends BaseListBean {

    private List<ResultCommunityBean> data;

    public List<ResultCommunityBean> getData() {
        return data;
    }

    public void setData(List<ResultCommunityBean> data) {
        this.data = data;
    }

}
