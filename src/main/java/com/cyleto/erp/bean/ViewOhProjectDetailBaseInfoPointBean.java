/*
 * Row of view type 1 in the project detail base-info list. It wraps one SaleRoleListBean, which
 * stays null until setData is called.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailBaseInfoPointBean implements SimpleBaseListBean{



    @Override
    public int getItemViewType() {
        return 1;
    }

    private SaleRoleListBean data;

    public void setData(SaleRoleListBean data) {
        this.data = data;
    }

    public SaleRoleListBean getData() {
        return data;
    }
}
