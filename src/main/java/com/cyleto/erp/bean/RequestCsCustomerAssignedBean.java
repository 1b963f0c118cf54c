/*
 * Request payload for a customer assignment, carrying a list of String entries under
 * csCustomerList together with attribute, office and source-flag values. create prepares the list
 * and the source flag, while the plain constructor leaves every field null.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestCsCustomerAssignedBean {

    private ArrayList<String> csCustomerList;
    private String            attribute;
    private String            officeId;
    private String            sourceFlag;

    public static RequestCsCustomerAssignedBean create( ) {

        final RequestCsCustomerAssignedBean requestBean = new RequestCsCustomerAssignedBean( );
        // An empty, mutable list lets entries be added through getCsCustomerList().add without a
        // null check; the setter stores the caller's list reference as given.
        requestBean.setCsCustomerList( new ArrayList<String>( ) );
        // sourceFlag defaults to "0" here; the plain constructor leaves it null.
        requestBean.setSourceFlag( "0" );
        return requestBean;
    }

    public ArrayList<String> getCsCustomerList( ) {

        return this.csCustomerList;
    }

    public void setCsCustomerList( final ArrayList<String> csCustomerList ) {

        this.csCustomerList = csCustomerList;
    }

    public String getAttribute( ) {

        return this.attribute;
    }

    public void setAttribute( final String attribute ) {

        this.attribute = attribute;
    }

    public String getOfficeId( ) {

        return this.officeId;
    }

    public void setOfficeId( final String officeId ) {

        this.officeId = officeId;
    }

    public String getSourceFlag( ) {

        return this.sourceFlag;
    }

    public void setSourceFlag( final String sourceFlag ) {

        this.sourceFlag = sourceFlag;
    }
}
