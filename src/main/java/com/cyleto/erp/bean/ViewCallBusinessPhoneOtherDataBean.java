/*
 * Holds four text values for one record through plain getters and setters, with no checks or
 * defaults, so every field starts null and keeps whatever string is passed, including null or
 * empty.
 */
package com.cyleto.erp.bean;

public class ViewCallBusinessPhoneOtherDataBean {

    private String businessPhoneType;
    private String common;
    private String followFlag;
    private String requestKey;

    public String getBusinessPhoneType() {
        return businessPhoneType;
    }

    public void setBusinessPhoneType(String businessPhoneType) {
        this.businessPhoneType = businessPhoneType;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    /**
     * Setters here return nothing, so calls on this bean cannot be chained.
     */
    public void setCommon(String common) {
        this.common = common;
    }

    public String getCommon() {
        return common;
    }


    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public String getFollowFlag() {
        return followFlag;
    }
}
