/*
 * Element type of the RequestPointBean hop list, holding set-only id, point, houseNum and
 * totalPrice strings; create() returns an empty instance.
 */
package com.cyleto.erp.bean;

public class RequestPointHopsBean {

    private String houseNum;
    private String id;
    private String point;
    private String totalPrice;

    public static RequestPointHopsBean create() {
        return new RequestPointHopsBean();
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
