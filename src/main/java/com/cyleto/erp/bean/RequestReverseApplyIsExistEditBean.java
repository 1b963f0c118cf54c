/*
 * Serializable, set-only request with an id, an applyId and an applyItemIds string; create()
 * returns an empty instance.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestReverseApplyIsExistEditBean implements Serializable {

    private String applyId;
    /**
     * applyItemIds is a single string, so several ids must be joined by the caller before setting.
     */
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
