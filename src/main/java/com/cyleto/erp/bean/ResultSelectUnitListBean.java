/*
 * Holds a list of UnitBean entries directly in data on top of BaseListBean, with no DataBean
 * wrapper.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSelectUnitListBean extends BaseListBean {

    private List<UnitBean> data;

    public List<UnitBean> getData() {
        return data;
    }
}
