/*
 * Holds bank account details as strings plus a CompanyBean. Every field has a getter, and all but
 * company and num also have setters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class BankBean implements Serializable {

    private String accountName;
    private String branch;
    private String card;
    /**
     * company and num have no setters, so unlike the other five fields they can only be read
     * through this class.
     */
    private CompanyBean company;
    /**
     * id is a plain String. Nothing here checks that it is set or unique.
     */
    private String id;
    private String name;
    private String num;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }
}
