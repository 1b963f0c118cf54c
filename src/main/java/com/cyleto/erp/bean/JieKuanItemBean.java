/*
 * Read-only list item with a business id, an id, a status label, a total amount, and creation and
 * update dates.
 */
package com.cyleto.erp.bean;

public class JieKuanItemBean {

    private String businessId;
    private String createDate;
    private String id;
    private String statusLabel;
    /**
     * The total amount is a string and is returned unformatted.
     */
    private String totalAmount;
    private String updateDate;

    public String getBusinessId() {
        return businessId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
