/*
 * Serializable, set-only trend request naming a company by id and name, plus an isContainsChildOrg
 * string flag; there is no factory, so callers use new.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestSaleDataStatisticsTrendBean implements Serializable {

    private String companyId;
    private String companyName;
    private String isContainsChildOrg;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }
}
