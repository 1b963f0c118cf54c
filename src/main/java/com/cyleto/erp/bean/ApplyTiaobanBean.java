/*
 * Serializable data holder for one request, with the user and creating user as nested Serializable
 * inner classes. It computes nothing, and user and createUser stay null until assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ApplyTiaobanBean  implements Serializable {

    public String id;
    public String work;
    public String workLabel;
    public String status;
    public String statusLabel;
    public String processInstanceId;
    public  User user;
    public String reason;
    public String toneTime;
    public String oldWork;
    public String cancelFlag;
    public createUser createUser;
    public String createDate;
    public String currentAuditId;
    public String currentAuditName;

    public class User implements Serializable {

        public String id;
        public String name;

    }

    public class createUser implements Serializable {

        public String id;
        public String name;
        public String userName;

    }
}
