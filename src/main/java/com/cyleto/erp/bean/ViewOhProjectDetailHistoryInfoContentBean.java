/*
 * Row of view type 1 in a project history list. It wraps one ResultHistoryInfoListBean.ListBean
 * and carries a last-item flag that stays false unless setIsLastItem is called.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailHistoryInfoContentBean implements SimpleBaseListBean{

    private ResultHistoryInfoListBean.ListBean listBean;

    @Override
    public int getItemViewType() {
        return 1;
    }

    private boolean isLastItem;

    /**
     * The list builder must set this flag itself; nothing here works out whether the row is last.
     */
    public void setIsLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }

    public boolean getIsLastItem() {
        return isLastItem;
    }

    public void setListBean(ResultHistoryInfoListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public ResultHistoryInfoListBean.ListBean getListBean() {
        return listBean;
    }
}
