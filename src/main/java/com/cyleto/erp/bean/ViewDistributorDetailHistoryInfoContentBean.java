/*
 * Wraps one entry of the history info list as a row of view type 1 in a list of SimpleBaseListBean
 * rows, with a flag that marks the last row.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewDistributorDetailHistoryInfoContentBean implements SimpleBaseListBean {

    private ResultHistoryInfoListBean.ListBean listBean;
    private boolean isLastItem;

    public ResultHistoryInfoListBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(ResultHistoryInfoListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public boolean getIsLastItem() {
        return isLastItem;
    }

    public void setIsLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Fixed at 1; the picture and picture-and-file wrappers of the same ListBean return 2 and 3.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
