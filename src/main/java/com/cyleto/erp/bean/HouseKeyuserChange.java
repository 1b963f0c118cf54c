/*
 * Describes one key-user change request: id, status and label, receipts, remarks, and small inner
 * records for the changing and applying key users, the creator, the house sn and the act task ids.
 * getApplyKeyUser, getChangeKeyUser and getCreateBy return a new empty inner object when the field
 * is null, without storing it, so getCreateBy().name gives null instead of throwing; act and
 * shHouse have no such getter.
 */
package com.cyleto.erp.bean;

public class HouseKeyuserChange {
    public String id;
    public Act act;
    public ChangeKeyUser changeKeyUser;
    public CreateBy createBy;
    public String status;
    public String statusLabel;
    public String applyKeyReceipt;
    public String changeKeyReceipt;
    public String remarks;
    public House shHouse;

    public ApplyKeyUser applyKeyUser;

    public ApplyKeyUser getApplyKeyUser() {
        return applyKeyUser == null ? new ApplyKeyUser() : applyKeyUser;
    }

    public class ChangeKeyUser {
        public String name;
    }

    public ChangeKeyUser getChangeKeyUser() {
        return changeKeyUser == null ? new ChangeKeyUser() : changeKeyUser;
    }

    public class ApplyKeyUser {
        public String name;
    }

    public class CreateBy {
        public String name;
        public String id;
    }

    public CreateBy getCreateBy() {
        return createBy == null ? new CreateBy() : createBy;
    }

    public class House {
        public String sn;
    }

    public class Act {
        public String taskId;
        public String procInsId;
    }
}
