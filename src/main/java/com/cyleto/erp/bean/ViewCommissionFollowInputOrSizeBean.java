/*
 * Describes a list item that holds nested list items, a follow size, an extra text and a hide
 * flag, and reports view type 2. create() gives an empty child list, while the plain constructor
 * leaves that list null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewCommissionFollowInputOrSizeBean implements SimpleBaseListBean {

    private boolean isHide;

    /**
     * Sets childs to a new empty list so callers can add to getChilds() at once; setHide(false)
     * only restates the boolean default.
     */
    public static ViewCommissionFollowInputOrSizeBean create() {
        ViewCommissionFollowInputOrSizeBean viewCommissionFollowInputOrSizeBean = new ViewCommissionFollowInputOrSizeBean();
        viewCommissionFollowInputOrSizeBean.setChilds(new ArrayList<SimpleBaseListBean>());
        viewCommissionFollowInputOrSizeBean.setHide(false);
        return viewCommissionFollowInputOrSizeBean;
    }

    private ArrayList<SimpleBaseListBean> childs;

    private String followSize;

    private String other;


    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * Returns the live list, so adding to it changes this bean.
     */
    public ArrayList<SimpleBaseListBean> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<SimpleBaseListBean> childs) {
        this.childs = childs;
    }

    public String getFollowSize() {
        return followSize;
    }

    public void setFollowSize(String followSize) {
        this.followSize = followSize;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
