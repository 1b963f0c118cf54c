/*
 * Read-only record of a creator, a creation date kept as a string, and a free-text details field.
 */
package com.cyleto.erp.bean;

public class FollowItemBean {

    private CreateByBean createBy;
    private String createDate;
    private String details;

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetails() {
        return details;
    }
}
