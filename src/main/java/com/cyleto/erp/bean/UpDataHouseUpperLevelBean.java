/*
 * Holds an UpDataHouseBean in data on top of whatever BaseBean carries; getData returns null when
 * unset.
 */
package com.cyleto.erp.bean;

public class UpDataHouseUpperLevelBean extends BaseBean{
    private UpDataHouseBean data;

    public UpDataHouseBean getData() {
        return data;
    }

    public void setData(UpDataHouseBean data) {
        this.data = data;
    }
}
