/*
 * Represents one rule row: a list item id, a point value, performance and suit counts as strings,
 * and a title bean, reported with item view type 1. create() only calls the no-argument
 * constructor, so every field starts null and must be set through its setter.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectPointInfoRuleBean implements SimpleBaseListBean {
    private String hopsListItemId;
    //point
    private String point;
    //performanceNum
    private String performanceNum;
    //suitNum
    private String suitNum;
    //titleBean
    private ViewAddOhMyProjectPointInfoTitleBean titleBean;

    public static ViewAddOhMyProjectPointInfoRuleBean create() {
        return new ViewAddOhMyProjectPointInfoRuleBean();
    }

    public String getHopsListItemId() {
        return hopsListItemId;
    }

    public void setHopsListItemId(String hopsListItemId) {
        this.hopsListItemId = hopsListItemId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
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

    /**
     * The title bean is held by reference, so one instance set on several rows is shared, and
     * changes to it show in each of them.
     */
    public void setTitleBean(ViewAddOhMyProjectPointInfoTitleBean titleBean) {
        this.titleBean = titleBean;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
