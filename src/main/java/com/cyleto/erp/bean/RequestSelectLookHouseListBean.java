/*
 * Extends RequestBaseListBean with four filters: house look id, lock switch, house name and house
 * status. create() presets paging to page "1", size "10", leaving every filter null so the caller
 * sets only the ones it needs.
 */
package com.cyleto.erp.bean;

public class RequestSelectLookHouseListBean extends RequestBaseListBean {
    private String houseLookId;
    private String isHouseLock;
    private String houseName;
    private String houseStatus;


    public String getHouseLookId() {
        return houseLookId;
    }

    public void setHouseLookId(String houseLookId) {
        this.houseLookId = houseLookId;
    }

    public String getIsHouseLock() {
        return isHouseLock;
    }

    public void setIsHouseLock(String isHouseLock) {
        this.isHouseLock = isHouseLock;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public static RequestSelectLookHouseListBean create(){
        RequestSelectLookHouseListBean result = new  RequestSelectLookHouseListBean();
        result.setPageNo("1");
        // The page values are passed as strings because the inherited paging setters take String
        // arguments.
        result.setPageSize("10");
        return result;
    }

}
