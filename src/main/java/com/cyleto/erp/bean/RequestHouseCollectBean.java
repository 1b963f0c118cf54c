/*
 * Builds a request to add a house to or remove it from the collection, where isCollect and type
 * are strings and the house is a nested bean. create() supplies an empty house from the plain
 * constructor so its id can be set at once, and it leaves isCollect and type null.
 */
package com.cyleto.erp.bean;

public class RequestHouseCollectBean {

    /**
     * type

     * isCollect
     * 0：取消收藏
     * 1：收藏
     * house
     * 房源id
     */

    private String isCollect;
    private RequestHouseBean house;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public static RequestHouseCollectBean create() {
        RequestHouseCollectBean requestHouseCollectBean = new RequestHouseCollectBean();
        requestHouseCollectBean.setHouse(new RequestHouseBean());
        return requestHouseCollectBean;
    }
}
