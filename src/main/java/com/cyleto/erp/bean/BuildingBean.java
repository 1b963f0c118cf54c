/*
 * Carries only a building name, which can be read but not set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class BuildingBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
