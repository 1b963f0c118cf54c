/*
 * Holds the query for fetching house details by estate. Paging is inherited from
 * RequestBaseListBean, four nested beans run from estate down to house, and a type code takes one
 * of the RequestType strings. create() gives page 1 of 10 with all nested beans non-null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * 按楼盘获取房源详情  请求
 * */

public class RequestShHouseGetEstateDetailBean extends RequestBaseListBean implements Serializable {


    private RequestEstateBean estate;
    private RequestBuildingBean build;
    private RequestUnitBean unit;
    /**
     * Holds the house-level sub-query; its getter and setter keep the dateils spelling.
     */
    private RequestHouseBean dateils;
    private String type;


    /*
     * Values for the type field.
     * */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {

        /**
         * RetentionPolicy.SOURCE drops the annotation at compile time, but the constants stay
         * usable as plain string codes; community is "5" even though it is listed first.
         */
        String community = "5";
        String floor = "1";
        String unit = "2";
        String houseNum = "3";
        String houseType = "4";

    }

    /**
     * Not touched by create(), so it stays null until set.
     */
    private String fromTag;


    public RequestEstateBean getEstate() {
        return estate;
    }

    public void setEstate(RequestEstateBean estate) {
        this.estate = estate;
    }

    public RequestBuildingBean getBuild() {
        return build;
    }

    public void setBuild(RequestBuildingBean build) {
        this.build = build;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    public RequestHouseBean getDateils() {
        return dateils;
    }

    public void setDateils(RequestHouseBean dateils) {
        this.dateils = dateils;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFromTag() {
        return fromTag;
    }


    /**
     * Each nested bean comes from its own create() factory, so callers can set fields on them
     * without null checks; type and fromTag are left null.
     */
    public static RequestShHouseGetEstateDetailBean create() {
        RequestShHouseGetEstateDetailBean shHouseGetEstateDetailBean = new RequestShHouseGetEstateDetailBean();
        shHouseGetEstateDetailBean.setPageNo("1");
        shHouseGetEstateDetailBean.setPageSize("10");

        shHouseGetEstateDetailBean.setEstate(RequestEstateBean.create());
        shHouseGetEstateDetailBean.setBuild(RequestBuildingBean.create());
        shHouseGetEstateDetailBean.setUnit(RequestUnitBean.create());
        shHouseGetEstateDetailBean.setDateils(RequestHouseBean.create());

        return shHouseGetEstateDetailBean;
    }
}
