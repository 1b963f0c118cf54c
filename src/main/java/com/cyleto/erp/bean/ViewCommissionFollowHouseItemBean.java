/*
 * House row of the commission follow list, view type 1, wrapping one
 * ResultCommissionFollowBean.HouseNosBean with a selection flag.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewCommissionFollowHouseItemBean implements SimpleBaseListBean {

    private ResultCommissionFollowBean.HouseNosBean house;
    /**
     * Selection state kept beside the wrapped house; it starts false and changes only through
     * setSelect.
     */
    private boolean select;

    public ResultCommissionFollowBean.HouseNosBean getHouse() {
        return house;
    }

    public void setHouse(ResultCommissionFollowBean.HouseNosBean house) {
        this.house = house;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
