package com.cyleto.erp.bean;

public class ViewAddOhMyProjectPointInfoServicePointBean {

    private String id;
    private String point;

    public static ViewAddOhMyProjectPointInfoServicePointBean create() {
        return new ViewAddOhMyProjectPointInfoServicePointBean();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
