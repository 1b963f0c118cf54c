/*
 * Header row of view type 0 in the project detail list. It wraps one SaleUnitBean, which stays
 * null until setSaleUnit is called.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhProjectDetailBaseInfoBean implements SimpleBaseListBean{
    private SaleUnitBean saleUnit;

    @Override
    public int getItemViewType() {
        return 0;
    }

    public void setSaleUnit(SaleUnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }
}
