/*
 * An item row of a work record rule list that holds a title and a value, plus tip text and a
 * showTip flag, built through create() and reported as view type 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewWorkRecordRuleItemBean implements SimpleBaseListBean {

    /**
     * Starts false, so a new item shows no tip until setShowTip(true) is called, and tipValue
     * stays null until it is set.
     */
    private boolean showTip;
    private String tipValue;
    private String title;
    private String value;

    public static ViewWorkRecordRuleItemBean create() {
        return new ViewWorkRecordRuleItemBean();
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public String getTipValue() {
        return tipValue;
    }

    public void setTipValue(String tipValue) {
        this.tipValue = tipValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
