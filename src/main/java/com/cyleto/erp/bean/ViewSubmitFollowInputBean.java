/*
 * Text-input row of a follow submission, view type 2, pairing a
 * ResultSubmitFollowInitBean.DetailsListBean with the entered text, which stays null until
 * setInput runs.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowInputBean implements SimpleBaseListBean {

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

    @Override
    public int getItemViewType() {
        return 2;
    }
}
