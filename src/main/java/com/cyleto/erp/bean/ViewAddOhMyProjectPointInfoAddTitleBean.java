/*
 * Represents an add-title row that pairs a title bean with performance and suit counts kept as
 * strings, and reports item view type 2. create() is a factory that only calls the no-argument
 * constructor, so every field starts null and is filled afterwards through the plain setters.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectPointInfoAddTitleBean implements SimpleBaseListBean {

    private ViewAddOhMyProjectPointInfoTitleBean titleBean;
    /**
     * Kept as a string, so no parsing or range check happens in this class.
     */
    private String performanceNum;
    private String suitNum;

    public static ViewAddOhMyProjectPointInfoAddTitleBean create() {
        return new ViewAddOhMyProjectPointInfoAddTitleBean();
    }

    public String getPerformanceNum() {
        return performanceNum;
    }

    public void setPerformanceNum(String performanceNum) {
        this.performanceNum = performanceNum;
    }

    public String getSuitNum() {
        return suitNum;
    }

    public void setSuitNum(String suitNum) {
        this.suitNum = suitNum;
    }

    public ViewAddOhMyProjectPointInfoTitleBean getTitleBean() {
        return titleBean;
    }

    public void setTitleBean(ViewAddOhMyProjectPointInfoTitleBean titleBean) {
        this.titleBean = titleBean;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
