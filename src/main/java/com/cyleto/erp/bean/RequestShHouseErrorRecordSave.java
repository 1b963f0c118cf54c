/*
 * Request of a type, remarks and a nested ShHouseBean reached through getShHouse().
 */
package com.cyleto.erp.bean;

public class RequestShHouseErrorRecordSave {

    private String remarks;
    private ShHouseBean shHouse;
    private String type;

    /**
     * Allocates the ShHouseBean, which has no setter, so callers can fill it in place instead of
     * checking for null.
     */
    public static RequestShHouseErrorRecordSave create() {
        RequestShHouseErrorRecordSave requestShHouseErrorRecordSave = new RequestShHouseErrorRecordSave();
        requestShHouseErrorRecordSave.shHouse = new ShHouseBean();
        return requestShHouseErrorRecordSave;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ShHouseBean getShHouse() {
        return shHouse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
