/*
 * Holds the inputs for requesting an auth code, namely company name, login id, no, phone and type,
 * as setter-only strings made through create().
 */
package com.cyleto.erp.bean;

public class RequestAuthCode {

    private String companyName;
    private String loginId;
    private String no;
    private String phone;
    /**
     * Type is free text; nothing here limits its values.
     */
    private String type;

    public static RequestAuthCode create() {
        return new RequestAuthCode();
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
