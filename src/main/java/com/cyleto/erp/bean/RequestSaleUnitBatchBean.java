/*
 * Serializable, set-only batch request carrying an id, an ids string, myRadio, and office and user
 * selections as pairs of id and name strings; create() returns an empty instance.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestSaleUnitBatchBean implements Serializable {

    private String id;
    /**
     * ids, officeIds and userIds are each one string, so several values must be combined by the
     * caller before setting.
     */
    private String ids;
    private String myRadio;
    private String officeIds;
    private String officeNames;
    private String userIds;
    private String userNames;

    public static RequestSaleUnitBatchBean create() {
        return new RequestSaleUnitBatchBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setMyRadio(String myRadio) {
        this.myRadio = myRadio;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public void setOfficeNames(String officeNames) {
        this.officeNames = officeNames;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}
