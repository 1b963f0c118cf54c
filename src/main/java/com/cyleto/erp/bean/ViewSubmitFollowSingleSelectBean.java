/*
 * Holds one single-select follow-method row: the option data taken from the init response's
 * DetailsListBean, and the chosen Label. The row reports item view type 1. Both fields stay null
 * until their setters run, and nothing checks that selectData is one of the options in data.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowSingleSelectBean implements SimpleBaseListBean {

    private ResultSubmitFollowInitBean.DetailsListBean data;//跟进方式列表数据
    private Label selectData;//选择的数据

    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setData(ResultSubmitFollowInitBean.DetailsListBean data) {
        this.data = data;
    }

    public ResultSubmitFollowInitBean.DetailsListBean getData() {
        return data;
    }

    public void setSelectData(Label selectData) {
        this.selectData = selectData;
    }

    public Label getSelectData() {
        return selectData;
    }
}
