/*
 * Describes a titled section header row of view type 0 that can carry a list of child rows and a
 * visibility flag.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewOhDealDetailRecordHeaderBean implements SimpleBaseListBean {
    private String title; // 标题
    private ArrayList<SimpleBaseListBean> items;
    private boolean isShow;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<SimpleBaseListBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<SimpleBaseListBean> items) {
        this.items = items;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Gives a non-null empty items list and isShow true, so the header starts visible; an instance
     * made with new has null items and isShow false.
     */
    public static ViewOhDealDetailRecordHeaderBean create() {
        ViewOhDealDetailRecordHeaderBean bean = new ViewOhDealDetailRecordHeaderBean();
        bean.setItems(new ArrayList<SimpleBaseListBean>());
        bean.setShow(true);
        return bean;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
