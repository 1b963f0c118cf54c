/*
 * A title-only header row for a work record rule list, made through create() and reported as view
 * type 0, next to the item rows of type 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewWorkRecordRuleHeaderBean implements SimpleBaseListBean {

    private String title;

    public static ViewWorkRecordRuleHeaderBean create() {
        return new ViewWorkRecordRuleHeaderBean();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
