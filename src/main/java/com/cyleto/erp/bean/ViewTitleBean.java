/*
 * Holds a list title's text and how many grid columns it spans, and returns a fixed view type so
 * an adapter can tell title rows apart from other rows.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBeanWithSpanCount;

/**
 * @desc 标题
 */
public class ViewTitleBean implements SimpleBaseListBeanWithSpanCount {

    private String title;
    private int spanCount;

    @Override
    public int getItemViewType() {
        return 10086;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        // A span left at 0 falls back to 4, so a title spans four columns unless a nonzero count
        // was set.
        return spanCount == 0 ? 4 : spanCount;
    }
}
