/*
 * Row of view type 3 in the project info list. It wraps one
 * SaleUnitInfoBean.BindSaleUnitTypeListBean, and the type number sets it apart from the list's
 * other rows, which use 0, 1, 2 and 4.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailProjectInfoItemChannelItemBean implements SimpleBaseListBean {
    private SaleUnitInfoBean.BindSaleUnitTypeListBean dataBean;

    @Override
    public int getItemViewType() {
        return 3;
    }

    public void setDataBean(SaleUnitInfoBean.BindSaleUnitTypeListBean dataBean) {
        this.dataBean = dataBean;
    }

    public SaleUnitInfoBean.BindSaleUnitTypeListBean getDataBean() {
        return dataBean;
    }
}
