package com.cyleto.erp.bean;

public class RequestReverseApplyIsExistEditBean {

    private String applyId;
    private String applyItemIds;
    private String id;

    public static RequestReverseApplyIsExistEditBean create() {
        return new RequestReverseApplyIsExistEditBean();
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyItemIds(String applyItemIds) {
        this.applyItemIds = applyItemIds;
    }

    public void setId(String id) {
        this.id = id;
    }
}
