/*
 * Time-picking row of a follow submission, view type 3, pairing a
 * ResultSubmitFollowInitBean.DetailsListBean with the chosen time string, which stays null until
 * setTime runs.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowSelectTimeBean implements SimpleBaseListBean {

    private ResultSubmitFollowInitBean.DetailsListBean data;
    private String time;

    public ResultSubmitFollowInitBean.DetailsListBean getData() {
        return data;
    }

    public void setData(ResultSubmitFollowInitBean.DetailsListBean data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
