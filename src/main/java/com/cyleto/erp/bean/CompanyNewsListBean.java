/*
 * Holds the same data list of CompanyNewsBean as the banner bean but extends BaseListBean; data
 * stays null until setData is called.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CompanyNewsListBean extends BaseListBean {


    private List<CompanyNewsBean> data;

    public List<CompanyNewsBean> getData() {
        return data;
    }

    public void setData(List<CompanyNewsBean> data) {
        this.data = data;
    }

}
