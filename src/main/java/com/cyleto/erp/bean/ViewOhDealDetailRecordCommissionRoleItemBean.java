/*
 * Wraps one AllocationModelsBean as a list item that reports row kind 7. create() leaves the model
 * null until setModelsBean is called, so anyone calling getModelsBean must handle null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordCommissionRoleItemBean implements SimpleBaseListBean {
    private AllocationModelsBean modelsBean;


    public AllocationModelsBean getModelsBean() {
        return modelsBean;
    }

    public void setModelsBean(AllocationModelsBean modelsBean) {
        this.modelsBean = modelsBean;
    }

    public static ViewOhDealDetailRecordCommissionRoleItemBean create() {
        return new ViewOhDealDetailRecordCommissionRoleItemBean();
    }

    @Override
    public int getItemViewType() {
        return 7;
    }
}
