/*
 * Holds serializable options for a customer lookup and turns them into a
 * RequestSaleCustomerCTableSelectBean. Setters return this so options can be chained; fromTag
 * stays on the bundle and is not part of the request.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SelectOhCustomerBundleData implements Serializable {
    private String fromTag;
    private String isLinkage;
    //是否需要查集团客户
    private String isFindGroupCustomer;
    //是否需要查集团推荐
    private String isGroupReferral;
    private String agent;


    /**
     * Copies isLinkage, isFindGroupCustomer, isGroupReferral and agent as they are, nulls
     * included, and always sets checkFlag to "splicingLinkId"; no setter here can change that
     * flag, and each call returns a new request object.
     */
    public RequestSaleCustomerCTableSelectBean convertToRequestBean(){
        RequestSaleCustomerCTableSelectBean requestCustomerCTableSelectBean = new RequestSaleCustomerCTableSelectBean();
        requestCustomerCTableSelectBean.setIsLinkage(isLinkage);
        requestCustomerCTableSelectBean.setIsFindGroupCustomer(isFindGroupCustomer);
        requestCustomerCTableSelectBean.setIsGroupReferral(isGroupReferral);
        requestCustomerCTableSelectBean.setCheckFlag("splicingLinkId");
        requestCustomerCTableSelectBean.setAgent(agent);
        return requestCustomerCTableSelectBean;

    }

    public String getFromTag() {
        return fromTag;
    }

    public String getIsLinkage() {
        return isLinkage;
    }

    /**
     * Setters from here on return this, so a caller can write
     * setFromTag(tag).setIsLinkage(v).setAgent(a) before converting.
     */
    public SelectOhCustomerBundleData setFromTag(String fromTag){
        this.fromTag = fromTag;
        return this;
    }
    public SelectOhCustomerBundleData setIsLinkage(String isLinkage){
        this.isLinkage = isLinkage;
        return this;
    }

    public String getIsFindGroupCustomer() {
        return isFindGroupCustomer;
    }

    public SelectOhCustomerBundleData setIsFindGroupCustomer(String isFindGroupCustomer) {
        this.isFindGroupCustomer = isFindGroupCustomer;
        return this;
    }

    public String getIsGroupReferral() {
        return isGroupReferral;
    }

    public SelectOhCustomerBundleData setIsGroupReferral(String isGroupReferral) {
        this.isGroupReferral = isGroupReferral;
        return this;
    }

    public SelectOhCustomerBundleData setAgent(String agent) {
        this.agent = agent;
        return this;
    }

    public String getAgent(){
        return agent;
    }
}
