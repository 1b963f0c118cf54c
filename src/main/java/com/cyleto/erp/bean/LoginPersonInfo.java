/*
 * A plain Serializable record of fields such as id, parent ids, name, link, icon and permission.
 * It has no methods and is filled by assignment from outside.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * description: 用户信息
 */

public class LoginPersonInfo implements Serializable {

    public String id;
    public String parentId;
    public String parentIds;
    public String name;
    public String sort;
    public String href;
    public String target;
    public String icon;
    public String isShow;
    public String permission;
    public String createDate;
    public String updateDate;
    public String remarks;
    public boolean isNewRecord;

}
