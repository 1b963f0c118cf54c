/*
 * Holds a project record with a nested sale unit, a dun user and a list of role and point
 * bindings, following the JSON shape shown in the field comment. create() makes saleUnitDict,
 * dunUser and an empty bindRoleAndPointList ready to fill and sets module to "om". id and the
 * plain String fields stay null until set.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestAddOhCompanyProjectBean {
    /**
     * id  :
     * saleUnitDict  : {"id":""}
     * name  : 项目名称
     * ascriptionArea  : 所属区域
     * lngLat  : 地理位置
     * location  : 详细地址
     * developer  : 开发商
     * initiateStatus  : 启动状态
     * initiateStatusRemarks  : 启动状态备注
     * dunUser  : {"id":""}
     * bindRoleAndPointList  : [{"roleType":"","userDtoList":[{"id":""}],"pointType":"","pointDtoList":[{"id":""}]}]
     */

    private String id;
    /**
     * saleUnitDict is a RequestIdBean while dunUser is a RequestUserBean, although the field
     * comment shows both as {"id":""}.
     */
    private RequestIdBean saleUnitDict;
    private String name;
    private String ascriptionArea;
    /**
     * Held as one String; this class does not split or validate the coordinates.
     */
    private String lngLat;
    private String location;
    private String developer;
    private String initiateStatus;
    private String initiateStatusRemarks;
    private RequestUserBean dunUser;
    /**
     * Starts as an empty list from create(). Callers append RequestBindRoleAndPointBean entries to
     * the list that getBindRoleAndPointList() returns.
     */
    private ArrayList<RequestBindRoleAndPointBean> bindRoleAndPointList;
    /**
     * 模块
     */
    private String module;

    /**
     * Calling the constructor directly skips every default set here, leaving the nested beans and
     * the list null and module unset, where create() would give it "om".
     */
    public static RequestAddOhCompanyProjectBean create() {
        RequestAddOhCompanyProjectBean builder = new RequestAddOhCompanyProjectBean();
        builder.setSaleUnitDict(new RequestIdBean());
        builder.setDunUser(new RequestUserBean());
        builder.setBindRoleAndPointList(new ArrayList<>());
        // 模块
        builder.setModule("om");
        return builder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestIdBean getSaleUnitDict() {
        return saleUnitDict;
    }

    public void setSaleUnitDict(RequestIdBean saleUnitDict) {
        this.saleUnitDict = saleUnitDict;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getInitiateStatus() {
        return initiateStatus;
    }

    public void setInitiateStatus(String initiateStatus) {
        this.initiateStatus = initiateStatus;
    }

    public String getInitiateStatusRemarks() {
        return initiateStatusRemarks;
    }

    public void setInitiateStatusRemarks(String initiateStatusRemarks) {
        this.initiateStatusRemarks = initiateStatusRemarks;
    }

    public RequestUserBean getDunUser() {
        return dunUser;
    }

    public void setDunUser(RequestUserBean dunUser) {
        this.dunUser = dunUser;
    }

    public ArrayList<RequestBindRoleAndPointBean> getBindRoleAndPointList() {
        return bindRoleAndPointList;
    }

    /**
     * Stores the given list reference as it is, so later changes made through that reference show
     * up in this bean.
     */
    public void setBindRoleAndPointList(ArrayList<RequestBindRoleAndPointBean> bindRoleAndPointList) {
        this.bindRoleAndPointList = bindRoleAndPointList;
    }

    /**
     * Overwrites the "om" that create() set, and no check limits the value.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public String getModule() {
        return module;
    }
}
