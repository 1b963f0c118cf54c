/*
 * Collects the fields of a login request as strings: user name, password, mobile number and SMS
 * code, device and channel details, location, client IP and version. Only companyName, mobile and
 * userName have getters, so every other field can be set but not read back through this class.
 */
package com.cyleto.erp.bean;

public class RequestLoginBean {

    private String channelId;
    private String companyName;
    private String deviceCode;
    private String deviceName;
    private String deviceType;
    /**
     * lngLat holds the location as one string, and the class neither splits nor checks it.
     */
    private String lngLat;
    private String loginId;
    private String loginType;
    private String mobile;
    /**
     * The password is stored exactly as the caller passes it.
     */
    private String password;
    private String smsCode;
    private String userIp;
    private String userName;
    private String version;

    /**
     * Returns a fresh instance with every field null; callers set the fields they need, and unset
     * ones stay null.
     */
    public static RequestLoginBean create() {
        return new RequestLoginBean();
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
