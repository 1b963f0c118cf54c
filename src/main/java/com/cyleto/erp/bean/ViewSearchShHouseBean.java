/*
 * Serializable id-and-name pair for a chosen house. It has no setters, so the convertToSelf
 * factories are the only way to fill it.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewSearchShHouseBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Copies the row's id, and takes its first row text as the name.
     */
    public static ViewSearchShHouseBean convertToSelf(RowListItemBean itemBean) {
        ViewSearchShHouseBean bean = new ViewSearchShHouseBean();
        bean.id = itemBean.getId();
        bean.name = itemBean.getRow1();
        return bean;
    }

    /**
     * Takes the id and address from the nested house; itemBean.getHouse() must be non-null, or
     * this throws NullPointerException.
     */
    public static ViewSearchShHouseBean convertToSelf(HouseListItemBean itemBean) {
        ViewSearchShHouseBean bean = new ViewSearchShHouseBean();
        bean.id = itemBean.getHouse().getId();
        bean.name = itemBean.getHouse().getAddress();
        return bean;
    }
}
