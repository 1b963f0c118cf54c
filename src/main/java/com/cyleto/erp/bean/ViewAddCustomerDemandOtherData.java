/*
 * Holds the business-limit and business-type choices as Label lists, together with the selected
 * desire-area text, behind plain setters and getters. It is not Serializable, and every field
 * stays null until it is set.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewAddCustomerDemandOtherData {
    private ArrayList<Label> businessLimit;
    private ArrayList<Label> businessType;
    private String desireAreaSelectData;//意向区域

    public void setBusinessLimit(ArrayList<Label> businessLimit) {
        this.businessLimit = businessLimit;
    }

    public ArrayList<Label> getBusinessLimit() {
        return businessLimit;
    }

    public void setBusinessType(ArrayList<Label> businessType) {
        this.businessType = businessType;
    }

    public ArrayList<Label> getBusinessType() {
        return businessType;
    }

    public void setDesireAreaSelectData(String desireAreaSelectData) {
        this.desireAreaSelectData = desireAreaSelectData;
    }

    public String getDesireAreaSelectData() {
        return desireAreaSelectData;
    }
}
