/*
 * Describes a bank account with account name, bank name, branch, card and id; all have setters,
 * but only id has a getter.
 */
package com.cyleto.erp.bean;

public class RequestBankBean {

    private String accountName;
    private String branch;
    private String card;
    private String id;
    private String name;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCard(String card) {
        this.card = card;
    }

    /**
     * The id is the only value readable back.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
