/*
 * Serializable holder for four string values (agent, customerType, isLinkage, name), set one by
 * one. It has no factory, so callers use the constructor, and any field left unset stays null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestCustomerCTableSelectBean implements Serializable {

    private String agent;
    private String customerType;
    private String isLinkage;
    private String name;

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setIsLinkage(String isLinkage) {
        this.isLinkage = isLinkage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
