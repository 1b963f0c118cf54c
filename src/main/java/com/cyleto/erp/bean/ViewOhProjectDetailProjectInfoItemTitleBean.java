/*
 * Title row of view type 0 in the project info list. It has a title, a tip text, a hide flag, and
 * a list of child rows of any SimpleBaseListBean type. create() prepares a title with an empty
 * child list that is not hidden.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewOhProjectDetailProjectInfoItemTitleBean implements SimpleBaseListBean{
    private String title;

    private String titleTip;

    private boolean isHide;

    private ArrayList<SimpleBaseListBean> childs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTip() {
        return titleTip;
    }

    public void setTitleTip(String titleTip) {
        this.titleTip = titleTip;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * Unlike the content list of the performance split title, this getter does not create a list
     * on demand. It returns null if childs was never set.
     */
    public ArrayList<SimpleBaseListBean> getChilds() {
        return childs;
    }
    public void setChilds(ArrayList<SimpleBaseListBean> childs) {
        this.childs = childs;
    }

    /**
     * Use create rather than the bare constructor. The constructor leaves childs null, so
     * getChilds().add(row) would throw a NullPointerException.
     */
    public static ViewOhProjectDetailProjectInfoItemTitleBean create() {
        ViewOhProjectDetailProjectInfoItemTitleBean viewOhProjectDetailProjectInfoItemTitleBean = new ViewOhProjectDetailProjectInfoItemTitleBean();
        viewOhProjectDetailProjectInfoItemTitleBean.setChilds(new ArrayList<>());
        viewOhProjectDetailProjectInfoItemTitleBean.setHide(false);
        return viewOhProjectDetailProjectInfoItemTitleBean;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
