/*
 * Row of view type 2 in the project history list, alongside the type 1 rows. It wraps one
 * ResultHistoryInfoListBean.ListBean. Its last-item accessors are setLastItem and getLastItem, not
 * setIsLastItem and getIsLastItem, so code handling both row kinds must call each class by its own
 * names.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailHistoryInfoPicBean implements SimpleBaseListBean{
    private ResultHistoryInfoListBean.ListBean listBean;
    @Override
    public int getItemViewType() {
        return 2;
    }

    private boolean lastItem;

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean getLastItem() {
        return lastItem;
    }

    public void setListBean(ResultHistoryInfoListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public ResultHistoryInfoListBean.ListBean getListBean() {
        return listBean;
    }
}
