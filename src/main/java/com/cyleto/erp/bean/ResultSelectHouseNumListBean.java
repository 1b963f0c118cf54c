/*
 * Holds a list result in which each DataBean carries one entry's number, floor, direction and area
 * as text, plus nested HouseroomBean, BuildingBean and UnitBean objects. HouseroomBean is declared
 * in this file beside DataBean, while BuildingBean and UnitBean are separate types. Accessors
 * store and return references as given, so callers parse numbers themselves and must handle null
 * for unset keys.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSelectHouseNumListBean extends BaseListBean {


    /**
     * Null until setData is called; setData keeps the caller's list object itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The sample shows showName and defaultNo both as 301 while houseNo is 16, and whereFloor 1
     * beside defaultFloor 3. These pairs are separate values, and one cannot stand in for the
     * other.
     */
    public static class DataBean {
        /**
         * id : 0051488f22864a9ab323d5621e973804
         * isCompanyQuery : false
         * isNewRecord : false
         * showName : 301
         * houseroom : {"id":"","isCompanyQuery":false,"isNewRecord":false,"showName":""}
         * houseNo : 16
         * correspondingHouse :
         * whereFloor : 1
         * building : {"id":"33e28ec6ed284166b8956451420b237b","isCompanyQuery":false,"isNewRecord":false,"showName":"1幢"}
         * unit : {"id":"","isCompanyQuery":false,"isNewRecord":false,"showName":""}
         * defaultNo : 301
         * defaultFloor : 3
         * direction : 3
         * area : 15
         * directionLabel : 东北
         */

        private String id;
        /**
         * Primitive flags read false until set; every other field reads null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * In the sample, houseroom and unit arrive as objects whose id and showName are empty, so
         * a non-null reference alone does not show that one is filled in.
         */
        private HouseroomBean houseroom;
        private String houseNo;
        private String correspondingHouse;
        private String whereFloor;
        private BuildingBean building;
        private UnitBean unit;
        private String defaultNo;
        private String defaultFloor;
        /**
         * The sample pairs direction 3 with a text directionLabel. Nothing here maps one to the
         * other, so both stay exactly as each was set.
         */
        private String direction;
        /**
         * Sample 15 is text. Double.parseDouble handles it and also a value with a decimal point,
         * which Integer.parseInt would reject.
         */
        private String area;
        /**
         * Not in the sample, so it reads null unless set.
         */
        private String copyHouseNo;
        private String directionLabel;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Returns the stored HouseroomBean itself, so changes through it alter this entry.
         */
        public HouseroomBean getHouseroom() {
            return houseroom;
        }

        public void setHouseroom(HouseroomBean houseroom) {
            this.houseroom = houseroom;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getCorrespondingHouse() {
            return correspondingHouse;
        }

        public void setCorrespondingHouse(String correspondingHouse) {
            this.correspondingHouse = correspondingHouse;
        }

        public String getWhereFloor() {
            return whereFloor;
        }

        public void setWhereFloor(String whereFloor) {
            this.whereFloor = whereFloor;
        }

        public BuildingBean getBuilding() {
            return building;
        }

        public void setBuilding(BuildingBean building) {
            this.building = building;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public String getDefaultNo() {
            return defaultNo;
        }

        public void setDefaultNo(String defaultNo) {
            this.defaultNo = defaultNo;
        }

        public String getDefaultFloor() {
            return defaultFloor;
        }

        public void setDefaultFloor(String defaultFloor) {
            this.defaultFloor = defaultFloor;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCopyHouseNo() {
            return copyHouseNo;
        }

        public void setCopyHouseNo(String copyHouseNo) {
            this.copyHouseNo = copyHouseNo;
        }

        public String getDirectionLabel() {
            return directionLabel;
        }

        public void setDirectionLabel(String directionLabel) {
            this.directionLabel = directionLabel;
        }
    }

    /**
     * Carries only id, the two flags and showName, which are the four keys the sample shows for
     * houseroom.
     */
    public static class HouseroomBean {
        /**
         * id :
         * isCompanyQuery : false
         * isNewRecord : false
         * showName :
         */

        private String id;
        /**
         * Read false until set, while id and showName read null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
