/*
 * Request payload wrapping a single RequestHouseBean under shHouse; create supplies an empty house
 * so callers can fill its fields directly, while the plain constructor leaves shHouse null.
 */
package com.cyleto.erp.bean;

public class RequestCheckChangeKeyBean {

    private RequestHouseBean shHouse;

    public RequestHouseBean getShHouse( ) {

        return this.shHouse;
    }

    public void setShHouse( final RequestHouseBean shHouse ) {

        this.shHouse = shHouse;
    }

    public static RequestCheckChangeKeyBean create( ) {

        final RequestCheckChangeKeyBean requestBean = new RequestCheckChangeKeyBean( );
        requestBean.setShHouse( new RequestHouseBean( ) );
        return requestBean;
    }
}
