/*
 * Response whose data is directly a list of BankBean, with no DataBean wrapper.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultBankListBean extends BaseListBean {

    private List<BankBean> data;

    public List<BankBean> getData() {
        return data;
    }
}
