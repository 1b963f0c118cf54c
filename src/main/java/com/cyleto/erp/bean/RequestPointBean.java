/*
 * Request made of start and end strings with type, id and tip strings, plus a list of
 * RequestPointHopsBean entries. create() makes the list empty, and callers fill it by adding items
 * through getHopsList(). hopsType is the only scalar field that can be read back.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestPointBean {

    private String end;
    private List<RequestPointHopsBean> hopsList;
    private String hopsType;
    private String houseNumTip;
    private String id;
    private String start;
    private String totalPriceTip;
    private String type;

    /**
     * Allocates an empty ArrayList so getHopsList().add(...) works without a null check; plain new
     * leaves the list null.
     */
    public static RequestPointBean create() {
        RequestPointBean requestPointBean = new RequestPointBean();
        requestPointBean.hopsList = new ArrayList<>();
        return requestPointBean;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<RequestPointHopsBean> getHopsList() {
        return hopsList;
    }

    public String getHopsType() {
        return hopsType;
    }

    public void setHopsType(String hopsType) {
        this.hopsType = hopsType;
    }

    public void setHouseNumTip(String houseNumTip) {
        this.houseNumTip = houseNumTip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotalPriceTip(String totalPriceTip) {
        this.totalPriceTip = totalPriceTip;
    }

    public void setType(String type) {
        this.type = type;
    }
}
