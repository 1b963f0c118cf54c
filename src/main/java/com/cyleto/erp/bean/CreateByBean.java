/*
 * Extends UserBean with one OfficeBean reference, returned by getOffice and null when unset.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class CreateByBean extends UserBean implements Serializable {

    private OfficeBean office;

    public OfficeBean getOffice() {
        return office;
    }
}
