/*
 * Wraps one HouseBean, returned by getHouse() or null when unset.
 */
package com.cyleto.erp.bean;

public class HouseListItemBean {

    private HouseBean house;

    public HouseBean getHouse() {
        return house;
    }
}
