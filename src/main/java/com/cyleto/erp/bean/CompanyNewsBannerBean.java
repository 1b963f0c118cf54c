/*
 * Wraps a response whose data is a plain list of CompanyNewsBean entries, on top of BaseBean; the
 * list stays null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CompanyNewsBannerBean extends BaseBean {

    private List<CompanyNewsBean> data;

    public List<CompanyNewsBean> getData() {
        return data;
    }

    public void setData(List<CompanyNewsBean> data) {
        this.data = data;
    }

}
