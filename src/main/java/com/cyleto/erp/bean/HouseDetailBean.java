/*
 * Holds the details of one house record as public fields: permission flags and labels on
 * HouseDetailBean, and a ShHouse object that groups the building, estate, owner, commission, key
 * user and road/area records. ShHouse's getters hand back an empty SysRoadArea in place of null,
 * and SysRoadArea.getFullname turns a missing name into "--". Display code can therefore chain
 * getSysArea().getFullname() without null checks.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The nested classes are inner (non-static) and implement Serializable. Each instance keeps
 * a reference to its enclosing HouseDetailBean and needs one to be created.
 */
@Deprecated
public class HouseDetailBean implements Serializable {
    /**
     * The flags mix booleans with String values such as isAuthentication and changeHouseFlag; text
     * flags are compared as strings, and an absent one is null, not false.
     */
    public boolean existKeyUserChange;
    public String houseNo;
    public String estateName;
    public boolean isKeyUser;
    public boolean iskeyUserOfficePerson;
    public boolean isCanChangeKeyUser;
    public boolean isCanClearKeyUser;
    public boolean isOfficePerson;
    public boolean isConsigner;
    public boolean isEstateManage;
    public boolean isPhotoOwnerAbove;
    public boolean isHouseManager;
    public boolean isManager;
    public String unitName;
    public String protectEnddate;
    /**
     * followTypes starts as an empty ArrayList, so callers can iterate or add without a null check
     * unless something later sets it to null.
     */
    public List<String> followTypes = new ArrayList<>();
    public String isAuthentication;
    public String propertyValue;
    public String houseLook;
    public String changeHouseFlag;

    /**
     * shHouse is null until assigned and has no substitute getter.
     */
    public ShHouse shHouse;

    public class ShHouse implements Serializable {
        public String ownerAge;
        public String address;
        public Building building;
        public HouseCommission houseCommission;
        /**
         * This isManager is a String and separate from the boolean isManager on HouseDetailBean;
         * houseNo, unitName and protectEnddate are also declared at both levels, and nothing keeps
         * the two copies in step.
         */
        public String isManager;
        public String houseNo;
        public Estate estate;
        public Owner owner;

        public String decorateModelLabel;
        public String deliveryDate;
        public String floor;
        public String sourceName;
        public String sn;
        public String livingRoom;
        public String kitchen;

        public String usageLabel;

        public String proxyPhoto;

        public SysRoadArea sysArea;
        public SysRoadArea sysroad;


        /**
         * A null sysArea yields a new empty SysRoadArea on each call, and it is not stored back,
         * so two calls return different objects and writes to them are lost; with sysArea null,
         * getSysArea().getFullname() returns "--".
         */
        public SysRoadArea getSysArea() {
            return sysArea == null ? new SysRoadArea() : sysArea;
        }

        public SysRoadArea getSysroad() {
            return sysroad == null ? new SysRoadArea() : sysroad;
        }

        public String id;
        public String consigner;
        public String consignerName;
        public OpenUser openUser;
        public String handlehouseNo;
        public String direction;
        public String veranda;

        public String directionLabel;
        public String acreage;


        public String ownerName;
        public String photo;
        public String ownerRemarks;

        public String keyReceipt;
        public String keyRemarks;
        public String ownerStatusLabel;

        public HouseEntrustBean houseEntrust;
        public String ownerWechat;

        public String payTypeLabel;
        public String isEntrust;

        public String photoOwnerName;
        public String photoOwner;
        public String ownerStatus;
        public String protectLevelLabel;
        public String protectLevel;
        public String ownerPhone;
        public String statusNote;
        public String unitName;
        public String houseTypeLabel;
        public String protectEnddate;
        public String ownerIdNumber;
        public String ownerSex;
        public String ownerQqNum;
        public String remakes;
        public String room;
        public String toilet;
        /**
         * keyUser is created with each ShHouse, so it is non-null unless later overwritten, and
         * its own fields start as null.
         */
        public KeyUser keyUser = new KeyUser();
    }

    public class SysRoadArea implements Serializable {
        public String fullname;
        public String id;
        public String name;
        public String newId;
        public String newParentId;
        public String newParentIds;
        public String parentId;
        public String sort;

        /**
         * TextUtils.isEmpty treats null and "" alike, so both return "--"; text made only of
         * whitespace is returned unchanged.
         */
        public String getFullname() {
            return TextUtils.isEmpty(fullname) ? "--" : fullname;
        }
    }

    public class Building implements Serializable {
        public String id;
        public String isNewRecord;
        public String name;
        public List<String> whereFloor;
    }

    public class OpenUser implements Serializable {
        public String userNamePlus;
    }

    public class Estate implements Serializable {
        public String id;
        public String officeNames;
        public String address;
        public String estateName;
        public String photo;
    }

    public class Owner implements Serializable {
        public String id;
        public String name;
        public boolean leaveStatus;
    }

    public class KeyUser implements Serializable {
        public String id;
        public String name;
        public String nameWithotStatus;
        public String age;
        public String loginFlag;
    }

    public class HouseCommission implements Serializable {
        public String keyEntrust;
        public String leasingPeriod;
        public String id;
        public String status;
        public String statusLabel;
        public String updateDate;
        public String payTypeLabel;
        public String tradeTerm;
        public String tradeTermLabel;
        public String commissionType;
        public String commissionTypeLabel;
        public String leasingPeriodLabel;
        public String salePrice;
        public String rentPrice;
        public String saleType;
        public String saleTypeLabel;
        public String payType;
    }
}
