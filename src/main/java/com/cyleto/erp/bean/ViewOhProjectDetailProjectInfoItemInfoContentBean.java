/*
 * Row of view type 1 in the project info list. It wraps the whole SaleUnitInfoBean together with a
 * String viewType.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailProjectInfoItemInfoContentBean implements SimpleBaseListBean {
    private SaleUnitInfoBean saleUnitInfo;
    private String viewType;

    /**
     * This value is always 1, whatever the String viewType holds. The two are separate and are
     * never compared here.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setSaleUnitInfo(SaleUnitInfoBean saleUnitInfo) {
        this.saleUnitInfo = saleUnitInfo;
    }

    public SaleUnitInfoBean getSaleUnitInfo() {
        return saleUnitInfo;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }
}
