/*
 * Holds one name string, readable through getName and never assigned within the class.
 */
package com.cyleto.erp.bean;

public class SysRoadAreaBean {

    private String name;

    public String getName() {
        return name;
    }
}
