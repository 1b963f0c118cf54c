/*
 * Wraps one history info list entry as a row of view type 3, the picture-and-file form, next to
 * the content (1) and picture (2) wrappers of the same ListBean.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewDistributorDetailHistoryInfoPicAndFileBean implements SimpleBaseListBean {

    private ResultHistoryInfoListBean.ListBean listBean;
    private boolean isLastItem;

    @Override
    public int getItemViewType() {
        return 3;
    }

    /**
     * False until setLastItem(true) is called.
     */
    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public ResultHistoryInfoListBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(ResultHistoryInfoListBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
