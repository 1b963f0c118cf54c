/*
 * Represents a collapsible title row that owns a list of child SimpleBaseListBean rows. It also
 * tracks whether those rows are hidden and whether their data was already requested. create() is
 * the intended entry point, because it supplies a non-null empty child list and the starting
 * flags, while a bare constructor leaves listBeans null. applyItemId is stored and returned, but
 * no method here uses it.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewShareTicketDetailHouseTitleBean implements SimpleBaseListBean {

    private String title;
    private ArrayList<SimpleBaseListBean> listBeans;
    /**
     * Starts as true even without create(), so a new title starts collapsed.
     */
    private boolean isHide = true;//是否隐藏
    /**
     * Starts as false, and this class never changes it on its own, so callers must set it once the
     * data is loaded.
     */
    private boolean isRequest;//是否已经请求了数据
    private String applyItemId;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<SimpleBaseListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(ArrayList<SimpleBaseListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getApplyItemId() {
        return applyItemId;
    }

    public void setApplyItemId(String applyItemId) {
        this.applyItemId = applyItemId;
    }

    /**
     * Supplies an empty list so that callers can add children without a null check. The two flag
     * calls repeat the field defaults.
     */
    public static ViewShareTicketDetailHouseTitleBean create(){
        ViewShareTicketDetailHouseTitleBean bean = new ViewShareTicketDetailHouseTitleBean();
        bean.setListBeans(new ArrayList<>());
        bean.setHide(true);
        bean.setRequest(false);
        return bean;
    }

    /**
     * Constant 0, which sets this row apart from the deal-info bean (1) and the ticket-number bean
     * (2).
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
