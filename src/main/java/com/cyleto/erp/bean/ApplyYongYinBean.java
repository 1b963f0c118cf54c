/*
 * Plain record of one request: public fields plus three nested inner classes for user, createUser
 * and use, with no derived values. Unlike the other application beans here, it does not implement
 * Serializable.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ApplyYongYinBean {

    public String id;
    public String status;
    public String statusLabel;
    public String stampType;
    public String stampTypeLabel;
    public String cancelFlag;
    public String useName;
    public String useCompany;
    public String times;
    public String pageTimes;
    public String remarks;
    public createUser createUser;
    public String createDate;
    public String enclosure;
    public String name;
    public User user;
    public String listName;
    public String stampTime;
    public String stampTimeFormate;
    public String useType;
    public String useTypeLabel;
    public List<String> stampTypeList;
    public Use use;
    public String files;
    public String orginName;
    public String orginFileName;

    /**
     * These classes are non-static inner classes, so they can be created only through an enclosing
     * ApplyYongYinBean instance.
     */
    public class User {

        public String positionName;
        public String officeName;
        public String hireDate;
        public String userNo;
        public String userName;

    }
    public class Use {

        public String id;

    }

    public class createUser {

        public String positionName;
        public String officeName;
        public String hireDate;
        public String userNo;
        public String userName;

    }
}
