/*
 * Holds who created a project history entry and when, plus a last-item flag that defaults to
 * false. It has the same three fields as ViewDistributorDetailHistoryInfoTimeBean, but this class
 * also takes part in SimpleBaseListBean lists.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

/**
 * Time row of a history entry, view type 0.
 */
public class ViewOhProjectDetailHistoryInfoTimeBean implements SimpleBaseListBean {

    @Override
    public int getItemViewType() {
        return 0;
    }

    private String createDate;
    private String createUser;
    private boolean isLastItem;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public boolean getIsLastItem() {
        return isLastItem;
    }

    public void setIsLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }
}
