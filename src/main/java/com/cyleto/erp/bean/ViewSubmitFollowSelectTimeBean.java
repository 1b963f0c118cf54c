package com.cyleto.erp.bean;

public class ViewSubmitFollowSelectTimeBean {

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
}
