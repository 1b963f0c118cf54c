/*
 * Gathers customer-selection options through chained setters that return this, and converts three
 * of them into a RequestCustomerCTableSelectBean. fromTag stays only on this bundle and is not
 * copied into the request.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SelectCustomerBundleData implements Serializable {
    private String isLinkage;
    private String agent;
    private String customerType;

    private String fromTag;

    public SelectCustomerBundleData setFromTag(String fromTag){
        this.fromTag = fromTag;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }


    public SelectCustomerBundleData setIsLinkage(String isLinkage){
        this.isLinkage = isLinkage;
        return this;
    }

    public String getIsLinkage() {
        return isLinkage;
    }

    public SelectCustomerBundleData setAgent(String agent){
        this.agent = agent;
        return this;
    }

    public String getAgent(){
        return agent;
    }

    public SelectCustomerBundleData setCustomerType(String customerType){
        this.customerType = customerType;
        return this;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Builds a new request on every call, copying isLinkage, agent and customerType as they stand,
     * nulls included; changes made to the bundle afterwards do not reach a request already built.
     */
    public RequestCustomerCTableSelectBean convertToRequestBean(){
        RequestCustomerCTableSelectBean requestCustomerCTableSelectBean = new RequestCustomerCTableSelectBean();
        requestCustomerCTableSelectBean.setIsLinkage(isLinkage);
        requestCustomerCTableSelectBean.setAgent(agent);
        requestCustomerCTableSelectBean.setCustomerType(customerType);

        return requestCustomerCTableSelectBean;
    }
}
