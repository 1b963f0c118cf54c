/*
 * Wraps a single StandardBean as data, alongside whatever BaseBean holds; data starts null.
 */
package com.cyleto.erp.bean;

public class ResultShQuantificationUserDetailsBean extends BaseBean {

    private StandardBean data;

    public StandardBean getData() {
        return data;
    }

    public void setData(StandardBean data) {
        this.data = data;
    }
}
