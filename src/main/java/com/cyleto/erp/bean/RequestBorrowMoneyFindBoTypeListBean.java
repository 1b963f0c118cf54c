/*
 * Adds a name filter to the paging fields inherited from RequestBaseListBean; create() is a plain
 * factory.
 */
package com.cyleto.erp.bean;

public class RequestBorrowMoneyFindBoTypeListBean extends RequestBaseListBean {

    private String name;

    public static RequestBorrowMoneyFindBoTypeListBean create() {
        return new RequestBorrowMoneyFindBoTypeListBean();
    }

    public void setName(String name) {
        this.name = name;
    }
}
