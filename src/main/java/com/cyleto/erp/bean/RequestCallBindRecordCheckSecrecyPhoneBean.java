/*
 * Holds the parameters for a secrecy phone check on a call binding record: common, followFlag,
 * index, key, type and typeName, all strings. Only type can be read back through a getter.
 */
package com.cyleto.erp.bean;

public class RequestCallBindRecordCheckSecrecyPhoneBean {

    private String common;
    private String followFlag;
    private String index;
    /**
     * Key is stored as given; nothing here checks or transforms it.
     */
    private String key;
    private String type;
    private String typeName;

    public static RequestCallBindRecordCheckSecrecyPhoneBean create() {
        return new RequestCallBindRecordCheckSecrecyPhoneBean();
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
