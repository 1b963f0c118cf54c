/*
 * Represents one allocation row under a role title in a performance split list, reporting view
 * type 1. It stores a role id, a type, an allocation list entry and an allocation model entry,
 * which callers fill through setters.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewPerformanceSplitInfoContentBean implements SimpleBaseListBean {
    /**
     * 角色id
     */
    private String roleId;

    /**
     * 业绩构成
     */
    private int type;

    /**
     * The two data slots are independent; either may stay null when only one kind of allocation
     * data is set.
     */
    private AllocationListBean itemData;
    private AllocationModelsBean itemModelsData;

    @Override
    public int getItemViewType() {
        // Type 1 sets these rows apart from the title rows, which report 0.
        return 1;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setItemData(AllocationListBean itemData) {
        this.itemData = itemData;
    }

    public AllocationListBean getItemData() {
        return itemData;
    }

    public AllocationModelsBean getItemModelsData() {
        return itemModelsData;
    }

    public void setItemModelsData(AllocationModelsBean itemModelsData) {
        this.itemModelsData = itemModelsData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
