/*
 * Time row of a distributor history entry with creation date, creating user and a last-item flag
 * that defaults to false. Unlike ViewOhProjectDetailHistoryInfoTimeBean, it does not implement
 * SimpleBaseListBean, so it reports no view type.
 */
package com.cyleto.erp.bean;

public class ViewDistributorDetailHistoryInfoTimeBean {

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
