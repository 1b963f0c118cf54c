/*
 * Request payload describing one commission split: a type and ratio as Strings, the users
 * involved, an office and a role. The create factory fills every object-typed field with a fresh
 * instance, so callers can write nested values without null checks; the String fields, including
 * officeId, stay null.
 */
package com.cyleto.erp.bean;

public class RequestCommissionSplitBean {
    private String                type;
    /**
     * The ratio is a String; this bean does no parsing or range check on it.
     */
    private String                ratio;
    private RequestUserBean       user;
    private RequestUserBean       splitUser;

    private RequestOfficeBean     office;
    /**
     * Kept apart from the office bean; create does not set it, so it stays null while office is an
     * empty RequestOfficeBean.
     */
    private String                officeId;
    private RequestRoleBean       role;
    private RequestUserBean       associates;

    public String getType( ) {

        return this.type;
    }

    public void setType( final String type ) {

        this.type = type;
    }

    public String getRatio( ) {

        return this.ratio;
    }

    public void setRatio( final String ratio ) {

        this.ratio = ratio;
    }

    public String getOfficeId( ) {

        return this.officeId;
    }

    public void setOfficeId( final String officeId ) {

        this.officeId = officeId;
    }

    public RequestUserBean getUser( ) {

        return this.user;
    }

    public void setUser( final RequestUserBean user ) {

        this.user = user;
    }

    public RequestOfficeBean getOffice( ) {

        return this.office;
    }

    public void setOffice( final RequestOfficeBean office ) {

        this.office = office;
    }

    public RequestRoleBean getRole( ) {

        return this.role;
    }

    public void setRole( final RequestRoleBean role ) {

        this.role = role;
    }

    public RequestUserBean getAssociates( ) {

        return this.associates;
    }

    public void setAssociates( final RequestUserBean associates ) {

        this.associates = associates;
    }

    public static RequestCommissionSplitBean create( ) {
        final RequestCommissionSplitBean dataBean = new RequestCommissionSplitBean( );
        dataBean.setUser( new RequestUserBean( ) );
        dataBean.setAssociates( new RequestUserBean( ) );
        dataBean.setSplitUser( new RequestUserBean( ) );
        dataBean.setOffice( new RequestOfficeBean( ) );
        // The role comes from RequestRoleBean.create rather than its constructor, so it carries
        // whatever defaults that factory sets.
        dataBean.setRole( RequestRoleBean.create( ) );
        return dataBean;
    }

    public RequestUserBean getSplitUser( ) {

        return this.splitUser;
    }

    public void setSplitUser( final RequestUserBean splitUser ) {

        this.splitUser = splitUser;
    }
}
