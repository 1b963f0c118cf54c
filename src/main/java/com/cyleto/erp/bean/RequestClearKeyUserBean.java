/*
 * Request payload wrapping a RequestHouseBean whose keyUser is also pre-built by create, giving a
 * two-level object ready for field assignment; the plain constructor leaves house null.
 */
package com.cyleto.erp.bean;

public class RequestClearKeyUserBean {

    private RequestHouseBean house;

    public RequestHouseBean getHouse( ) {

        return this.house;
    }

    public void setHouse( final RequestHouseBean house ) {

        this.house = house;
    }

    public static RequestClearKeyUserBean create( ) {

        final RequestClearKeyUserBean requestBean = new RequestClearKeyUserBean( );
        requestBean.setHouse( new RequestHouseBean( ) );
        // The house must be set on the line above before its keyUser can be attached through
        // getHouse().
        requestBean.getHouse( ).setKeyUser( new RequestUserBean( ) );
        return requestBean;
    }

}
