/*
 * Holds a customer type, an id and a sharing object whose only content is a user reference.
 * create() builds the whole chain, bean to sharing to user, so getSharing().getUser() can be
 * filled without null checks. A bean built with the bare constructor has a null sharing.
 */
package com.cyleto.erp.bean;

public class RequestSeizeCustomerBean {
    private String customerType;
    private String id;
    private RequestSharingBean sharing;

    /**
     * The user reference is set only after setSharing, because getSharing() would return null
     * before it.
     */
    public static RequestSeizeCustomerBean create() {
        RequestSeizeCustomerBean result = new RequestSeizeCustomerBean();
        result.setSharing(new RequestSharingBean());
        result.getSharing().setUser(new RequestIdBean());
        return result;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestSharingBean getSharing() {
        return sharing;
    }

    public void setSharing(RequestSharingBean sharing) {
        this.sharing = sharing;
    }

    /**
     * Static nested class, so it can be created without an enclosing RequestSeizeCustomerBean
     * instance, as create() does.
     */
    public static class RequestSharingBean{
        private RequestIdBean user;

        public RequestIdBean getUser() {
            return user;
        }

        public void setUser(RequestIdBean user) {
            this.user = user;
        }
    }
}
