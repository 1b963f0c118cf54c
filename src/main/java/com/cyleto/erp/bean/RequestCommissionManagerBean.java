/*
 * Search request for commission management that combines name and id filters, a commission flow
 * date range, a developer filter and a nested user. Paging is carried in a separate
 * RequestBaseListBean. The create factory builds that page object and sets its defaults; dunUser
 * is not created and stays null until assigned.
 */
package com.cyleto.erp.bean;

public class RequestCommissionManagerBean {
    private String                 id;
    private String                 name;
    private String                 startCommissionFlowDate;
    private String                 endCommissionFlowDate;
    /**
     * create leaves this null, so callers must assign a RequestUserBean before writing into it.
     */
    private RequestUserBean        dunUser;
    /**
     * Paging lives in this nested bean rather than in flat fields, so page number and size are
     * read through getPage().
     */
    private RequestBaseListBean    page;
    private String 				   developer;

    /**
     * Starts on page "1" with page size "10", both as Strings. The page must be set before its
     * setters are reached through getPage(), which is why these lines run in this order.
     */
    public static RequestCommissionManagerBean create( ) {
        final RequestCommissionManagerBean dataBean = new RequestCommissionManagerBean( );
        dataBean.setPage( new RequestBaseListBean( ) );
        dataBean.getPage( ).setPageNo( "1" );
        dataBean.getPage( ).setPageSize( "10" );
        return dataBean;
    }

    public String getName( ) {

        return this.name;
    }

    public void setName( final String name ) {

        this.name = name;
    }

    public String getId( ) {

        return this.id;
    }

    public void setId( final String id ) {

        this.id = id;
    }

    public String getStartCommissionFlowDate( ) {

        return this.startCommissionFlowDate;
    }

    public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setStartCommissionFlowDate( final String startCommissionFlowDate ) {

        this.startCommissionFlowDate = startCommissionFlowDate;
    }

    public String getEndCommissionFlowDate( ) {

        return this.endCommissionFlowDate;
    }

    public void setEndCommissionFlowDate( final String endCommissionFlowDate ) {

        this.endCommissionFlowDate = endCommissionFlowDate;
    }

    public RequestUserBean getDunUser( ) {

        return this.dunUser;
    }

    public void setDunUser( final RequestUserBean dunUser ) {

        this.dunUser = dunUser;
    }

    public RequestBaseListBean getPage( ) {

        return this.page;
    }

    public void setPage( final RequestBaseListBean page ) {

        this.page = page;
    }
}
