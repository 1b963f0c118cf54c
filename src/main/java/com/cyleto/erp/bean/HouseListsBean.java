/*
 * Wraps a paged house list, where HousePage pairs paging data with an ArrayList of Housing rows,
 * next to office and permission flags for the query. housePage and the page's two fields have
 * getters but no setters, so only direct field writes fill them, and otherwise they stay null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseListsBean implements Serializable {

    private HousePage housePage;
    public String IsOSHToTWHFlag;
    public boolean isAreaManager;
    public boolean isEstateManage;
    public String propertyValue;
    public boolean isContainsChildOrg;
    public String officeId;
    private String isOpenHouseVerifyTruth;
    public String ownerPhoneisOpen;

    public HousePage getHousePage() {
        return housePage;
    }

    public String getIsOpenHouseVerifyTruth() {
        return isOpenHouseVerifyTruth;
    }

    public void setIsOpenHouseVerifyTruth(String isOpenHouseVerifyTruth) {
        this.isOpenHouseVerifyTruth = isOpenHouseVerifyTruth;
    }

    public class HousePage implements Serializable {
        private PaginatedBean paginated;
        private ArrayList<Housing> data;

        public PaginatedBean getPaginated() {
            return paginated;
        }

        public ArrayList<Housing> getData() {
            return data;
        }
    }
}
