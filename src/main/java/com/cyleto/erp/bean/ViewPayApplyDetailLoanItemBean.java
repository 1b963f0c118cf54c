/*
 * Wraps a ResultClListBean as a list row of view type 3, together with a list size and a put-out
 * money value kept as text.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewPayApplyDetailLoanItemBean implements SimpleBaseListBean {

    /**
     * Stored as a String rather than an int, so a caller that needs the number must parse it.
     */
    private String listSize;
    private String putOutMoney;
    private ResultClListBean data;
    @Override
    public int getItemViewType() {
        // 3 follows header 0, item 1 and pay 2 in the pay-apply detail list.
        return 3;
    }

    public void setData(ResultClListBean data) {
        this.data = data;
    }

    public ResultClListBean getData() {
        return data;
    }

    public void setPutOutMoney(String putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public void setListSize(String listSize) {
        this.listSize = listSize;
    }

    public String getListSize() {
        return listSize;
    }
}
