/*
 * Public-field holder whose house and createByMobile members are created up front and start
 * non-null; House is built through a throwaway HouseDaikanBean because it is an inner class.
 */
package com.cyleto.erp.bean;

public class FocusApplyBean {

    public String createDate;
    public String sn;
    public String statusLabel;
    public String id;
    public HouseDaikanBean.House house = new HouseDaikanBean().new House();
    public CreateByMobile createByMobile = new CreateByMobile();
    public String areaOfficeId;
    public String areaOfficeFullName;
    public String remarks;

    public class CreateByMobile {

        public String name;
        public String id;
        public String fullName;

    }
}
