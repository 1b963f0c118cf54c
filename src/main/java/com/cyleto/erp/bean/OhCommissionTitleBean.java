/*
 * Represents a title row in the commission list, reporting view type 1. It owns a list of
 * OhCommissionContentItemBean children, an expanded flag and the sale role, type and point-limit
 * values it stands for. create() gives a row with an empty child list and hasOpen set to true. The
 * getters for id and title turn null or empty into "", and getSaleRole never returns null. equals
 * matches two rows by id and title when those are present.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class OhCommissionTitleBean implements Serializable, SimpleBaseListBean {
    public final static int ITEM_TITLE = 1;
    private ArrayList<OhCommissionContentItemBean> childBeans;

    private String id;
    private String title;
    private String isShFlag;
    //分佣规则的额外参数
    private String type;
    //分佣规则的单项限制的点数
    private String pointLimit;
    private SaleRolesBean saleRole;
    private boolean hasOpen;

    private int indexOfRoleItems; //在分佣列表所对应的下标

    public static OhCommissionTitleBean create(){
        OhCommissionTitleBean bean = new OhCommissionTitleBean();
        // Sets the child list here so callers can add children at once; a bare new
        // OhCommissionTitleBean() leaves it null.
        bean.setChildBeans(new ArrayList<>());
        bean.setHasOpen(true);
        return bean;
    }

    public ArrayList<OhCommissionContentItemBean> getChildBeans() {
        return childBeans;
    }

    public void setChildBeans(ArrayList<OhCommissionContentItemBean> childBeans) {
        this.childBeans = childBeans;
    }

    public int getIndexOfRoleItems() {
        return indexOfRoleItems;
    }

    public void setIndexOfRoleItems(int indexOfRoleItems) {
        this.indexOfRoleItems = indexOfRoleItems;
    }

    public String getIsShFlag() {
        return isShFlag;
    }

    public void setIsShFlag(String isShFlag) {
        this.isShFlag = isShFlag;
    }

    public String getId() {
        // TextUtils.isEmpty is true for both null and zero length, so both come back as "". The
        // raw field can still be null, and equals checks that field directly.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TITLE;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OhCommissionTitleBean){
            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) obj;
            // When both ids are present, the ids are compared, and the titles too if both are
            // present. For example, ids "1" and "1" with titles "A" and "B" are not equal, while
            // ids "1" and "1" with one null title are.
            if(id != null && titleBean.id != null){
                //有title时id和title都要相同
                if(title != null && titleBean.title != null){
                    return id.equals(titleBean.id) && title.equals(titleBean.title);
                }
                return id.equals(titleBean.id);
            }
            //没有id时只比较title
            if(title != null && titleBean.title != null){
                return title.equals(titleBean.title);
            }
        }
        // Reached when obj is not a title bean, or when neither the ids nor the titles are both
        // present, for example one id null and one title null. In that case only the same instance
        // counts as equal.
        return super.equals(obj);
    }

    public void setSaleRole(SaleRolesBean saleRole) {
        this.saleRole = saleRole;
    }

    public SaleRolesBean getSaleRole() {
        // A null role yields a fresh empty SaleRolesBean on each call. That instance is not
        // stored, so changes made to it are lost.
        return saleRole == null ? new SaleRolesBean() : saleRole;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setPointLimit(String pointLimit) {
        this.pointLimit = pointLimit;
    }

    public String getPointLimit() {
        return pointLimit;
    }
}
