package com.cyleto.erp.bean;

public class ViewSubmitFollowInputBean {

    private ResultSubmitFollowInitBean.DetailsListBean data;
    private String input;

    public ResultSubmitFollowInitBean.DetailsListBean getData() {
        return data;
    }

    public void setData(ResultSubmitFollowInitBean.DetailsListBean data) {
        this.data = data;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
