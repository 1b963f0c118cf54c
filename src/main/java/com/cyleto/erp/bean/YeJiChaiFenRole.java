/*
 * A performance-split role record with its id, name, owning company and type.
 */
package com.cyleto.erp.bean;

public class YeJiChaiFenRole {

    // type : 两个值 houseClue统计新增客源的角色-----customer统计成交的角色
    public String type;
    public String companyId;
    public String name;
    public String id;
}
