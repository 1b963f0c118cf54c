/*
 * Pairs an id with a name; only the id can be set through a method.
 */
package com.cyleto.erp.bean;

public class AgentBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
