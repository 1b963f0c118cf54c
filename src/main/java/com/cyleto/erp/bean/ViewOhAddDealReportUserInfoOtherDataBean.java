/*
 * Holds the data shared by a list of user info items: the label lists for customer source and its
 * detail, a linkage string, and a map from item beans to pending string values. Only create()
 * fills the map, with an empty ArrayMap, because its setter is private. A bean made with new has a
 * null map.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;

public class ViewOhAddDealReportUserInfoOtherDataBean {
    private ArrayList<Label> customerFromLabels;

    public void setCustomerFromDetailLabels(ArrayList<Label> customerFromDetailLabels) {
        this.customerFromDetailLabels = customerFromDetailLabels;
    }

    private ArrayList<Label> customerFromDetailLabels;

    public ArrayList<Label> getCustomerFromDetailLabels() {
        return customerFromDetailLabels;
    }

    public void setCustomerFromLabels(ArrayList<Label> customerFromLabels) {
        this.customerFromLabels = customerFromLabels;
    }

    public ArrayList<Label> getCustomerFromLabels() {
        return customerFromLabels;
    }

    /**
     * The keys are ViewOhAddDealReportUserInfoItemBean objects, which override neither equals nor
     * hashCode. Lookups therefore match only the same instance, never an equal-looking copy.
     */
    private ArrayMap<ViewOhAddDealReportUserInfoItemBean, String> waitRequestPhoneForArea;

    public static ViewOhAddDealReportUserInfoOtherDataBean create() {
        ViewOhAddDealReportUserInfoOtherDataBean bean = new ViewOhAddDealReportUserInfoOtherDataBean();
        bean.setWaitRequestPhoneForArea(new ArrayMap<ViewOhAddDealReportUserInfoItemBean, String>());
        return bean;
    }

    private String linkage;

    public String getLinkage() {
        return linkage;
    }

    public void setLinkage(String linkage) {
        this.linkage = linkage;
    }

    public ArrayMap<ViewOhAddDealReportUserInfoItemBean, String> getWaitRequestPhoneForArea() {
        return waitRequestPhoneForArea;
    }

    private void setWaitRequestPhoneForArea(ArrayMap<ViewOhAddDealReportUserInfoItemBean, String> waitRequestPhoneForArea) {
        this.waitRequestPhoneForArea = waitRequestPhoneForArea;
    }
}
