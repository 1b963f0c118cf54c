/*
 * Carries one house status change: the house's sn in shHouse, and in shHouseChangeStatus the old
 * and new status codes and labels, dates, remarks and the creating user.
 */
package com.cyleto.erp.bean;

public class HouseChangeStatus {

    public ShHouse shHouse;
    public ChangeStatus shHouseChangeStatus;

    /**
     * Inner classes here are non-static, so building one directly needs an enclosing instance, as
     * in outer.new ShHouse().
     */
    public class ShHouse {

        public String sn;

    }

    public class ChangeStatus {

        public String id;
        public String createDate;
        public String processInstanceId;
        public String houseStatus;
        public String oldHouseStatus;
        public String houseStatusLabel;
        public String oldHouseStatusLabel;
        public String updateDate;
        public CreateByMobile createByMobile;
        public String remarks;

        public class CreateByMobile {

            public String id;
            public String name;

        }
    }
}
