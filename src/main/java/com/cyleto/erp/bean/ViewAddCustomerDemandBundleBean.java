/*
 * Groups a list of customer demands with an int type code, a source tag and the selected
 * desire-area text into one Serializable object. Every setter returns this, so the bundle can be
 * filled in one chained expression. type defaults to 0 and the other fields to null until they are
 * set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewAddCustomerDemandBundleBean implements Serializable {

    private int type;
    private String fromTag;
    /**
     * Declared as ArrayList, a Serializable class, rather than List. Serialization still needs
     * every element, and the Labels inside it, to be serializable.
     */
    private ArrayList<ViewAddCustomerDemandBean> demandBeans;
    private String desireAreaSelectData;

    public String getDesireAreaSelectData() {
        return desireAreaSelectData;
    }

    public ViewAddCustomerDemandBundleBean setDesireAreaSelectData(String desireAreaSelectData) {
        this.desireAreaSelectData = desireAreaSelectData;
        return this;
    }

    public ArrayList<ViewAddCustomerDemandBean> getDemandBeans() {
        return demandBeans;
    }

    public ViewAddCustomerDemandBundleBean setDemandBeans(ArrayList<ViewAddCustomerDemandBean> demandBeans) {
        this.demandBeans = demandBeans;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public ViewAddCustomerDemandBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public int getType() {
        return type;
    }

    public ViewAddCustomerDemandBundleBean setType(int type) {
        this.type = type;
        return this;
    }
}
