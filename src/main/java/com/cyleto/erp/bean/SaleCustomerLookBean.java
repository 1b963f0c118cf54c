/*
 * Holds one customer record with a look date. It gives the customer's name, phone, gender label
 * and id, plus office and unit names, a serial, remarks and a confirmBill value. It also names the
 * creator and the creation date. All fields are read-only, and every one except the creator is a
 * string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SaleCustomerLookBean implements Serializable {

    private String confirmBill;
    private CreateByBean createBy;
    private String createDate;
    private String cusGenderLabel;
    private String cusName;
    private String cusPhone;
    private String customerId;
    /**
     * lookDate and createDate are separate strings, and neither is parsed here, so ordering by
     * either needs parsing by the caller.
     */
    private String lookDate;
    private String officeName;
    private String remarks;
    private String sn;
    private String unitName;

    public String getConfirmBill() {
        return confirmBill;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCusGenderLabel() {
        return cusGenderLabel;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusPhone() {
        return cusPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLookDate() {
        return lookDate;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSn() {
        return sn;
    }

    public String getUnitName() {
        return unitName;
    }
}
