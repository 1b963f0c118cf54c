/*
 * Row of view type 4 in the project info list. It wraps one SaleUnitInfoBean.HopsListBean and an
 * isService flag.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailProjectInfoItemPointContentBean implements SimpleBaseListBean{
    private SaleUnitInfoBean.HopsListBean dataBean;
    private boolean isService;

    @Override
    public int getItemViewType() {
        return 4;
    }

    public void setDataBean(SaleUnitInfoBean.HopsListBean dataBean) {
        this.dataBean = dataBean;
    }

    public SaleUnitInfoBean.HopsListBean getDataBean() {
        return dataBean;
    }

    /**
     * isService is a primitive boolean, so the row reports false until this setter is called.
     */
    public void setIsService(boolean service) {
        isService = service;
    }

    public boolean getIsService() {
        return isService;
    }
}
