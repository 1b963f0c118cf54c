/*
 * Serializable holder of house details as public strings plus a floor list, with no methods; every
 * field is null until assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DongZuoBean implements Serializable {

    public String id;
    public String name;
    public String decorateModel;
    public String decorateModelLabel;
    public String direction;
    public String directionLabel;
    public String isUnit;
    public String isUnitLabel;
    public String deliveryDate;
    public String housePurposeLabel;
    public String housePurpose;
    public String allFloors;
    public String houseLayouts;
    public String houseLayoutsLabel;

    /**
     * ArrayList is serializable, so this list is written out with the bean.
     */
    public ArrayList<String> whereFloor;

}
