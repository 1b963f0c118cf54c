/*
 * Represents one content row in the performance split list. getItemViewType returns 1, while title
 * rows return 0, so code working through SimpleBaseListBean can tell the two kinds apart. A row
 * links back to its title by roleId, or it carries an AllocationModelsBean as its data.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhPerformanceSplitInfoContentBean implements SimpleBaseListBean {
    // roleId  和  allocationModelsBean 只有一方对应

    /*
    * 标识content 所属的 title
    * */
    private String roleId;

    /*
    * 数据源
    * */
    private AllocationModelsBean modelsBean;

    public AllocationModelsBean getModelsBean() {
        return modelsBean;
    }

    public void setModelsBean(AllocationModelsBean modelsBean) {
        this.modelsBean = modelsBean;
    }

    public static ViewOhPerformanceSplitInfoContentBean create(){
        return new ViewOhPerformanceSplitInfoContentBean();
    }

    /**
     * The constant 1 must stay different from the title row's 0, or content rows and titles would
     * share one view type.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }
}
