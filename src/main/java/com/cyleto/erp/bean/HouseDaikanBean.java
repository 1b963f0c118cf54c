/*
 * Holds a viewing-record's data: rent and sale price bounds, intention code and label, remarks, a
 * display flag, and a nested House with its own Building and Estate. Most fields start as empty
 * strings and the nested objects are created up front. A fresh instance therefore reads without
 * null checks, except price and the Building and Estate ids and name, which start null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Description：带看单
 */
public class HouseDaikanBean implements Serializable {

    /**
     * A non-static inner class. The initializer new House() on the house field works because it
     * runs inside an HouseDaikanBean instance.
     */
    public class House implements Serializable {
        public String id="";
        public String sn="";
        public  String sourceName="";
        public  String address="";
        public  String acreage="";
        public String houseId = "";
        public String buildId = "";
        public String roomId = "";

        public String buildName = "";
        public String roomNo = "";

        public String unitName="";
        public String houseNo="";

        /**
         * The only int in House. It starts at -1 while the text fields start empty, and it is not
         * kept in step with unitName.
         */
        public int unitId = -1;
        public class Building implements Serializable {
            public String id;
            public String name;
        }

        public class Estate implements Serializable {
            public String id;

        }

        public House.Building building=new Building();
        public House.Estate estate=new Estate();
        public String realSourceName = "";
    }

    public String price;

    public String maxRentPrice="";
    public String remarks = "";
    public String intention="";
    public String intentionLabel="";
    public String minRentPrice="";
    public String maxSalePrice="";
    public String minSalePrice="";
    /**
     * Starts true for every new instance until a caller clears it.
     */
    public boolean isShow=true;
    public HouseDaikanBean.House house = new House();

}
