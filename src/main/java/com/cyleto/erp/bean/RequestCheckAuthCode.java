/*
 * Carries the values for checking an entered auth code: the captcha plus company name, login id,
 * no, phone and type. Company name and no have getters, so they can be read back after being set;
 * create() is a plain factory.
 */
package com.cyleto.erp.bean;

public class RequestCheckAuthCode {

    /**
     * Stored as given; this class compares it with nothing.
     */
    private String captcha;
    private String companyName;
    private String loginId;
    private String no;
    private String phone;
    private String type;

    public static RequestCheckAuthCode create() {
        return new RequestCheckAuthCode();
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNo() {
        return no;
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
