/*
 * Pairs follow-up details text with a DistributorBean; create() pre-allocates the distributor so
 * callers fill it through getDistributor().
 */
package com.cyleto.erp.bean;

public class RequestAddDistributorFollowBean {

    private String details;
    /**
     * Null when built with new, since only create() assigns it.
     */
    private DistributorBean distributor;

    public static RequestAddDistributorFollowBean create() {
        RequestAddDistributorFollowBean requestAddDistributorFollowBean = new RequestAddDistributorFollowBean();
        requestAddDistributorFollowBean.distributor = new DistributorBean();
        return requestAddDistributorFollowBean;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public DistributorBean getDistributor() {
        return distributor;
    }
}
