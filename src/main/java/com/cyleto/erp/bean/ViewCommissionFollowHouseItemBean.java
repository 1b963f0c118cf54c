package com.cyleto.erp.bean;

public class ViewCommissionFollowHouseItemBean {

    private ResultCommissionFollowBean.HouseNosBean house;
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
}
