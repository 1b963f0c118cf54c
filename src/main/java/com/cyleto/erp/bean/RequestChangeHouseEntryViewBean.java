/*
 * Request payload holding an id and a nested RequestActBean; create builds the act up front so
 * callers can set its fields at once, while the plain constructor leaves act null.
 */
package com.cyleto.erp.bean;

public class RequestChangeHouseEntryViewBean {

    private String              id;
    private RequestActBean      act;

    public String getId( ) {

        return this.id;
    }

    public void setId( final String id ) {

        this.id = id;
    }

    public RequestActBean getAct( ) {

        return this.act;
    }

    public void setAct( final RequestActBean act ) {

        this.act = act;
    }

    public static RequestChangeHouseEntryViewBean create( ) {

        final RequestChangeHouseEntryViewBean requestBean = new RequestChangeHouseEntryViewBean( );
        requestBean.setAct( new RequestActBean( ) );
        return requestBean;
    }
}
