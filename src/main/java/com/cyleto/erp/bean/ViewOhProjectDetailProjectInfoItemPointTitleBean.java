/*
 * Row of view type 2 in the project info list. It wraps one SaleUnitInfoBean.PointListBean, which
 * stays null until setDataBean is called.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailProjectInfoItemPointTitleBean implements SimpleBaseListBean{
    private SaleUnitInfoBean.PointListBean dataBean;

    @Override
    public int getItemViewType() {
        return 2;
    }

    public void setDataBean(SaleUnitInfoBean.PointListBean dataBean) {
        this.dataBean = dataBean;
    }

    public SaleUnitInfoBean.PointListBean getDataBean() {
        return dataBean;
    }
}
