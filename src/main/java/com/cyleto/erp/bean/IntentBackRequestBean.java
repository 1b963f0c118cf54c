/*
 * Serializable query parameters for a paged list request: filter strings, pageNo and pageSize, and
 * a nested CreateBy holding only an id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class IntentBackRequestBean implements Serializable {

    public String customerName;
    public String collectDateStart;
    public String collectDateEnd;
    public String status;

    public String houseFullName;
    public String transferStatus;

    public int pageNo;
    public int pageSize;

    /**
     * Created eagerly, so callers can assign createBy.id without a null check.
     */
    public CreateBy createBy = new CreateBy();

    public static class CreateBy implements Serializable {
        public String id;
    }
}
